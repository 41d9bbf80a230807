/*
 * ButterKnife click binding for the daily list's back control. The debouncing base class drops
 * clicks that come too close together, and doClick forwards the rest to the activity's back
 * method.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyListBackListener extends DebouncingOnClickListener {

    final DailyListActivity$$ViewInjector injector;
    final DailyListActivity activity;

    DailyListBackListener(DailyListActivity$$ViewInjector injector, DailyListActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
