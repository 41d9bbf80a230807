/*
 * Glide request listener that stores each bitmap that loads successfully in the fragment's
 * poseCache, under the key given at construction.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Bitmap;

class GlideBitmapLoadListener implements com.bumptech.glide.request.RequestListener<String, Bitmap> {
    final CameraBaseFragment fragment;
    final String key;

    GlideBitmapLoadListener(CameraBaseFragment cameraBaseFragment, String key) {
        this.fragment = cameraBaseFragment;
        this.key = key;
    }

    @Override
    public boolean onException(Exception exception, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves Glide to run its default failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target,  boolean isFromMemoryCache, boolean isFirstResource) {
        this.fragment.poseCache.put(this.key, resource);
        // False lets Glide still set the bitmap on the target; the cache put is only a side
        // effect.
        return false;
    }
}
