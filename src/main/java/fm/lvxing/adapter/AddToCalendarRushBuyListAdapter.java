/*
 * Binds a list of RushBuy records to rows showing the start time, the date with a weekday label, a
 * countdown or elapsed-time text, the title and one of three buttons. getView recycles rows
 * through a ViewHolder. On every bind it recomputes the timing text from the record's rush
 * timestamp against the current clock. The click listener and the set of added ids come from the
 * caller: the listener serves the add, added and text areas, each tagged with the item id, and the
 * set is only read here, so a change to it shows on the next bind.
 */
package fm.lvxing.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import fm.lvxing.util.CommonUtils;
import fm.lvxing.tejia.R;
import fm.lvxing.tejia.model.RushBuy;
import fm.lvxing.utils.Utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AddToCalendarRushBuyListAdapter extends BaseAdapter {
	private List<RushBuy> mList;
	private LayoutInflater mInflater;
	/**
	 * The caller's own set, held without copying; getView calls contains() on it to pick which
	 * button is visible.
	 */
	private HashSet<Integer> mAddedSet;
	private View.OnClickListener mItemOnClick;
	
	private DisplayImageOptions imageLoaderOpt;
	private ImageLoader imageLoader;
	
	private Context mCtx;

	public AddToCalendarRushBuyListAdapter(
			Context context, 
			List<RushBuy> items, 
			HashSet<Integer> addedSet,
			View.OnClickListener itemOnClick
	) {
		mList = items;
		mAddedSet = addedSet;
		mCtx = context;
		mInflater = LayoutInflater.from(context);
		mItemOnClick = itemOnClick;
		
		imageLoader = CommonUtils.getImageLoader(mCtx);
		imageLoaderOpt = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(false)
			.cacheInMemory(false)
			.displayer(new FadeInBitmapDisplayer(500, true, true, false))
			.cacheOnDisk(true)
			.considerExifParams(false)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return (Object) mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The RushBuy id is used as the row id, the same value placed in the view tags in getView.
		return ((RushBuy) getItem(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no recycled row is available, so child views are looked up once
		// and cached in a ViewHolder kept in the view's tag. Listeners are attached only here
		// because they do not change per item.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			
			convertView = mInflater.inflate(R.layout.add_to_calendar_rush_buy_list_item_layout, null);
			
			viewHolder.time = (TextView) convertView.findViewById(R.id.add_to_calendar_rush_buy_item_time);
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
			
			viewHolder.btn_add.setOnClickListener(mItemOnClick);
			viewHolder.btn_added.setOnClickListener(mItemOnClick);
			viewHolder.text_wrap.setOnClickListener(mItemOnClick);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		RushBuy item = (RushBuy) getItem(position);
		
		// Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] form and throws
		// IllegalArgumentException for any other string.
		Timestamp ts = Timestamp.valueOf(item.getRushTimestamp());
		long rush_timestamp = ts.getTime();
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(rush_timestamp);
		int year = date.get(Calendar.YEAR);
		int month = date.get(Calendar.MONTH)+1;
		int day = date.get(Calendar.DAY_OF_MONTH);
		int wd   = date.get(Calendar.DAY_OF_WEEK);
	    int hour = date.get(Calendar.HOUR_OF_DAY);
		int min  = date. get(Calendar.MINUTE);
		
		long current_timestamp = System.currentTimeMillis();
	    Calendar currentDate = Calendar.getInstance();
	    currentDate.setTimeInMillis(current_timestamp);
	    int currentYear = currentDate.get(Calendar.YEAR);
		
	    // Maps each Calendar.DAY_OF_WEEK constant to the label appended after the weekday prefix
	    // on the day line; it is rebuilt on every bind.
	    HashMap<Integer, String> wdStr = new HashMap<Integer, String>();
	    wdStr.put(Calendar.SUNDAY, "天");
	    wdStr.put(Calendar.MONDAY, "一");
	    wdStr.put(Calendar.TUESDAY, "二");
	    wdStr.put(Calendar.WEDNESDAY, "三");
	    wdStr.put(Calendar.THURSDAY, "四");
	    wdStr.put(Calendar.FRIDAY, "五");
	    wdStr.put(Calendar.SATURDAY, "六");
	    
	    SimpleDateFormat ds = new SimpleDateFormat("M月d日");
	    String dstr = ds.format(ts);
	    SimpleDateFormat ds2 = new SimpleDateFormat("HH:mm");
	    String tstr = ds2.format(ts);
	    
	    String ttl = "";
	    String ttl_tail = "后";
	    boolean past = false;
	    long from = 0;
	    long to = 0;
	    // from and to are ordered so their difference is not negative; past records that the start
	    // time has gone by and switches the suffix.
	    if(rush_timestamp < current_timestamp) {
	    	from = rush_timestamp;
	    	to = current_timestamp;
	    	ttl_tail = "前";
	    	past = true;
	    } else {
	    	from = current_timestamp;
	    	to = rush_timestamp;
	    }
	    // The millisecond gap is divided by 1000 as a long before widening, so it is truncated to
	    // whole seconds; the minute, hour and day values keep their fractions.
	    double ttled = (double) ((to - from) / 1000);
	    double ttledM = ttled/60;
	    double ttledH = ttledM/60;
	    double ttledD = ttledH/24;
	    if(ttled<0) {
	    	ttl = "";
	    } else if(ttled<60) {
	    	ttl = String.format("%.00f秒钟", ttled);
	    } else if(ttledM<60) {
	    	ttl = String.format("%.00f分钟", ttledM);
	    } else if(ttledH<24) {
	    	ttl = String.format("%.00f小时", ttledH);
	    } else {
	    	ttl = String.format("%.00f天", ttledD);
	    }
	    
		viewHolder.time.setText(tstr);
		viewHolder.day.setText(dstr  + " 星期" + wdStr.get(wd));
		viewHolder.ttl.setText(ttl + ttl_tail);
		
		// Colors, icon and button visibility are set in every branch because a recycled row keeps
		// whatever the previous item left on it.
		if(past) {
			viewHolder.time.setTextColor(mCtx.getResources().getColor(R.color.desc_color_lightgray));
			viewHolder.ttl.setTextColor(mCtx.getResources().getColor(R.color.fm_lightred));
			
			// In the first hour after the start (under 3600 elapsed seconds) the relative text is
			// replaced by a fixed red label and the icon is shown.
			if(ttled<3600) {
				viewHolder.ttl_icon.setVisibility(View.VISIBLE);
				viewHolder.ttl.setText("已开抢");
				viewHolder.ttl.setTextColor(mCtx.getResources().getColor(R.color.fm_red));
			} else {
				viewHolder.ttl_icon.setVisibility(View.GONE);
			}
		} else {
			viewHolder.time.setTextColor(mCtx.getResources().getColor(R.color.fm_red));
			viewHolder.ttl.setTextColor(mCtx.getResources().getColor(R.color.desc_color_lightgray));
			viewHolder.ttl_icon.setVisibility(View.GONE);
		}
		
		viewHolder.title.setText(item.getTitle());
		
		// Tags are rewritten on each bind so the shared listener reads the id of the item now in
		// this recycled row.
		viewHolder.btn_add.setTag(item.getId());
		viewHolder.btn_added.setTag(item.getId());
		viewHolder.text_wrap.setTag(item.getId());
		
		int rush_id = item.getId();
		// A past item shows only the disabled button, whatever the set holds; otherwise membership
		// in mAddedSet chooses between the added and add buttons.
		if(past) {
			viewHolder.btn_add.setVisibility(View.GONE);
			viewHolder.btn_added.setVisibility(View.GONE);
			viewHolder.btn_disabled.setVisibility(View.VISIBLE);
		} else if(mAddedSet.contains(rush_id)) {
			viewHolder.btn_add.setVisibility(View.GONE);
			viewHolder.btn_added.setVisibility(View.VISIBLE);
			viewHolder.btn_disabled.setVisibility(View.GONE);
		} else {
			viewHolder.btn_add.setVisibility(View.VISIBLE);
			viewHolder.btn_added.setVisibility(View.GONE);
			viewHolder.btn_disabled.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row rather than on each
	 * bind.
	 */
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
