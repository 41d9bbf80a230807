package fm.lvxing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

	private ArrayList<HeaderViewInfo> headers = new ArrayList<HeaderViewInfo>();
	
	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderGridView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Calls super directly because this class's setClipChildren ignores its argument. Children are
	 * never clipped.
	 */
	private void init() {
		super.setClipChildren(false);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The column count is pushed to the wrapper after super.onMeasure, because getNumColumns
		// reflects the measured layout only then.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderViewGridAdapter) {
			HeaderViewGridAdapter wrappedAdapter = (HeaderViewGridAdapter) adapter;
			wrappedAdapter.setNumColumns(getNumColumns());
		}
	}
	
	@Override
	public void setClipChildren(boolean clipChildren) {
		// Ignored: child clipping stays disabled
	}
	
	/**
	 * Add a fixed view to appear at the top of the GridView.
	 * Once an adapter without headers has been set, this throws.
	 * Views added using this call can never be removed.
	 *
	 * @param v The view to add.
	 * @param data Data to associate with this view
	 * @param isSelectable whether the header view can be selected
	 */
	public void addHeaderView(View v, Object data,
			boolean isSelectable) {
		// Headers must be added before setAdapter, or after an adapter that was already wrapped. A
		// plain adapter makes this throw.
		ListAdapter adapter = getAdapter();
		if (adapter != null && !(adapter instanceof HeaderViewGridAdapter)) {
			throw new IllegalStateException(
					"Cannot add header view to grid -- setAdapter has already been called.");
		}

		HeaderViewInfo info = new HeaderViewInfo();
		FrameLayout fl = new HeaderViewContainer(this, getContext());
		fl.addView(v);
		info.view = v;
		info.viewContainer = fl;
		info.data = data;
		info.isSelectable = isSelectable;
		headers.add(info);

		// in the case of re-adding a header view, or adding one later on,
		// we need to notify the observer
		if (adapter != null) {
			((HeaderViewGridAdapter) adapter).notifyHeadersChanged();
		}
	}

	public void addHeaderView(View v) {
		addHeaderView(v, null, true);
	}

	public int getHeaderViewCount() {
		return headers.size();
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		// Wrapping happens only if headers exist at this call. Adding a header to an unwrapped
		// grid later throws instead.
		if (headers.size() > 0) {
			HeaderViewGridAdapter wrapped = new HeaderViewGridAdapter(headers,
					adapter);
			
			// The column count is forwarded here only above 1. Otherwise it is left to onMeasure.
			int numColumns = getNumColumns();
			if (numColumns > 1) {
				wrapped.setNumColumns(numColumns);
			}
			
			super.setAdapter(wrapped);
		} else {
			super.setAdapter(adapter);
		}
	}
}
