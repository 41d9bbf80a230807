/*
 * Once a layout pass has run, loads the builder's image file through Glide as a bitmap with a 500
 * by 500 target size into the crop view, rotating it when the builder reports a rotation. It then
 * hides the progress bar.
 */
package fm.lvxing.haowan.ui.publish;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;

import fm.lvxing.haowan.tool.glide.RotationTransformation;

import java.io.File;

class CropImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CropActivity activity;

    CropImageLayoutListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int degrees = activity.photoBuilder.getRotation();
        BitmapRequestBuilder<File, Bitmap> request = Glide.with(activity).load(new File(activity.photoBuilder.getImagePath())).asBitmap().override(500, 500);
        // A rotation of 0 adds no transformation, so unrotated photos load as decoded.
        if (degrees != 0) {
            request.transform(new RotationTransformation(activity, degrees));
        }
        request.into(activity.mCropImage);
        activity.mProgressBar.setVisibility(View.GONE);
        // Width and height are read here because they hold real values only after layout has run.
        activity.mCropImage.setLayoutSize(activity.mCropImage.getWidth(), activity.mCropImage.getHeight());
    }
}
