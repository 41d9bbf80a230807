/*
 * Crops the activity's current photo off the main thread. Back on the main thread it either marks
 * the photo cropped and requests an upload token, or shows a failure toast and hides the progress.
 */
package fm.lvxing.haowan.ui;

import android.os.AsyncTask;

import fm.lvxing.haowan.model.CropInfo;

class CropImageTask extends AsyncTask<Void, Void, Boolean> {

    final CutPhotoActivity activity;
    final CropInfo info;

    CropImageTask(CutPhotoActivity activity, CropInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean success = false;
        // Any exception from cropWith leaves success false, so errors take the failure branch in
        // onPostExecute.
        try {
            success = activity.photoBuilder.cropWith(info);
        } catch (Exception ignored) {
        }

        return success;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // Only the failure branch hides the progress indicator; on success it stays up while the
        // token request runs.
        if (success) {
            activity.photoBuilder.setCropped(true);
            activity.requestUploadToken();
        } else {
            activity.showToast("图片剪辑失败！");
            activity.hideProgress();
        }
    }
}
