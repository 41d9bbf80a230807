/*
 * Shows a list of apps, one icon and name per row, from the AppInfo list given to the constructor.
 * getCount, getItem and getView all read that same list by position. getView reuses recycled rows
 * through a holder kept in the view's tag.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fm.lvxing.haowan.model.AppInfo;
import fm.lvxing.tejia.R;

import java.util.List;

public class AppSelectAdapter extends BaseAdapter {

    /**
     * Held as passed in, not copied; the adapter has no method to change it and never calls
     * notifyDataSetChanged.
     */
    private List<AppInfo> apps;
    private LayoutInflater inflater;

    public AppSelectAdapter(Context context, List<AppInfo> apps) {
        this.inflater = LayoutInflater.from(context);
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    public AppInfo getApp(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so ids are only stable while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its two views are looked up only once. A recycled convertView
        // already carries its holder in its tag, so findViewById is skipped on reuse.
        AppViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_navigation_select_map, null);
            holder = new AppViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img1);
            holder.label = (TextView) convertView.findViewById(R.id.tv1);
            convertView.setTag(holder);
        } else
            holder = (AppViewHolder) convertView.getTag();
        AppInfo item = getApp(position);
        holder.icon.setImageDrawable(item.appIcon);
        holder.label.setText(item.appName);
        return convertView;
    }

    class AppViewHolder {
        ImageView icon;
        TextView label;
    }

}
