/*
 * Adds a header whose height follows the pull gesture and a text footer for loading more.
 * onTouchEvent grows the header while the first row is shown. On release it either holds the
 * header at mHeaderHeight and calls onRefresh, or collapses it. Footer clicks and auto-load in
 * onScroll both go through startLoadMore, which will not start during a refresh or another load.
 * The list listens to its own scrolling and forwards events to a caller's listener.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and a "load more" footer. Pulling the first row down past the
 * header height and letting go starts onRefresh; the footer, or reaching the last row when auto
 * load is on, starts onLoadMore. The owner ends both with stopRefresh and stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Pull distance is divided by this, so the header follows the finger at a slower pace.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	private LinearLayout mHeader;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private TextView mFooter;
	private int mHeaderHeight;
	/**
	 * −1 means no previous Y is known; the first event after a reset seeds it.
	 */
	private float mLastY = -1;

	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	private boolean mEnableAutoLoad = false;
	private boolean mFooterAdded = false;

	private IXListViewListener mListener;
	private OnScrollListener mScrollListener;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		mHeaderHeight = (int) (60 * density);

		mHeader = new LinearLayout(context);
		mHeader.setOrientation(LinearLayout.VERTICAL);
		mHeader.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeader.addView(mHeaderHint);
		mHeader.addView(mHeaderTime);
		mHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// The header starts at height 0, so it is hidden until pulled, and it cannot be selected.
		addHeaderView(mHeader, null, false);

		mFooter = new TextView(context);
		mFooter.setGravity(Gravity.CENTER);
		mFooter.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
		mFooter.setText("查看更多");
		mFooter.setVisibility(mEnablePullLoad ? View.VISIBLE : View.GONE);
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});

		// super is called here because this class's override only stores the caller's listener.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer must be in place before the adapter is set, so it is added here once.
		if (!mFooterAdded) {
			// Set before adding so later setAdapter calls don't add a second footer.
			mFooterAdded = true;
			addFooterView(mFooter, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (!enable) {
			mPullLoading = false;
		}
	}

	public void setAutoLoadEnable(boolean enable) {
		mEnableAutoLoad = enable;
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText("上次更新：" + time);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderHint.setText("下拉刷新");
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooter.setText("查看更多");
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
		// Negative heights clamp to 0, so an upward drag past the top leaves the header closed.
		lp.height = Math.max(0, height);
		mHeader.setLayoutParams(lp);
	}

	private void startLoadMore() {
		// Prevents a second onLoadMore while one is running, and any load during a refresh.
		if (mEnablePullLoad && !mPullLoading && !mPullRefreshing) {
			mPullLoading = true;
			mFooter.setText("正在加载...");
			if (mListener != null) {
				mListener.onLoadMore();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The first event after a reset can be a MOVE if the DOWN went elsewhere; seeding here
		// gives it a zero delta.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen Y is used so the header growing under the finger does not shift the
			// coordinate.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int visible = mHeader.getLayoutParams().height;
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (visible > 0 || deltaY > 0)) {
				// Finger travel is divided by 1.8, so moving 36 px adds 20 px. Reaching the 60 dp
				// threshold from 0 takes about 108 dp of travel.
				setHeaderHeight(visible + (int) (deltaY / OFFSET_RADIO));
				mHeaderHint.setText(mHeader.getLayoutParams().height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
				// Keeps the list pinned at the top so the header grows instead of the list
				// scrolling; returning true stops the list from scrolling too.
				setSelection(0);
				return true;
			}
			break;
		default:
			// ev.getAction is not masked, so UP, CANCEL and a second finger's down or up all end
			// the pull here.
			mLastY = -1;
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0) {
				if (mHeader.getLayoutParams().height > mHeaderHeight) {
					mPullRefreshing = true;
					mHeaderHint.setText("正在刷新...");
					// The header stays at full height until stopRefresh collapses it.
					setHeaderHeight(mHeaderHeight);
					if (mListener != null) {
						mListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Auto-load fires when the last row is visible. Requiring more adapter rows than headers
		// and footers keeps an empty list from loading.
		if (mEnableAutoLoad && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& getAdapter() != null && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			startLoadMore();
		}
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
