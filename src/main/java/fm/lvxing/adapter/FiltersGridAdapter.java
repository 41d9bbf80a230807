/*
 * Grid adapter that shows filter strings, capped at 16 cells, and highlights one selected position
 * with white text on the action-bar colour. All other cells get gray text on a transparent
 * background. The selection index is set from outside, and getCurrentSelectedFilter returns the
 * string at that index.
 */
package fm.lvxing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fm.lvxing.tejia.R;

import java.util.List;

@SuppressLint("InflateParams")
public class FiltersGridAdapter extends BaseAdapter {

	private int mTypeIndex,mTabIndex;
	private List<String> mFiltersList;
	private LayoutInflater mInflater;
	private Context mCtx;
	private int default_num=16;
	private int mCurrentSelect=0;

	public FiltersGridAdapter(Context ctx,List<String> data,int tabindex,int typeindex) {
		mCtx = ctx;
		mFiltersList = data;
		mInflater=LayoutInflater.from(ctx);
		mTabIndex=tabindex;
		mTypeIndex=typeindex;
	}
	
	/**
	 * Only stores the index. Cells change colour the next time getView runs, for example after
	 * notifyDataSetChanged.
	 */
	public void setCurrentSelectedItem(int position){
		mCurrentSelect=position;
	}
	
	public String getCurrentSelectedFilter(){
		// With an empty list this throws IndexOutOfBoundsException, because the selection defaults
		// to 0.
		return mFiltersList.get(mCurrentSelect);
	}
	

	@Override
	public int getCount() {
		// Returns the smaller of the list size and 16, so 20 filters give 16 cells and 5 give 5.
		return mFiltersList.size()<default_num?mFiltersList.size():default_num;
	}

	@Override
	public Object getItem(int position) {
		return mFiltersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gridview_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_filters = (TextView) convertView.findViewById(R.id.grid_itemText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_filters.setText(mFiltersList.get(position));
		// Both branches set text and background colour because a recycled cell may have been the
		// selected one.
		if(position==mCurrentSelect){
			viewHolder.tv_filters.setTextColor(mCtx.getResources().getColor(R.color.white));
			viewHolder.tv_filters.setBackgroundColor(mCtx.getResources().getColor(R.color.actionbar_color));
			
		}else{
			viewHolder.tv_filters.setTextColor(mCtx.getResources().getColor(R.color.gray));
			viewHolder.tv_filters.setBackgroundColor(mCtx.getResources().getColor(R.color.transparent));
		}
		
		return convertView;
	}

	static class ViewHolder {
		public TextView tv_filters;
	}
}
