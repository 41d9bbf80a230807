/*
 * Extends GridView so header views sit above the items, each drawn at the grid's full inner width.
 * Headers collect in a list, and setAdapter wraps the given adapter in HeaderViewGridAdapter only
 * when that list is non-empty. The wrapper holds the same list, so a header added later appears
 * once it notifies its observers. The wrapper gives each header a row of numColumns positions, and
 * onMeasure keeps its column count current.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

	/**
	 * Shared by reference with the wrapping adapter; entries are only ever added.
	 */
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
	 * Clipping is switched off through super because this class overrides setClipChildren to
	 * ignore every later call.
	 */
	private void init() {
		super.setClipChildren(false);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Runs after the superclass measure so getNumColumns gives the count just worked out; the
		// wrapper notifies only when that count changes.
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
		ListAdapter adapter = getAdapter();
		// Headers can be added only while there is no adapter or the adapter is the header
		// wrapper; a plain adapter set with an empty header list blocks them.
		if (adapter != null && !(adapter instanceof HeaderViewGridAdapter)) {
			throw new IllegalStateException(
					"Cannot add header view to grid -- setAdapter has already been called.");
		}

		HeaderViewInfo info = new HeaderViewInfo();
		// The grid shows the container, not v, so v must not already have a parent when it is
		// added here.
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
		// With no headers the adapter is used unwrapped, and from then on addHeaderView throws.
		if (headers.size() > 0) {
			HeaderViewGridAdapter wrapped = new HeaderViewGridAdapter(headers,
					adapter);
			
			int numColumns = getNumColumns();
			// Only counts above 1 are passed, since the wrapper already starts at 1 and rejects
			// anything lower; onMeasure passes the count again after each measure.
			if (numColumns > 1) {
				wrapped.setNumColumns(numColumns);
			}
			
			super.setAdapter(wrapped);
		} else {
			super.setAdapter(adapter);
		}
	}

	/**
	 * A header: its view, the full-width container it is shown in, and what the adapter returns
	 * for it.
	 */
	static class HeaderViewInfo {
		View view;
		ViewGroup viewContainer;
		Object data;
		boolean isSelectable;
	}

	/**
	 * Measures its header as wide as the whole grid, not as one column.
	 */
	static class HeaderViewContainer extends FrameLayout {
		private final HeaderGridView grid;

		HeaderViewContainer(HeaderGridView grid, Context context) {
			super(context);
			this.grid = grid;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Example: a grid measured 720 px wide with 16 px padding on each side gives the
			// header 688 px; the incoming mode is kept and only the size is replaced.
			int targetWidth = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.getMode(widthMeasureSpec)),
					heightMeasureSpec);
		}
	}

	/**
	 * Puts each header on a row of its own: the header takes the row's first cell and invisible
	 * placeholders as high as the header fill the other cells. The wrapped adapter's items follow.
	 */
	static class HeaderViewGridAdapter implements WrapperListAdapter, Filterable {
		private final DataSetObservable dataSetObservable = new DataSetObservable();
		private final ListAdapter adapter;
		private final ArrayList<HeaderViewInfo> headerViewInfos;
		private final boolean isFilterable;
		private int numColumns = 1;

		HeaderViewGridAdapter(ArrayList<HeaderViewInfo> headerViewInfos, ListAdapter adapter) {
			this.adapter = adapter;
			this.isFilterable = adapter instanceof Filterable;
			if (headerViewInfos == null) {
				throw new IllegalArgumentException("headerViewInfos cannot be null");
			}
			this.headerViewInfos = headerViewInfos;
		}

		public void setNumColumns(int numColumns) {
			if (numColumns < 1) {
				throw new IllegalArgumentException("Number of columns must be 1 or more");
			}
			if (this.numColumns != numColumns) {
				this.numColumns = numColumns;
				notifyDataSetChanged();
			}
		}

		public void notifyHeadersChanged() {
			notifyDataSetChanged();
		}

		public void notifyDataSetChanged() {
			dataSetObservable.notifyChanged();
		}

		/**
		 * Example: two headers in three columns take positions 0 to 5, with headers at 0 and 3 and
		 * placeholders at 1, 2, 4 and 5; the wrapped adapter's item 0 sits at position 6.
		 */
		private int headerCells() {
			return headerViewInfos.size() * numColumns;
		}

		private boolean areAllHeadersSelectable() {
			for (HeaderViewInfo info : headerViewInfos) {
				if (!info.isSelectable) {
					return false;
				}
			}
			return true;
		}

		@Override
		public boolean isEmpty() {
			return (adapter == null || adapter.isEmpty()) && headerViewInfos.size() == 0;
		}

		@Override
		public int getCount() {
			return headerCells() + (adapter == null ? 0 : adapter.getCount());
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter == null || (areAllHeadersSelectable() && adapter.areAllItemsEnabled());
		}

		@Override
		public boolean isEnabled(int position) {
			// Only the first cell of a header row can be enabled, and only if that header is
			// selectable; placeholders never are, and positions past the wrapped items throw.
			if (position < headerCells()) {
				return position % numColumns == 0 && headerViewInfos.get(position / numColumns).isSelectable;
			}
			int adjPosition = position - headerCells();
			if (adapter != null && adjPosition < adapter.getCount()) {
				return adapter.isEnabled(adjPosition);
			}
			throw new ArrayIndexOutOfBoundsException(position);
		}

		@Override
		public Object getItem(int position) {
			if (position < headerCells()) {
				return position % numColumns == 0 ? headerViewInfos.get(position / numColumns).data : null;
			}
			int adjPosition = position - headerCells();
			if (adapter != null && adjPosition < adapter.getCount()) {
				return adapter.getItem(adjPosition);
			}
			throw new ArrayIndexOutOfBoundsException(position);
		}

		@Override
		public long getItemId(int position) {
			// Header and placeholder positions give a negative adjPosition and so the id -1, as do
			// positions past the end.
			int adjPosition = position - headerCells();
			if (adapter != null && adjPosition >= 0 && adjPosition < adapter.getCount()) {
				return adapter.getItemId(adjPosition);
			}
			return -1;
		}

		@Override
		public boolean hasStableIds() {
			return adapter != null && adapter.hasStableIds();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < headerCells()) {
				ViewGroup headerContainer = headerViewInfos.get(position / numColumns).viewContainer;
				if (position % numColumns == 0) {
					return headerContainer;
				}
				// Placeholders are plain invisible views; a given convertView is reused, and their
				// own view type keeps it to placeholders.
				if (convertView == null) {
					convertView = new View(parent.getContext());
				}
				convertView.setVisibility(View.INVISIBLE);
				// Takes the container's current height, which is 0 before the header has been laid
				// out.
				convertView.setMinimumHeight(headerContainer.getHeight());
				return convertView;
			}
			int adjPosition = position - headerCells();
			if (adapter != null && adjPosition < adapter.getCount()) {
				return adapter.getView(adjPosition, convertView, parent);
			}
			throw new ArrayIndexOutOfBoundsException(position);
		}

		@Override
		public int getItemViewType(int position) {
			// Placeholders get the type one past the wrapped adapter's last type, matching the
			// extra type counted in getViewTypeCount; with no wrapped adapter that type is 0.
			if (position < headerCells()) {
				// placeholders share one extra type; headers are never recycled
				return position % numColumns != 0 ? (adapter == null ? 0 : adapter.getViewTypeCount())
						: AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
			}
			int adjPosition = position - headerCells();
			if (adapter != null && adjPosition < adapter.getCount()) {
				return adapter.getItemViewType(adjPosition);
			}
			return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
		}

		@Override
		public int getViewTypeCount() {
			return adapter == null ? 1 : adapter.getViewTypeCount() + 1;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// The observer is registered both here and on the wrapped adapter, so it hears header
			// and column changes as well as data changes; unregister mirrors this.
			dataSetObservable.registerObserver(observer);
			if (adapter != null) {
				adapter.registerDataSetObserver(observer);
			}
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			dataSetObservable.unregisterObserver(observer);
			if (adapter != null) {
				adapter.unregisterDataSetObserver(observer);
			}
		}

		@Override
		public Filter getFilter() {
			// Null when the wrapped adapter is not Filterable, as decided once at construction.
			return isFilterable ? ((Filterable) adapter).getFilter() : null;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}
	}
}
