/*
 * Tells a RushBuyAdder that its sync is done, passing true, when the activity runs its destroy
 * callbacks; a null adder makes this a no-op.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class CompletionCallbackListener implements BaseActivity.DestroyCallback {
    final EntryDetailActivity activity;
    final EntryDetailActivity.RushBuyAdder callback;

    CompletionCallbackListener(EntryDetailActivity activity, EntryDetailActivity.RushBuyAdder callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCleanup() {
        if (callback != null) {
            callback.onSyncDone(true);
        }
    }
}
