package fm.lvxing.fragments;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import fm.lvxing.widget.ScrollTabHolder;

/**
 * A tab page of the deal pager. The pages forward their list scrolling to mScrollTabHolder,
 * which keeps the shared header in step.
 */
public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {

	protected ScrollTabHolder mScrollTabHolder;

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		mScrollTabHolder = scrollTabHolder;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
	}
}
