/*
 * Gives every row of the location list a top gap equal to the item_decoration_1 dimension, rounded
 * to whole pixels by getDimensionPixelSize. The other edges keep what RecyclerView passed in.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.tejia.R;

class SearchLocationItemDecoration extends RecyclerView.ItemDecoration {
    final SearchLocationFragment fragment;

    SearchLocationItemDecoration(SearchLocationFragment searchLocationFragment) {
        this.fragment = searchLocationFragment;
    }

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The dimension is read on every call through the fragment, which therefore has to be
        // attached for getResources() to work.
        rect.top = this.fragment.getResources().getDimensionPixelSize(R.dimen.item_decoration_1);
    }
}
