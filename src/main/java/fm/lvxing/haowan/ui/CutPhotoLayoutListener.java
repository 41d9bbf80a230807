/*
 * Runs once after the crop view is laid out. It unregisters itself, takes the first photo builder
 * from the activity and loads that builder's source file as a bitmap through Glide, rotating it
 * when the builder reports a nonzero orientation. The bitmap goes to a CutPhotoImageTarget, which
 * reads the view's final size.
 */
package fm.lvxing.haowan.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import fm.lvxing.haowan.tool.glide.RotationTransformation;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;

import java.io.File;

class CutPhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CutPhotoActivity activity;

    CutPhotoLayoutListener(CutPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the older
        // name. Removing the listener first stops later layout passes from loading the image
        // again.
        if (Build.VERSION.SDK_INT < 16) {
            activity.cropView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            activity.cropView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        // Only index 0 is used; an empty list throws IndexOutOfBoundsException here.
        activity.photoBuilder = (PhotoBuilder) activity.photoBuilders.get(0);
        int orientation = activity.photoBuilder.getOrientation();
        BitmapTypeRequest<File> requestBuilder = Glide.with(activity).load(new File(activity.photoBuilder.getSourcePath())).asBitmap();
        // An orientation of 0 skips the rotation transform and loads the bitmap as stored.
        if (orientation != 0) {
            requestBuilder.transform(new BitmapTransformation[]{new RotationTransformation(activity, orientation)});
        }
        requestBuilder.into(new CutPhotoImageTarget(this));
    }
}
