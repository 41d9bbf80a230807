/*
 * Destroy hook for the QQ login task. When the activity runs its cleanup callbacks, it tells the
 * pending LoginTask its state changed by passing true. Nothing happens if no task was given.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class QQAuthFinishCallback implements BaseActivity.DestroyCallback {
    final QQAuthActivity.LoginTask callback;
    final QQAuthActivity activity;

    QQAuthFinishCallback(QQAuthActivity activity, QQAuthActivity.LoginTask task) {
        this.activity = activity;
        this.callback = task;
    }

    @Override // fm.lvxing.haowan.BaseActivity.DestroyCallback
    public void onCleanup() {
        if (this.callback != null) {
            this.callback.onStateChanged(true);
        }
    }
}
