/*
 * Runs builder.autoCrop() on a background thread and delivers the outcome to a crop callback on
 * the main thread through onPostExecute.
 */
package fm.lvxing.haowan.tool.publish;

import android.os.AsyncTask;

class PhotoSaveTask extends AsyncTask<Void, Void, Boolean> {
  final PhotoBuilder builder;
  final ImageCrop.CropCallback callback;

  PhotoSaveTask(PhotoBuilder photoBuilder, ImageCrop.CropCallback cropCallback) {
    builder = photoBuilder;
    callback = cropCallback;
  }

  @Override protected Boolean doInBackground(Void[] voids) {
    return saveInBackground(voids);
  }

  protected Boolean saveInBackground(Void... voids) {
    Boolean success;
    // Any exception from autoCrop is turned into false, so the callback hears onFailure rather
    // than the task crashing.
    try {
      success = builder.autoCrop();
    } catch (Exception e) {
      success = false;
    }
    return success;
  }

  @Override protected void onPostExecute(Boolean aBoolean) {
    notifyResult(aBoolean);
  }

  /**
   * onSuccess or onFailure is chosen from the background result; exactly one of them is called per
   * run.
   */
  protected void notifyResult(Boolean aBoolean) {
    super.onPostExecute(aBoolean);
    if (aBoolean) {
      callback.onSuccess();
    } else {
      callback.onFailure();
    }
  }
}
