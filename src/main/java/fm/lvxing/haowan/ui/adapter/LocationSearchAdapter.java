/*
 * Backs a location search list of GeoInfo rows, each shown as name plus address with the district
 * in a second text view. showResults rebuilds the whole list for each search, optionally putting a
 * row for the typed filter first, and then notifies the view. getView recycles rows through a
 * LocationViewHolder stored in the view's tag.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.lvxing.haowan.tool.publish.GeoInfo;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends BaseAdapter {
    private List<GeoInfo> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Resources resources;

    public LocationSearchAdapter(Context context, ArrayList<GeoInfo> items) {
        this.inflater = LayoutInflater.from(context);
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list are not seen.
        this.items.addAll(items);
        this.resources = context.getResources();
    }

    /**
     * Does not notify the view; the change shows only after a later notifyDataSetChanged or
     * showResults.
     */
    public void clear() {
        this.items.clear();
    }

    public void showResults(List<GeoInfo> items, String filter) {
        this.items.clear();
        // A non-empty filter adds a first row whose name is a fixed label and whose address and
        // district are the filter text. E.g. filter "abc" with two results gives a count of 3, and
        // row 0 reads label + "abc".
        if (!TextUtils.isEmpty(filter)) {
            GeoInfo geoInfo = new GeoInfo();
            geoInfo.setName("添加标签：");
            geoInfo.setAddress(filter);
            geoInfo.setDistrict(filter);
            this.items.add(geoInfo);
        }
        this.items.addAll(items);

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getLocation(i);
    }

    public GeoInfo getLocation(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they change whenever showResults reorders the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LocationViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.search_location_item, null);
            holder = new LocationViewHolder();

            holder.addressName = (TextView) view.findViewById(R.id.addr_name);
            holder.container = (RelativeLayout) view.findViewById(R.id.linear1);
            holder.city = (TextView) view.findViewById(R.id.city);
            view.setTag(holder);
        } else {
            holder = (LocationViewHolder) view.getTag();
        }

        GeoInfo location = getLocation(i);
        StringBuffer desBuffer = new StringBuffer();
        // An empty name is skipped, so the row then shows only the address.
        if (!TextUtils.isEmpty(location.getName())) {
            desBuffer.append(location.getName());
        }
        desBuffer.append(location.getAddress());
        holder.addressName.setText(desBuffer.toString());
        holder.city.setText(location.getDistrict());
        return view;
    }

    class LocationViewHolder {

        TextView addressName;

        RelativeLayout container;

        TextView city;
    }
}
