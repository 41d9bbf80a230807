/*
 * Grid span lookup that gives each image item one span and every other item the full span count,
 * so non-image items fill a whole row.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.v7.widget.GridLayoutManager;

class TopicSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final TopicDetailActivity activity;
	TopicSpanSizeLookup(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getSpanSize(int position) {
		return activity.adapter.isImageItem(position) ? 1 : activity.layoutManager.getSpanCount();
	}
}
