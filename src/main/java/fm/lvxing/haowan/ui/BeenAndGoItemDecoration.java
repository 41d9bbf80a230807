/*
 * Sets spacing around each recycler view item by asking the activity's adapter what kind of item
 * sits at each layout position. City items get grid padding, while headers and the first item get
 * their own top gap.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class BeenAndGoItemDecoration extends RecyclerView.ItemDecoration {

    final BeenAndGoActivity activity;

    BeenAndGoItemDecoration(BeenAndGoActivity a) {
        activity = a;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildLayoutPosition(view);
        // grid items sit in four columns, the outer columns get extra side spacing
        if (activity.adapter.isCityItem(itemPosition)) {
            outRect.left = CommonUtils.dipToPxInt(activity, 4.0F);
            outRect.right = CommonUtils.dipToPxInt(activity, 4.0F);
            outRect.top = CommonUtils.dipToPxInt(activity, 8.0F);
            // Row and column come from the raw layout position: position 2 is in the first row and
            // gets a top of 8+2=10dp, and position 4 has 4 % 4 = 0, so its left is 4+6=10dp.
            if (itemPosition < 4) {
                outRect.top += CommonUtils.dipToPxInt(activity, 2.0F);
            }
            if (itemPosition % 4 == 0) {
                outRect.left += CommonUtils.dipToPxInt(activity, 6.0F);
            }
            if (itemPosition % 4 == 3) {
                outRect.right += CommonUtils.dipToPxInt(activity, 6.0F);
            }
        }
        // These checks run after the city rules and assign top rather than add to it, so a
        // position matching both rules ends up with the header or first-item gap.
        if (activity.adapter.isHeaderPosition(itemPosition)) {
            outRect.top = CommonUtils.dipToPxInt(activity, 16.0F);
        }
        if (activity.adapter.isFirstItemPosition(itemPosition)) {
            outRect.top = CommonUtils.dipToPxInt(activity, 10.0F);
        }
    }
}
