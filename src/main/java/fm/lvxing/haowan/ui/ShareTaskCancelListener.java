/*
 * Destroy callback that cancels the pending share task, allowing interruption, when the share
 * activity cleans up. It does nothing when no task was supplied.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class ShareTaskCancelListener implements BaseActivity.DestroyCallback {
    final ShareActivity activity;
    final ShareActivity.WxShareTask task;

    ShareTaskCancelListener(ShareActivity activity, ShareActivity.WxShareTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onCleanup() {
        if (task != null) {
            task.cancel(true);
        }
    }
}
