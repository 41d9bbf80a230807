/*
 * Passes a click on to the detail activity's ask method. The base class drops rapid repeated
 * clicks first.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanAskClickListener extends DebouncingOnClickListener {

    final HaowanDetailActivity$$ViewInjector injector;
    final HaowanDetailActivity activity;

    HaowanAskClickListener(HaowanDetailActivity$$ViewInjector injector, HaowanDetailActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View p0) {
        activity.ask();
    }
}
