/*
 * List adapter for search-history strings, kept newest first with at most 10 entries. One click
 * listener is shared by each row and its delete button. The listener can tell them apart because
 * the content descriptions are prefixed "ITEM:" and "DELETE:" followed by the keyword. addHistory,
 * removeHistory and clearHistory change the caller's list directly and then notify the view.
 */
package fm.lvxing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import fm.lvxing.tejia.R;

import java.util.List;

@SuppressLint("InflateParams")
public class HistoryAdapter extends BaseAdapter {
	private List<String> mHistoryList;
	private Context mCtx;
	private OnClickListener mOnClick;
	private LayoutInflater mInflater;

	public HistoryAdapter(Context context, List<String> history, OnClickListener onClick) {
		mHistoryList = history;
		mCtx = context;
		mOnClick = onClick;
		mInflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mHistoryList.size();
	}

	@Override
	public Object getItem(int position) {
		return mHistoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.history_item_layout, null);
			viewHolder.history = (TextView) convertView.findViewById(R.id.history_text);
			viewHolder.deletebutton = (ImageButton) convertView.findViewById(R.id.history_delete);
			// Listeners are attached once per inflated row, because the content description set on
			// every bind identifies the item.
			viewHolder.deletebutton.setOnClickListener(mOnClick);
			convertView.setOnClickListener(mOnClick);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.history.setText(mHistoryList.get(position));
		// For example, the keyword "paris" gives "DELETE:paris" on the button and "ITEM:paris" on
		// the row.
		viewHolder.deletebutton.setContentDescription("DELETE:" +mHistoryList.get(position));
		convertView.setContentDescription("ITEM:" + mHistoryList.get(position));
		return convertView;
	}
	/**
	 * A keyword already in the list is ignored and not moved to the front. A new keyword goes to
	 * index 0. When the size then exceeds 10, the oldest entry at the end is dropped, so 10
	 * entries plus a new one end with the last removed.
	 */
	public void addHistory(String keyword) {
		for (String k : mHistoryList) {
			if (k.equals(keyword)) {
				return;
			}
		}
		mHistoryList.add(0, keyword);
		int len = mHistoryList.size();
		if (len > 10) {
			mHistoryList.remove(len - 1);
		}

		notifyDataSetChanged();
	}

	public void removeHistory(String keyword) {
		// List.remove(Object) removes the first equal entry. A missing keyword changes nothing,
		// but the view is still notified.
		mHistoryList.remove(keyword);
		notifyDataSetChanged();
	}
	
	public boolean isEmptyHistory(){
		// True when the list has no entries.
		return mHistoryList.size()<=0;
	}
	
	public void clearHistory(){
		mHistoryList.clear();
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView history;
		ImageButton deletebutton;
	}
}
