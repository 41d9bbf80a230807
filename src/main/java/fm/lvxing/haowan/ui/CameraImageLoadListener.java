/*
 * Glide request listener for the camera preview screen. When the file loads as a bitmap, it shows
 * a save message and flips the activity's view flipper to its second child. Both callbacks return
 * false, so Glide still applies its default handling to the target.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import fm.lvxing.tejia.R;

import java.io.File;

class CameraImageLoadListener implements RequestListener<File, Bitmap> {

    final CameraPreviewActivity activity;

    CameraImageLoadListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
        // A failed load does nothing here, so the flipper keeps its current child.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        activity.showToast(activity.getString(R.string.msg_save_image));
        activity.mFlipper.setDisplayedChild(1);
        return false;
    }
}
