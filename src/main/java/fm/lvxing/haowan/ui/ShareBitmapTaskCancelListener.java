/*
 * Destroy callback for the share screen that cancels the image-preparation task when the activity
 * cleans up. It passes true so a running task may be interrupted, and skips a null task.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class ShareBitmapTaskCancelListener implements BaseActivity.DestroyCallback {
    final ShareActivity activity;
    final ShareActivity.ImagePrepareTask task;

    ShareBitmapTaskCancelListener(ShareActivity activity, ShareActivity.ImagePrepareTask task) {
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
