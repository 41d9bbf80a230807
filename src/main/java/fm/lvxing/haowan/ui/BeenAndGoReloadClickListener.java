/*
 * Passes a click on to the activity's reLoad method. The base click class drops rapid repeated
 * clicks, so doClick runs only for clicks that get through.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeenAndGoReloadClickListener extends DebouncingOnClickListener {

    final BeenAndGoActivity$$ViewInjector injector;
    final BeenAndGoActivity activity;

    BeenAndGoReloadClickListener(BeenAndGoActivity$$ViewInjector injector, BeenAndGoActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View p0) {
        activity.reLoad();
    }
}
