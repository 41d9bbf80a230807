/*
 * ListView adapter that renders each RushBuy as a row with its rush time, date and weekday, a
 * relative time before or after the rush, its title, and one of three buttons. The item list and
 * added-id set are held by reference, so the caller's changes appear after notifyDataSetChanged.
 * Rows are recycled through a ViewHolder kept in the view tag. One shared click listener is
 * attached when a row is inflated, and each bind re-tags the clickable views with the item id so
 * the listener can tell which buy was hit.
 */
package fm.lvxing.haowan.ui.firstVersion;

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

import fm.lvxing.haowan.model.RushBuy;
import fm.lvxing.tejia.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RushBuyAdapter extends BaseAdapter {

    /**
     * Cached child views of one row, so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        TextView time;
        TextView remaining;
        ImageView remainingIcon;
        TextView day;
        RelativeLayout textWrap;
        TextView title;
        ImageButton addButton;
        ImageButton addedButton;
        ImageButton disabledButton;
    }

    /**
     * Backing list; positions map straight onto rows.
     */
    private List<RushBuy> items;
    /**
     * Ids already added; a row whose id is here shows the added button unless its buy has started.
     */
    private HashSet<Integer> addedIds;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by the add button, added button and text area of every row; the clicked view's tag
     * carries the item id.
     */
    private View.OnClickListener clickListener;

    public RushBuyAdapter(
            Context context,
            List<RushBuy> items,
            HashSet<Integer> addedIds,
            View.OnClickListener clickListener) {
        this.items = items;
        this.addedIds = addedIds;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the buy's own int id, widened to long.
        RushBuy e = (RushBuy) getItem(position);
        return e.getId();
    }

    @SuppressLint({"InflateParams", "UseSparseArrays", "SimpleDateFormat", "DefaultLocale"})
    @Override
    public View getView(int i, View originView, ViewGroup parent) {
        ViewHolder holder;
        View resultView = originView;
        // Only a fresh inflation looks up children and wires listeners; a recycled view reuses the
        // holder from its tag.
        if (originView == null) {
            holder = new ViewHolder();
            resultView = this.inflater.inflate(R.layout.add_to_calendar_rush_buy_list_item_layout, null);
            holder.time = (TextView) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_time);
            holder.remaining = (TextView) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_ttl);
            holder.remainingIcon = (ImageView) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_ttl_icon);
            holder.day = (TextView) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_day);
            holder.textWrap = (RelativeLayout) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_text_wrap);
            holder.title = (TextView) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_title);
            holder.addButton = (ImageButton) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_btn_add);
            holder.addedButton = (ImageButton) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_btn_added);
            holder.disabledButton = (ImageButton) resultView.findViewById(R.id.add_to_calendar_rush_buy_item_btn_disabled);

            // The disabled button gets no listener, so a started buy cannot be acted on through
            // it.
            holder.addButton.setOnClickListener(clickListener);
            holder.addedButton.setOnClickListener(clickListener);
            holder.textWrap.setOnClickListener(clickListener);
            resultView.setTag(holder);
        } else {
            holder = (ViewHolder) resultView.getTag();
        }
        RushBuy item = (RushBuy) this.getItem(i);

        // getRushTimestamp must be in the yyyy-mm-dd hh:mm:ss[.f] form that Timestamp.valueOf
        // accepts, otherwise it throws IllegalArgumentException and the row cannot be drawn.
        Timestamp ts = Timestamp.valueOf(item.getRushTimestamp());
        long rushMillis = ts.getTime();

        Calendar rushCalendar = Calendar.getInstance();
        rushCalendar.setTimeInMillis(rushMillis);
        // Calendar numbers Sunday as 1 up to Saturday as 7; the map below is keyed the same way.
        int rushDay = rushCalendar.get(Calendar.DAY_OF_WEEK);

        long nowMillis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(nowMillis);

        Map<Integer, String> dayMapping = new HashMap<>();
        dayMapping.put(1, "天");
        dayMapping.put(2, "一");
        dayMapping.put(3, "二");
        dayMapping.put(4, "三");
        dayMapping.put(5, "四");
        dayMapping.put(6, "五");
        dayMapping.put(7, "六");

        // Both formatters and the Calendar use the device's default time zone, so date, weekday
        // and time agree.
        SimpleDateFormat fmt = new SimpleDateFormat("M月d日");
        String month = fmt.format(ts);

        SimpleDateFormat fmtTime = new SimpleDateFormat("HH:mm");
        String time = fmtTime.format(ts);
        // By default the rush is ahead: the gap is rush minus now, with the future suffix. For a
        // past rush the operands swap, so the gap stays non-negative, the past suffix is used, and
        // the row counts as active.
        boolean active = false;
        String suffix = "后";
        long then = nowMillis;
        long now = rushMillis;
        if (rushMillis < nowMillis) {
            active = true;
            suffix = "前";
            then = rushMillis;
            now = nowMillis;
        }

        // Integer division truncates to whole seconds; a gap of 90500 ms gives elapse 90 and min
        // 1.5.
        long elapse = (now - then) / 1000; // in seconds
        double min = elapse / 60.0;
        double hour = min / 60.0;
        double day = hour / 24.0;
        String unit = "";

        if (elapse < 0) {
            unit = "";
        } else if (elapse < 60.0) {
            unit = String.format("%.00f秒钟", (double) elapse);
        } else if (min < 60.0) {
            unit = String.format("%.00f分钟", min);
        } else if (hour < 24.0) {
            unit = String.format("%.00f小时", hour);
        } else {
            unit = String.format("%.00f天", day);
        }

        holder.time.setText(time);
        holder.day.setText(month + " 星期" + dayMapping.get(rushDay));
        holder.remaining.setText(unit + suffix);
        // A started buy greys its time. Within its first hour (elapse under 3600 s) it shows the
        // icon and a red started label in place of the elapsed text; an older started buy keeps
        // the elapsed text in light red.
        if (active) {
            holder.time.setTextColor(context.getResources().getColor(R.color.desc_color_lightgray));
            holder.remaining.setTextColor(context.getResources().getColor(R.color.fm_lightred));

            if (elapse < 60.0 * 60) {
                holder.remainingIcon.setVisibility(View.VISIBLE);
                holder.remaining.setText("已开抢");
                holder.remaining.setTextColor(context.getResources().getColor(R.color.fm_red));
            } else {
                holder.remainingIcon.setVisibility(View.GONE);
            }
        } else {
            // Upcoming buys highlight the time in red and mute the countdown.
            holder.time.setTextColor(context.getResources().getColor(R.color.fm_red));
            holder.remaining.setTextColor(context.getResources().getColor(R.color.desc_color_lightgray));
            holder.remainingIcon.setVisibility(View.GONE);
        }

        holder.title.setText(item.getTitle());
        // Tags are reset on every bind, or a recycled row would keep the previous item's id.
        holder.addButton.setTag(item.getId());
        holder.addedButton.setTag(item.getId());
        holder.textWrap.setTag(item.getId());
        int id = item.getId();
        // A started buy shows only the disabled button; otherwise the added button if the id is in
        // addedIds, else the add button. Every branch sets all three, so a recycled row never
        // keeps a stale button.
        if (active) {
            holder.addButton.setVisibility(View.GONE);
            holder.addedButton.setVisibility(View.GONE);
            holder.disabledButton.setVisibility(View.VISIBLE);
        } else if (this.addedIds.contains(id)) {
            holder.addButton.setVisibility(View.GONE);
            holder.addedButton.setVisibility(View.VISIBLE);
            holder.disabledButton.setVisibility(View.GONE);
        } else {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addedButton.setVisibility(View.GONE);
            holder.disabledButton.setVisibility(View.GONE);
        }


        return resultView;
    }
}
