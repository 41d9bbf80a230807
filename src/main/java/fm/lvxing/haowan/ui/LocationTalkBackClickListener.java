/*
 * Calls LocationTalkActivity.back on click. The debouncing base class ignores repeat clicks until
 * it re-enables itself on the next main-thread pass.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationTalkBackClickListener extends DebouncingOnClickListener {

    final LocationTalkActivity$$ViewInjector injector;
    final LocationTalkActivity activity;

    LocationTalkBackClickListener(LocationTalkActivity$$ViewInjector injector,
            LocationTalkActivity activity) {
        super();
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
