/*
 * Calls LocationActivity.reLoad on click. As a DebouncingOnClickListener, it drops further clicks
 * that arrive before it re-enables itself on the main thread, so rapid taps do not queue extra
 * reloads.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationActivityReloadClickListener extends DebouncingOnClickListener {

    final LocationActivity$$ViewInjector injector;
    final LocationActivity activity;

    LocationActivityReloadClickListener(LocationActivity$$ViewInjector injector,
            LocationActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.reLoad();
    }
}
