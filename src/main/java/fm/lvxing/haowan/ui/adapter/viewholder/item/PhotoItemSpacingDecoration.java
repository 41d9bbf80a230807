/*
 * Spaces the photos in the detail strip by giving each photo after the first a 6dp left offset.
 * The dp value is converted to pixels with the activity as context, and the offset depends only on
 * the adapter position.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.util.CommonUtils;

class PhotoItemSpacingDecoration extends RecyclerView.ItemDecoration{
    final HaowanDetailPhotoHolder holder;
    final HaowanDetailActivity activity;

    PhotoItemSpacingDecoration(HaowanDetailPhotoHolder holder, HaowanDetailActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Skipping position 0 keeps the strip flush at its start. An unbound view reports -1 and
        // also gets no gap.
        if (position > 0) {
            outRect.left = CommonUtils.dipToPxInt(activity, 6f);
        }
    }
}
