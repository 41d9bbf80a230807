/*
 * Adds a bottom gap of item_decoration_3 pixels under every list item except the one at adapter
 * position 0.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.tejia.R;

class HaowanListItemDecoration extends RecyclerView.ItemDecoration {
    final HaowanListFragment fragment;

    HaowanListItemDecoration(HaowanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position gets -1 here and, like position 0, no gap.
        if(parent.getChildAdapterPosition(view) > 0) {
            outRect.bottom = this.fragment.getResources().getDimensionPixelSize(R.dimen.item_decoration_3);
        }

    }
}
