/*
 * On activity cleanup, calls onRefreshDone(true) on the refresher to report refreshing as
 * finished.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class EntryDetailCallbackTrigger implements BaseActivity.DestroyCallback {

    final EntryDetailActivity activity;
    final EntryDetailActivity.RushBuyRefresher callback;

    EntryDetailCallbackTrigger(EntryDetailActivity activity, EntryDetailActivity.RushBuyRefresher callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override public void onCleanup() {
        // With a null refresher, cleanup does nothing.
        if (callback != null) {
            callback.onRefreshDone(true);
        }
    }
}
