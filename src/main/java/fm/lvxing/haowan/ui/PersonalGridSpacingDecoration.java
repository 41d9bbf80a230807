/*
 * A grid decoration that applies the same padding, from CommonUtils.dipToPxInt(activity, 4.0F), on
 * all four sides of every item. Two neighbouring items are therefore separated by twice that
 * value.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class PersonalGridSpacingDecoration extends RecyclerView.ItemDecoration {
    final PersonalHomePageActivity activity;

    PersonalGridSpacingDecoration(PersonalHomePageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The padding is recomputed on every offset query rather than stored.
        int padding = CommonUtils.dipToPxInt(activity, 4.0F);
        outRect.left = padding;
        outRect.right = padding;
        outRect.bottom = padding;
        outRect.top = padding;
    }
}
