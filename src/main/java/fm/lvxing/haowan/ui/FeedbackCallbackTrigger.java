/*
 * During activity cleanup, calls onSendFinished(true) on the feedback sender to report it
 * finished. It does nothing when no sender was given.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class FeedbackCallbackTrigger implements BaseActivity.DestroyCallback {

    final FeedbackActivity activity;
    final FeedbackActivity.FeedbackSender callback;

    FeedbackCallbackTrigger(FeedbackActivity activity, FeedbackActivity.FeedbackSender callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override public void onCleanup() {
        if (callback != null) {
            callback.onSendFinished(true);
        }
    }
}
