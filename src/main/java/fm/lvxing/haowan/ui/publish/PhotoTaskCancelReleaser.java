/*
 * Cleanup callback that calls cancel(true) on one PhotoProcessingActivity.SaveImagesTask when
 * onCleanup runs. This ties the task's cancellation to the activity cleanup that invokes it.
 */
package fm.lvxing.haowan.ui.publish;

import fm.lvxing.haowan.BaseActivity;

class PhotoTaskCancelReleaser implements BaseActivity.DestroyCallback {
    final PhotoProcessingActivity activity;
    final PhotoProcessingActivity.SaveImagesTask task;

    PhotoTaskCancelReleaser(PhotoProcessingActivity activity, PhotoProcessingActivity.SaveImagesTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override public void onCleanup() {
        task.cancel(true);
    }
}
