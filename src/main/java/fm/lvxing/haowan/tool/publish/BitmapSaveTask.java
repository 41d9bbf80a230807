/*
 * Decodes a source image file on a background thread using the app-wide bitmap config, then passes
 * the bitmap to an AsyncFilter that runs the builder's filter, chosen by name.
 * BitmapCompressCallback later saves the filtered result to targetPath and reports to the build
 * callback, so this task only covers decoding and starting the filter.
 */
package fm.lvxing.haowan.tool.publish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import fm.lvxing.haowan.App;

class BitmapSaveTask extends AsyncTask<Void, Void, Void> {

  final PhotoBuilder builder;
  final String sourcePath;
  final String targetPath;
  final PhotoBuilder.BuildCallback callback;

  BitmapSaveTask(PhotoBuilder photoBuilder, String from, String to, PhotoBuilder.BuildCallback buildCallback) {
    this.builder = photoBuilder;
    this.sourcePath = from;
    this.targetPath = to;
    this.callback = buildCallback;
  }

  @Override protected Void doInBackground(Void[] params) {
    return decodeAndSave(params);
  }

  protected Void decodeAndSave(Void... params) {
    try {
      // Holding builder.lock keeps decoding and filter setup from overlapping with other code that
      // locks the same builder.
      synchronized (builder.lock) {
        Bitmap bitmap;
        {
          final BitmapFactory.Options ops = new BitmapFactory.Options();
          ops.inPreferredConfig = App.bitmapConfig;
          bitmap = BitmapFactory.decodeFile(sourcePath, ops);
        }
        new AsyncFilter(new BitmapCompressCallback(this), builder.filter.getName(), bitmap);
      }
    } catch (Exception e) {
      // Only exceptions thrown while decoding or starting the filter land here; the save result is
      // reported by BitmapCompressCallback.
      callback.onFailure();
    }
    return null;
  }
}
