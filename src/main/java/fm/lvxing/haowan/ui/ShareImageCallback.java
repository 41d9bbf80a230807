/*
 * Receives the prepared share image and turns it into a thumbnail small enough to send. Every
 * branch then starts the share through shareToWeibo.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class ShareImageCallback implements ShareActivity.ImageCallback {
    final ShareActivity activity;

    ShareImageCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Bitmap result) {
        // A failed load or a null bitmap falls back to a text-only share.
        if (success && result != null) {
            // image re-sampling
            byte[] bytes = activity.compressBitmap(result, true);
            Log.d("ShareActivity", "image bytes: " + bytes.length);
            // If the compressed bytes exceed 32768, for example 40000, the share switches to text
            // and the thumbnail is left unset. At or below that size, the bytes are decoded back
            // into the thumbnail bitmap.
            if (bytes.length > 32768) {// final size should be less than 32K
                // use text instead
                activity.type = "text";
            } else {
                activity.thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            activity.shareToWeibo();
        } else {
            // use text instead
            activity.type = "text";
            activity.shareToWeibo();
        }
    }
}
