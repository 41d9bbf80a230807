/*
 * Adds a top gap of item_decoration_3 pixels above every list item except the one at adapter
 * position 0, leaving the first item flush.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.tejia.R;

class HaowanEntryItemDecoration extends RecyclerView.ItemDecoration {
    final HaowanEntryFragment fragment;

    HaowanEntryItemDecoration(HaowanEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position gets -1 here and, like position 0, no gap.
        if(parent.getChildAdapterPosition(view) > 0) {
            outRect.top = this.fragment.getResources().getDimensionPixelSize(R.dimen.item_decoration_3);
        }

    }
}
