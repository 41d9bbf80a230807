/*
 * Debounced click handler that asks the share pop-up activity to close. The ButterKnife base class
 * filters out rapid repeat taps.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopCloseClickListener extends DebouncingOnClickListener {
    final SharePopActivity$$ViewInjector injector;
    final SharePopActivity activity;

    SharePopCloseClickListener(SharePopActivity$$ViewInjector injector, SharePopActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
