/*
 * A RecyclerView decoration that gives each item a top gap from the fragment's markerPadding. The
 * item at position 0 gets two thirds of that gap.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class NearByItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final NearByFragment fragment;

    NearByItemSpacingDecoration(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For example, markerPadding 30 gives 30 px above later items and 30*2/3 = 20 above the
        // first. The multiply happens before the integer division.
        if(parent.getChildLayoutPosition(view) > 0)
            outRect.top = fragment.markerPadding;
        else
            outRect.top = fragment.markerPadding * 2 / 3;
    }
}
