/*
 * Binds a list of RushBuy sale items into rows showing the start time, the date with its weekday,
 * a countdown or elapsed-time label, the title and one of three calendar buttons. getView parses
 * each item's timestamp string and compares it with the current clock to choose past or upcoming
 * styling. It then picks the button by checking the caller's set of added ids. One caller-supplied
 * click listener serves the add button, the added button and the text area, and each of these
 * carries the item id as its tag so the listener can tell rows apart.
 */
package fm.lvxing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.lvxing.tejia.R;
import fm.lvxing.tejia.model.RushBuy;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 
 * @日历效果點抢购列表
 * 
 **/
public class CalendarRushBuyListAdapter extends BaseAdapter {
	private List<RushBuy> mList;
	/**
	 * Held by reference from the caller, so ids added there appear the next time rows are bound;
	 * it is read only for upcoming items.
	 */
	private HashSet<Integer> mAddedSet;
	private Context mCtx;
	private LayoutInflater mInflater;
	private View.OnClickListener mItemOnClick;

	public CalendarRushBuyListAdapter(Context context,
			List<RushBuy> mList,
			HashSet<Integer> mAddedSet,
			View.OnClickListener _onclick_event) {
		this.mList = mList;
		this.mAddedSet = mAddedSet;
		this.mCtx = context;
		this.mInflater = LayoutInflater.from(context);
		// Shared by every row; the clicked view it receives carries the RushBuy id as its tag, set
		// in getView.
		this.mItemOnClick = _onclick_event;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the item's own int id widened to long, not its position.
		int rush_id = ((RushBuy)this.getItem(position)).getId();
		return (long)rush_id;
	}

	@SuppressLint({"InflateParams", "UseSparseArrays", "SimpleDateFormat", "DefaultLocale"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		// Views and the holder are created only for a fresh row; recycled rows reuse the holder
		// from the tag, so every text, color and visibility below must be set on each call.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = this.mInflater.inflate(
					R.layout.add_to_calendar_rush_buy_list_item_layout,
					null
			);
			
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_time);
			
			viewHolder.ttl = (TextView) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_ttl);
			
			viewHolder.ttl_icon = (ImageView) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_ttl_icon);
			
			viewHolder.day = (TextView) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_day);
			
			viewHolder.text_wrap = (RelativeLayout) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_text_wrap);
			
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_title);
			
			viewHolder.btn_add = (ImageButton) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_btn_add);
			
			viewHolder.btn_added = (ImageButton) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_btn_added);
			
			viewHolder.btn_disabled = (ImageButton) convertView
					.findViewById(R.id.add_to_calendar_rush_buy_item_btn_disabled);
			
			// 將click事件綁定上去
			viewHolder.btn_add.setOnClickListener(this.mItemOnClick);
			viewHolder.btn_added.setOnClickListener(this.mItemOnClick);
			viewHolder.text_wrap.setOnClickListener(this.mItemOnClick);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		RushBuy item = (RushBuy)this.getItem(position);
		// Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
		// IllegalArgumentException otherwise; the value is read in the device's default time zone.
		Timestamp ts = Timestamp.valueOf(item.getRushTimestamp());
		long rush_timestamp = ts.getTime();
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(rush_timestamp);
		int wd = date.get(Calendar.DAY_OF_WEEK);
		long current_timestamp = System.currentTimeMillis();
		Calendar current_date = Calendar.getInstance();
		current_date.setTimeInMillis(current_timestamp);
		// Keys follow Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, so wd always
		// finds an entry.
		HashMap<Integer, String> wdStr = new HashMap<Integer, String>();
		wdStr.put(1, "天");
		wdStr.put(2, "一");
		wdStr.put(3, "二");
		wdStr.put(4, "三");
		wdStr.put(5, "四");
		wdStr.put(6, "五");
		wdStr.put(7, "六");
		
		SimpleDateFormat ds = new SimpleDateFormat("M月d日");
		String dstr = ds.format(ts); 
		SimpleDateFormat ds2 = new SimpleDateFormat("HH:mm");
		String tstr = ds2.format(ts);

		boolean isPast = false;
		long t1 = rush_timestamp; // 新日期
		long t2 = current_timestamp; // 舊日期
		String ttl = "";
		String ttlTail = "后";
		// Swapping keeps t1 as the later time so the difference below is never negative; only the
		// suffix and isPast record the direction.
		if (rush_timestamp < current_timestamp) {
			t1 = current_timestamp;
			t2 = rush_timestamp;
			ttlTail = "前";
			isPast = true;
		}
		
		// The long division drops milliseconds before widening to double, so seconds are whole
		// while minutes, hours and days keep fractions.
		double ttl_sec = (t1-t2) / 1000L;
		double ttl_min = ttl_sec / 60.0d;
		double ttl_hour = ttl_min / 60.0d;
		double ttl_day = ttl_hour / 24.0d;
		
		// The first unit whose value stays under its limit is used, and %.00f rounds half up to no
		// decimals: 5400 s gives 90 min, then 1.5 h, shown as 2小时.
		if (ttl_sec < 0)
		{
			// do nothing
		}
		else if (ttl_sec < 60)
			ttl = String.format("%.00f秒钟", ttl_sec);
		else if (ttl_min < 60)
			ttl = String.format("%.00f分钟", ttl_min);
		else if (ttl_hour < 24)
			ttl = String.format("%.00f小时", ttl_hour);
		else
			ttl = String.format("%.00f天", ttl_day);
		
		viewHolder.time.setText(tstr);
		viewHolder.day.setText("" + dstr + " 星期" + wdStr.get(wd));
		viewHolder.ttl.setText(ttl + ttlTail);
		
		// 設定顏色
		if (isPast) {
			// Started items under an hour old replace the label with the started text and show the
			// icon; older ones keep the elapsed label, e.g. 7200 s reads 2小时前.
			viewHolder.time.setTextColor(this.mCtx.getResources().getColor(R.color.desc_color_lightgray));
			viewHolder.ttl.setTextColor(this.mCtx.getResources().getColor(R.color.fm_lightred));
			// 在一小時以內，給point特效
			if (ttl_sec < 3600)
			{
				viewHolder.ttl_icon.setVisibility(View.VISIBLE);
				viewHolder.ttl.setText("已开抢");
				viewHolder.ttl.setTextColor(this.mCtx.getResources().getColor(R.color.fm_red));
			}
			else
				viewHolder.ttl_icon.setVisibility(View.GONE);
		}
		else {
			viewHolder.time.setTextColor(this.mCtx.getResources().getColor(R.color.fm_red));
			viewHolder.ttl.setTextColor(this.mCtx.getResources().getColor(R.color.desc_color_lightgray));
			viewHolder.ttl_icon.setVisibility(View.GONE);
		}
		
		viewHolder.title.setText(item.getTitle());
		
		// set button tag
		viewHolder.btn_add.setTag(item.getId());
		// Tags are reset on every bind because a recycled row may still carry the id of the item
		// it showed before.
		viewHolder.btn_added.setTag(item.getId());
		viewHolder.text_wrap.setTag(item.getId());
		
		// set button style
		int rush_id = item.getId();
		
		// Past items always show the disabled button, which has no listener, whatever mAddedSet
		// holds.
		if (isPast) {
			viewHolder.btn_add.setVisibility(View.GONE);
			viewHolder.btn_added.setVisibility(View.GONE);
			viewHolder.btn_disabled.setVisibility(View.VISIBLE);
		}
		else
		{
			if (this.mAddedSet.contains(rush_id)) {
				viewHolder.btn_add.setVisibility(View.GONE);
				viewHolder.btn_added.setVisibility(View.VISIBLE);
				viewHolder.btn_disabled.setVisibility(View.GONE);
			} else {
				viewHolder.btn_add.setVisibility(View.VISIBLE);
				viewHolder.btn_added.setVisibility(View.GONE);
				viewHolder.btn_disabled.setVisibility(View.GONE);
			}
		}
		

		return convertView;
	}

	private class ViewHolder {
		TextView time;
		TextView ttl;
		ImageView ttl_icon;
		TextView day;
		RelativeLayout text_wrap;
		TextView title;
		ImageButton btn_add;
		ImageButton btn_added;
		ImageButton btn_disabled;
	}

}
