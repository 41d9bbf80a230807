/*
 * Callbacks to adjust scroll to a height and report list scrolling per page.
 */
package fm.lvxing.widget;

import android.widget.AbsListView;

public interface ScrollTabHolder {
	void adjustScroll(int scrollHeight);
	void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
}
