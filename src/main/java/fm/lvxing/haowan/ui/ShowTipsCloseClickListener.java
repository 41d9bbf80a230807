/*
 * Debounced click handler that closes the tips activity. The ButterKnife base class swallows rapid
 * repeat taps, so close runs once per burst.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowTipsCloseClickListener extends DebouncingOnClickListener {
    final ShowTipsActivity$$ViewInjector injector;
    final ShowTipsActivity activity;

    ShowTipsCloseClickListener(ShowTipsActivity$$ViewInjector injector, ShowTipsActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
