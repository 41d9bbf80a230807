/*
 * Glide target that puts the loaded bitmap into CutPhotoActivity's crop view, which it reaches
 * through the layout listener that started the load. It then sets the view's display size and crop
 * scale.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import fm.lvxing.haowan.UiAction;

class CutPhotoImageTarget extends SimpleTarget<Bitmap> {

    final CutPhotoLayoutListener owner;

    CutPhotoImageTarget(CutPhotoLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        owner.activity.cropView.setImageBitmap(resource);
        // Uses the crop view's laid-out width and height, which is why the load only starts from a
        // global layout callback.
        owner.activity.cropView.setDisplaySize(owner.activity.cropView.getWidth(), owner.activity.cropView.getHeight());
        // The EDIT_COVER action gets crop scale 6; every other action gets 2.
        if (owner.activity.action == UiAction.EDIT_COVER) {
            owner.activity.cropView.setCropScale(6);
        } else {
            owner.activity.cropView.setCropScale(2);
        }
    }
}
