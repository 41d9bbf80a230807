/*
 * Item decoration that sets the top spacing for the fragment's list, treating the first rows
 * differently when the adapter holds a coterie.
 */
package fm.lvxing.haowan.ui.coterie;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FragmentSpacingDecoration extends RecyclerView.ItemDecoration {
	final CoterieDetailFragment fragment;
	final int offset;
	final int firstOffset;
	FragmentSpacingDecoration(CoterieDetailFragment fragment, int offset, int firstOffset) {
		this.fragment = fragment;
		this.offset = offset;
		this.firstOffset = firstOffset;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		final int position = parent.getChildLayoutPosition(view);
		// With a coterie, position 0 gets no top inset, position 1 gets firstOffset, and position
		// 2 onward gets offset. Without one, every row, including row 0, gets offset.
		if (fragment.adapter.hasCoterie()) {
			if (position > 1) {
				outRect.top = offset;
			} else if (position == 1) {
				outRect.top = firstOffset;
			}
		} else {
			outRect.top = offset;
		}
	}
}
