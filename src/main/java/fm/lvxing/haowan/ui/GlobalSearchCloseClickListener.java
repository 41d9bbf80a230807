/*
 * Passes a click on to the search activity's close method. The base class drops rapid repeated
 * clicks before doClick runs.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GlobalSearchCloseClickListener extends DebouncingOnClickListener {

    final GlobalSearchActivity$$ViewInjector injector;
    final GlobalSearchActivity activity;

    GlobalSearchCloseClickListener(GlobalSearchActivity$$ViewInjector injector, GlobalSearchActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View p0) {
        activity.close();
    }
}
