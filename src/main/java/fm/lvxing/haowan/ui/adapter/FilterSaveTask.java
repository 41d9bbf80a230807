/*
 * Renders one filter preview away from the main thread. The adapter's source image is loaded,
 * passed through the filter named by the holder, and saved to the path held in the buffer. On
 * success, the saved file is shown in the holder's image view, and its path is stored in the
 * adapter's filterPaths under the filter name.
 */
package fm.lvxing.haowan.ui.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.IOException;

import org.lasque.tusdk.core.gpuimage.extend.FilterManager;

import fm.lvxing.util.ImageUtils;
import fm.lvxing.util.StringUtils;

class FilterSaveTask extends AsyncTask<Void, Void, Boolean> {
    final PhotoProcessingListAdapter.ViewHolder holder;
    final StringBuffer buffer;

    FilterSaveTask(PhotoProcessingListAdapter.ViewHolder holder, StringBuffer buffer) {
        this.holder = holder;
        this.buffer = buffer;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean success = false;
        // Loading synchronously is acceptable here because doInBackground runs on a worker thread;
        // the source path is first turned into a file URL.
        Bitmap bitmap = holder.adapter.imageLoader.loadImageSync(StringUtils.toFileUrl(holder.adapter.sourcePath));
        try {
            Bitmap resultBitmap = FilterManager.shared().process(bitmap, holder.filter.getName());
            // success stays false if saveBitmap returns false or throws IOException.
            if (ImageUtils.saveBitmap(resultBitmap, buffer.toString(), 80)) {
                success = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so the view update and the map write both happen
        // there.
        if (result) {
            holder.adapter.imageLoader.displayImage(StringUtils.toFileUrl(buffer.toString()), holder.image, holder.adapter.displayOptions);
            holder.adapter.filterPaths.put(holder.filter.getName(), buffer.toString());
        }
    }
}
