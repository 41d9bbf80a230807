/*
 * Starts the blur of a header image once it has finished loading. It puts an empty output bitmap
 * and two RenderScript allocations on the activity, then starts a background thread to do the
 * blur. Nothing happens when loading starts, fails or is cancelled.
 */
package fm.lvxing.haowan.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BlurImageLoadingListener implements ImageLoadingListener {

    final EntryDetailActivity activity;

    BlurImageLoadingListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoadingStarted(String s, View view) {}
    @Override public void onLoadingFailed(String s, View view, FailReason failReason) {}
    @Override public void onLoadingCancelled(String s, View view) {}

    @SuppressLint("NewApi")
    @Override public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Only API 17 and above run the blur. On older devices no allocations are made and the
        // image stays as loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The output bitmap takes the source's width, height and config, so the output
            // allocation has the same shape as the input.
            activity.blurBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            activity.inAllocation = Allocation.createFromBitmap(activity.renderScript, bitmap);
            activity.outAllocation = Allocation.createFromBitmap(activity.renderScript, activity.blurBitmap);
            // The second header image is made fully transparent while the blur runs.
            activity.secondHeaderImage.setAlpha(0f);
            new Thread(new BlurImageTask(this, view)).start();
        }
    }

}
