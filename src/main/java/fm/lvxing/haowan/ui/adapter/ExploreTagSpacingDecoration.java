/*
 * Item decoration for the explore-tag RecyclerView: each odd adapter position gets a 14 dp left
 * gap, and each position after the first two gets a 12 dp top gap.
 */
package fm.lvxing.haowan.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class ExploreTagSpacingDecoration extends RecyclerView.ItemDecoration {
	final ExploreTagAdapter adapter;

	ExploreTagSpacingDecoration(ExploreTagAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int pos = parent.getChildAdapterPosition(view);
		// Example: positions 0 and 1 get no top gap, and position 3 gets both gaps; a detached
		// view reports position -1, and -1 % 2 is -1 in Java, so it gets no gap.
		if (pos % 2 == 1) {
			outRect.left = CommonUtils.dipToPxInt(adapter.inflater.getContext(), 14);
		}
		if (pos > 1) {
			outRect.top = CommonUtils.dipToPxInt(adapter.inflater.getContext(), 12);
		}
	}
}
