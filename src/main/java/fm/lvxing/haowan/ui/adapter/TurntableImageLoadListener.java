/*
 * Hooks into the Glide load of a turntable thumbnail. Once the image is ready, the holder's image
 * view is rotated by the angle from the holder's PhotoBuilder; a failed load gets no extra
 * handling.
 */
package fm.lvxing.haowan.ui.adapter;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;

class TurntableImageLoadListener implements RequestListener<File, GlideDrawable> {
    final TurntableAdapter.TurntableViewHolder holder;

    TurntableImageLoadListener(TurntableAdapter.TurntableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception e, File file, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false leaves error handling to Glide's usual path.
        return false;
    }

    // Rotates the loaded image by the builder's orientation; returns false so loading goes on as usual.
    @Override
    public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // holder.builder is set in bind before the load starts, so the angle comes from the
        // builder for this row's position.
        if (holder.builder.getOrientation() != 0) {
            holder.image.setRotation(holder.builder.getOrientation());
        }
        return false;
    }
}
