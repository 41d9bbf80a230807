/*
 * Glide target that receives a paste item's bitmap and passes it, with the item's SingleTouchView
 * and PasteItem, to the fragment's labelLocated.
 */
package fm.lvxing.haowan.ui.publish;

import android.graphics.Bitmap;

import fm.lvxing.haowan.tool.publish.PasteItem;
import fm.lvxing.widget.SingleTouchView;

class PasteBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap>
{
    final MasterFragment fragment;
    final SingleTouchView view;
    final PasteItem item;

    PasteBitmapTarget(MasterFragment fragment, SingleTouchView view, PasteItem item)
    {
        this.fragment = fragment;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation)
    {
        // A null bitmap is ignored, so that view is never handed to labelLocated.
        if(bitmap != null)
        {
            fragment.labelLocated(bitmap, view, item);
        }
    }
}
