/*
 * Spaces the items of the city grid. Position 0 gets only a 14dp left inset. Later items get a
 * 14dp left and a 2dp right inset, plus a 16dp top gap unless their view type is 3.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class SelfLocalizationItemDecoration extends RecyclerView.ItemDecoration {
    final SelfLocalizationActivity activity;

    SelfLocalizationItemDecoration(SelfLocalizationActivity selfLocalizationActivity) {
        this.activity = selfLocalizationActivity;
    }

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The default implementation zeroes all four offsets, so only the edges set below end up
        // nonzero.
        super.getItemOffsets(rect, view, recyclerView, state);
        // A view without a layout position gives -1 (RecyclerView.NO_POSITION), which is not above
        // 0 and takes the same branch as the first item.
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        if (childLayoutPosition > 0) {
            if (this.activity.adapter.getItemViewType(childLayoutPosition) != 3) {
                rect.top = CommonUtils.dipToPxInt(this.activity, 16.0f);
            }
            rect.left = CommonUtils.dipToPxInt(this.activity, 14.0f);
            rect.right = CommonUtils.dipToPxInt(this.activity, 2.0f);
            return;
        }
        rect.left = CommonUtils.dipToPxInt(this.activity, 14.0f);
    }
}
