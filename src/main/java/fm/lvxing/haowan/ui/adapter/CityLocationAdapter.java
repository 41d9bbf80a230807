/*
 * Builds the row list for a RecyclerView city picker. Each CityRow holds a display text and an
 * integer view type; type 0 rows are section titles and the other types are tappable cities.
 * Callers fill the list in sections: the optional unlimited-city pair from the constructor or
 * resetItems, hot cities, anchor cities grouped under continent titles, and a current-location
 * pair inserted near the top. Each addition notifies the inserted range and then calls
 * updateLocations, which rebuilds the title positions and hands them to the CityPickerListener.
 * Taps on city text reach onClick, which reports either the current city or a picked name.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fm.lvxing.domain.entity.AnchorEntity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is also the click listener that CityViewHolder attaches to the text of tappable
 * rows, so every city tap ends in onClick below.
 */
public class CityLocationAdapter extends RecyclerView.Adapter implements View
        .OnClickListener {
    private LayoutInflater inflater;
    private List<CityRow> items;
    /**
     * This must be set through setCurrentCity before addHotCities or any tap, because both call
     * equals on it.
     */
    private String currentCity;
    private List<LocationItem> locations;
    /**
     * When true, positions 0 and 1 always hold the unlimited-city title and entry, which moves
     * where addCurrentLocation inserts.
     */
    private boolean showUnlimited;

    public CityLocationAdapter(Context context, boolean showUnlimitedCity) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        locations = new ArrayList<>();
        showUnlimited = showUnlimitedCity;
        // A type 0 title and a type 4 tappable entry share the text "不限城市"; updateLocations keeps
        // them out of the index by matching that text.
        if (showUnlimited) {
            items.add(new CityRow("不限城市", 0));
            items.add(new CityRow("不限城市", 4));
        }
    }

    /**
     * Puts the rows back to the constructor's starting state; with notify false the RecyclerView
     * is not told that rows were removed.
     */
    public void resetItems(boolean notify) {
        items.clear();
        if (showUnlimited) {
            items.add(new CityRow("不限城市", 0));
            items.add(new CityRow("不限城市", 4));
        }
        if (notify) notifyDataSetChanged();
    }
    public void setCurrentCity(String city) {
        currentCity = city;
    }

    /**
     * Appends a "热门" title followed by one row per city. A city equal to currentCity gets type 2
     * for the current-city layout, and the others get type 1. For example, 3 cities appended after
     * the 2 unlimited rows notify 4 rows starting at position 2.
     */
    public void addHotCities(List<String> cities) {
        int position = items.size();
        items.add(new CityRow("热门", 0));
        for (String city : cities) {
            if (!currentCity.equals(city)) {
                items.add(new CityRow(city, 1));
            }
            else {
                // 当前城市使用类型 2
                items.add(new CityRow(city, 2));
            }
        }
        notifyItemRangeInserted(position, cities.size() + 1);
        updateLocations();
    }

    /**
     * Each continent with children adds a title row carrying its label, then one type 3 row per
     * child. A continent with no children adds nothing, not even a title, so the inserted count is
     * only known afterwards as getItemCount() minus the start position.
     */
    public void addAnchorCities(List<AnchorEntity> continents) {
        int position = items.size();
        for (AnchorEntity continent : continents) {
            if (continent.getChildren().size() == 0) continue;
            items.add(new CityRow(continent.getLabel(), 0));
            for (String city : continent.getChildren()) {
                items.add(new CityRow(city, 3));
            }
        }
        notifyItemRangeInserted(position, getItemCount() - position);
        updateLocations();
    }

    /**
     * Inserts a "当前定位" title and the city as a type 1 row, either right after the unlimited pair
     * or at the very top. Every later row shifts down by two, and updateLocations recomputes the
     * positions. Each call adds another pair.
     */
    public void addCurrentLocation(String city) {
        if (showUnlimited) {
            items.add(2, new CityRow("当前定位", 0));
            items.add(3, new CityRow(city, 1));
            notifyItemRangeInserted(2, 2);
            updateLocations();
        }
        else {
            items.add(0, new CityRow("当前定位", 0));
            items.add(1, new CityRow(city, 1));
            notifyItemRangeInserted(0, 2);
            updateLocations();
        }
    }

    /**
     * Records the position of each type 0 title except the unlimited one, and lists the
     * current-location title under the shorter name "定位". Example: unlimited shown,
     * addHotCities([A, B]), then addCurrentLocation(C) gives titles at 2 and 4, producing (2,
     * "定位") and (4, "热门").
     */
    private void updateLocations() {
        locations.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 0 && !items.get(i).getText().equals("不限城市")) {
                if (items.get(i).getText().equals("当前定位")) {
                    locations.add(new LocationItem(i, "定位"));
                }
                else {
                    locations.add(new LocationItem(i, items.get(i).getText()));
                }
            }
        }
        // The same locations list object is passed every time and is cleared and refilled on the
        // next update, so a receiver that keeps it sees later changes. Without a listener the
        // result is only stored.
        if (listener != null) listener.onLocationsChanged(locations);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCityViewHolder only ever builds CityViewHolder.
        bindCityViewHolder((CityViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public interface CityPickerListener {
        void onCityPicked(String cityName);

        void onCurrentCityClicked();

        void onLocationsChanged(List<LocationItem> locations);
    }

    public static class LocationItem {
        public LocationItem(int pos, String name) {
            this.position = pos;
            this.cityName = name;
        }

        public int getPosition() {
            return position;
        }

        public String getName() {
            return cityName;
        }

        int position;
        String cityName;
    }

    private CityPickerListener listener;

    public void setCityPickerListener(CityPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Type values as the holders use them: 0 is a title, 1 a plain city, 2 the current city, 3 a
     * grouped city with a separator, and 4 the unlimited entry.
     */
    private static class CityRow {
        public CityRow(String t, int ty) {
            text = t;
            type = ty;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        String text;
        int type;
    }

    /**
     * Types 1 and 4 share one layout, and any other type, in practice 3, falls through to the city
     * layout.
     */
    public CityViewHolder createCityViewHolder(ViewGroup p, int ty) {
        if (ty == 1 || ty == 4) {
            return new CityViewHolder(inflater.inflate(R.layout.item_self_localization_child, p, false), ty);
        } else if (ty == 2) {
            return new CityViewHolder(inflater.inflate(R.layout.item_self_localization_current, p, false), ty);
        } else if (ty == 0) {
            return new CityViewHolder(inflater.inflate(R.layout.item_self_localization_title, p, false), ty);
        } else {
            return new CityViewHolder(inflater.inflate(R.layout.item_self_localization_city, p, false), ty);
        }
    }

    /**
     * Only type 3 holders have a separator view. It is hidden only when the row is the last in the
     * whole list.
     */
    public void bindCityViewHolder(CityViewHolder holder, int position) {
        holder.textView.setText(items.get(position).getText());
        if (getItemViewType(position) == 3) {
            holder.separatorView.setVisibility((position < getItemCount() - 1) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The match is on the text alone, so a hot or anchor row whose name equals currentCity also
     * triggers onCurrentCityClicked.
     */
    @Override
    public void onClick(View v) {
        if (listener != null && v instanceof TextView) {
            TextView txt = (TextView) v;
            if(currentCity.equals(txt.getText().toString())){
                listener.onCurrentCityClicked();
            }else{
                listener.onCityPicked(txt.getText().toString());
            }
        }
    }

    /**
     * Title rows (type 0) get no click listener, so only city rows respond to taps; separatorView
     * stays null except for type 3.
     */
    class CityViewHolder extends RecyclerView.ViewHolder {
        public CityViewHolder(View itemView, int viewType) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv1);
            if (viewType == 1 || viewType == 3 || viewType == 4) {
                // 当前定位、热门城市、子城市、不限城市
                textView.setOnClickListener(CityLocationAdapter.this);
            }
            if (viewType == 3) {
                // 子城市都有分隔线
                separatorView = (ImageView) itemView.findViewById(R.id.img1);
            }
            if (viewType == 2) {
                // 当前城市
                textView.setOnClickListener(CityLocationAdapter.this);
            }
        }

        TextView textView;
        ImageView separatorView;
    }
}
