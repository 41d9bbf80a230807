package fm.lvxing.haowan.ui.adapter;

import com.bumptech.glide.g.b.j;
import com.bumptech.glide.g.f;
import com.bumptech.glide.load.resource.a.b_2;

import java.io.File;

/**
 * Load callback for turntable photos; both results return false and so leave the loader's normal
 * handling in place.
 */
class TurntableImageLoadListener implements f<File, b_2> {
    final TurntableAdapter.TurntableViewHolder holder;

    TurntableImageLoadListener(TurntableAdapter.TurntableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Exception e, File file, j<b_2> target, boolean isFirstResource) {
        // Failures get the loader's default handling.
        return false;
    }

    // Rotates the loaded image by the builder's orientation; returns false so loading goes on as usual.
    @Override
    public boolean a(b_2 resource, File model, j<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (holder.builder.getOrientation() != 0) {
            holder.image.setRotation(holder.builder.getOrientation());
        }
        return false;
    }
}
