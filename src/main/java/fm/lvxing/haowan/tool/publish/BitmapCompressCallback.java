/*
 * Receives the filtered bitmap from an AsyncFilter, writes it as a JPEG at quality 90 to the
 * owning BitmapSaveTask's target path, and reports the outcome through that task's build callback.
 */
package fm.lvxing.haowan.tool.publish;

import android.graphics.Bitmap;

import fm.lvxing.util.ImageUtils;

import java.io.IOException;

class BitmapCompressCallback implements AsyncFilter.FilterCallback {
  final BitmapSaveTask task;

  BitmapCompressCallback(BitmapSaveTask bitmapSaveTask) {
    task = bitmapSaveTask;
  }

  @Override public void onFiltered(Bitmap bitmap) {
    try {
      if (ImageUtils.saveAsJpeg(bitmap, task.targetPath, 90)) {
        // The builder is marked filtered only after the JPEG write reports success; a false result
        // or an exception reaches onFailure instead.
        task.builder.setFiltered(true);
        task.callback.onSuccess();
      } else {
        task.callback.onFailure();
      }
    } catch (Exception e) {
      task.callback.onFailure();
    }
  }
}
