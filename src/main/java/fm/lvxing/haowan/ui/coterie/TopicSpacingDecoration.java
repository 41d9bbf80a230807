/*
 * Item decoration that gives every list row except the first a top inset of offset pixels, judged
 * by adapter position.
 */
package fm.lvxing.haowan.ui.coterie;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class TopicSpacingDecoration extends RecyclerView.ItemDecoration {
	final MyTopicActivity activity;
	final int offset;
	TopicSpacingDecoration(MyTopicActivity activity, int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// Position 0 and RecyclerView.NO_POSITION, which is -1, both fail this check and keep a
		// zero top inset.
		if (position > 0) outRect.top = offset;
	}
}
