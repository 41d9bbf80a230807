package fm.lvxing.haowan.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import fm.lvxing.util.cache.AudioCache;

/**
 * Keeps each pose image loaded from the network in the adapter's pose disk cache, so the next
 * display reads the local file.
 */
class PoseImageLoadingListener extends SimpleImageLoadingListener {
    final PoseAdapter poseAdapter;
    final PoseDetailsAdapter detailsAdapter;

    PoseImageLoadingListener(PoseAdapter adapter) {
        this.poseAdapter = adapter;
        this.detailsAdapter = null;
    }

    PoseImageLoadingListener(PoseDetailsAdapter adapter) {
        this.poseAdapter = null;
        this.detailsAdapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        AudioCache cache = poseAdapter != null ? poseAdapter.diskCache : detailsAdapter.diskCache;
        if (cache != null && loadedImage != null) {
            cache.put(imageUri, loadedImage);
        }
    }
}
