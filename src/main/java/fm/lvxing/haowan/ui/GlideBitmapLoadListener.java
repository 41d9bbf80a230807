package fm.lvxing.haowan.ui;

import android.graphics.Bitmap;

class GlideBitmapLoadListener implements com.bumptech.glide.g.f<String, Bitmap> {
    final CameraBaseFragment fragment;
    final String key;

    GlideBitmapLoadListener(CameraBaseFragment cameraBaseFragment, String key) {
        this.fragment = cameraBaseFragment;
        this.key = key;
    }

    @Override
    public boolean a(Exception exception, String str, com.bumptech.glide.g.b.j<Bitmap> jVar, boolean z) {
        return false;
    }

    @Override
    public boolean a(Bitmap resource, String model, com.bumptech.glide.g.b.j<Bitmap> target,  boolean isFromMemoryCache, boolean isFirstResource) {
        // Every successful load is stored in poseCache under this listener's key.
        this.fragment.poseCache.put(this.key, resource);
        return false;
    }
}
