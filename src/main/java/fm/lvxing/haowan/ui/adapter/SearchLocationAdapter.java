/*
 * Lays out search results for a location, in order: an optional header for the location itself, a
 * filter toggle row, then the nearby items. When no results came back, a notice row can take the
 * items' place. getItemCount and getItemViewType work out this order from header, items, empty and
 * filterAll. onBindViewHolder then maps a row position back to an index in items. setHeader and
 * clearItems reset the list, and addItems appends pages or marks the result as empty. One
 * SearchLocationListener is handed to the header, filter and item holders, so every click reaches
 * the same object.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.ui.adapter.viewholder.part.NearByItemViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.TitleViewHolder;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids used by getItemViewType and onCreateViewHolder; VIEW_EMPTY holders are never
     * bound.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_FILTER = 1;
    private static final int VIEW_ITEM = 2;
    private static final int VIEW_EMPTY = 3;

    private final LayoutInflater inflater;
    private int itemWidth;
    private final String label;

    private SearchLocationListener listener;

    private List<NearByEntity> items;
    private TitleValueBean header;

    /**
     * Mirrors the filter row's choice only through setFilterAll; the filter holder's own click
     * does not change this field.
     */
    private boolean filterAll;
    /**
     * Set when addItems receives a null or empty page and cleared by clearItems. Together with an
     * empty items list and filterAll, it switches the list into the notice layout.
     */
    private boolean empty;
    private String keyword;

    public SearchLocationAdapter(Context context, String label) {
        inflater = LayoutInflater.from(context);
        this.label = label;
        items = new ArrayList<>();

        int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.item_decoration_1);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.user_recommend_list_item_padding_horizontal);
        final int screenWidth = App.getInstance().getScreenWidth();
        // The width left after the horizontal padding on both sides and three gaps, split across
        // four columns with integer division. For example, a 1080 px screen with 30 px padding and
        // 10 px gaps gives (1080 - 60 - 30) / 4 = 247.
        this.itemWidth = (screenWidth - 2 * padding - 3 * itemSpace) / 4;// 一行四个
    }

    public void setListener(SearchLocationListener listener) {
        this.listener = listener;
    }

    public void setFilterAll(boolean filterAll) {
        this.filterAll = filterAll;
    }

    public boolean isFilterAll() {
        return filterAll;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Resets empty as well, so a fresh search does not start out showing the no-results notice.
     */
    public void clearItems() {
        empty = false;
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Changing the header always drops the current items, because the rows below it belong to the
     * previous location.
     */
    public void setHeader(TitleValueBean header) {
        this.header = header;
        clearItems();
    }

    public void addItems(List<NearByEntity> newItems) {
        if (newItems != null && newItems.size() > 0) {
            // Taken before addAll, so it is the position of the first new row. For example, with a
            // header and 3 items it is 5.
            int positionStart = getItemCount();
            // If the notice row is on screen, the new rows replace it rather than following it. An
            // inserted-range notification would then not match the old row count, so the whole
            // list is refreshed instead.
            boolean noticeShown = items.size() == 0 && filterAll && empty;
            items.addAll(newItems);
            if (noticeShown) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(positionStart, newItems.size());
            }
        } else {
            // A null or empty page marks the results as exhausted or missing; the full refresh
            // lets the notice row appear if filterAll is also set.
            empty = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Notice layout: the filter row plus the notice, with the header before them when one is
        // set.
        if (items.size() == 0 && filterAll && empty) {
            if (header == null) {
                return 2;
            } else {
                return 3;
            }
        } else {
            // Normal layout: one row per item plus the filter row, plus one for the header. For
            // example, a header and 5 items give 7 rows.
            int count = items.size() + 1;
            if (header != null) {
                count++;
            }
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (header != null) {
                return VIEW_HEADER;
            } else {
                return VIEW_FILTER;
            }
        } else if (position == 1) {
            if (header != null) {
                return VIEW_FILTER;
            } else if (items.size() == 0 && empty) {// empty view
                return VIEW_EMPTY;
            }
        } else if (position == 2 && header != null && items.size() == 0 && empty) {
            return VIEW_EMPTY;
        }

        // Every other row is an item, including position 1 when there is no header and the list is
        // not empty.
        return VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_HEADER) {
            ((HeaderViewHolder) holder).bind(header);
        } else if (viewType == VIEW_FILTER) {
            ((FilterViewHolder) holder).bind(filterAll);
        } else if (viewType == VIEW_ITEM) {
            // Removes the leading rows: only the filter row, or the header and the filter row. For
            // example, with a header, position 4 is items index 2.
            int dataPos = position - (header == null ? 1 : 2);
            ((NearByItemViewHolder) holder).bind(0, items.get(dataPos), true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.adapter_search_location_header, parent, false), listener);
        } else if (viewType == VIEW_FILTER) {
            return new FilterViewHolder(inflater.inflate(R.layout.adapter_search_location_filter, parent, false), label, listener);
        } else if (viewType == VIEW_EMPTY) {
            // The message is formatted once, when the holder is created, from the label and
            // keyword current at that moment; no later bind updates it.
            return new TitleViewHolder(inflater.inflate(R.layout.view_holder_empty, parent, false),
                    String.format("抱歉，没找到<%s>关于%s的内容。\n请查看全部或换个词试试。", label, keyword));
        }
        return new NearByItemViewHolder(inflater.inflate(R.layout.adapter_near_by_item, parent, false), itemWidth, listener);
    }

    /**
     * Shows the location's icon, title and subtitle. It reports the bound location id to the
     * listener when tapped.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout container;
        private ImageView icon;
        private TextView titleText;
        private TextView subtitleText;

        private SearchLocationListener listener;
        private int locationId;

        public HeaderViewHolder(View itemView, SearchLocationListener listener) {
            super(itemView);
            this.listener = listener;
            container = (RelativeLayout) itemView.findViewById(R.id.relativeLayout1);
            icon = (ImageView) itemView.findViewById(R.id.img1);
            titleText = (TextView) itemView.findViewById(R.id.tv1);
            subtitleText = (TextView) itemView.findViewById(R.id.tv2);
            // The click listener is attached only when a listener exists, so onClick never runs
            // with a null listener.
            if (listener != null) {
                container.setOnClickListener(this);
            }
        }

        public void bind(TitleValueBean item) {
            Glide.with(icon.getContext())
                    .load(ImageUrlBuilder.buildUrl(item.iconUrl, 240, 240))
                    .into(icon);
            titleText.setText(item.title);
            subtitleText.setText(item.content);
            locationId = item.id;
        }

        @Override
        public void onClick(View v) {
            listener.onLocationSelected(locationId);
        }

    }

    /**
     * The whole inflated view is the TextView. Its text names the action a tap will take: "view
     * all" while showing the label-only set, and the label-only text while showing all.
     */
    private static class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SearchLocationListener listener;
        private String keywordLabel;
        private TextView label;
        private boolean showAll;

        public FilterViewHolder(View itemView, String keywordLabel, SearchLocationListener listener) {
            super(itemView);
            label = (TextView) itemView;
            this.listener = listener;
            this.keywordLabel = keywordLabel;
            if (listener != null) {
                label.setOnClickListener(this);
            }
        }

        /**
         * Syncs the holder's local flag with the adapter's filterAll on every bind, since onClick
         * flips only the local copy.
         */
        public void bind(boolean showAll) {
            this.showAll = showAll;
            label.setText(showAll ? "查看全部" : String.format("仅查看%s的", keywordLabel));
        }

        @Override
        public void onClick(View v) {
            // The flag and text are flipped right away for feedback. The listener then gets the
            // new value and is expected to reload the results.
            if (showAll) {
                showAll = false;
                label.setText(String.format("仅查看%s的", keywordLabel));
            } else {
                showAll = true;
                label.setText("查看全部");
            }
            listener.onFilterToggled(showAll);
        }

    }

    /**
     * Extends the item listener so one object can serve the header, filter and item rows.
     */
    public interface SearchLocationListener extends NearByItemViewHolder.NearByListener {
        void onLocationSelected(int locationId);

        void onFilterToggled(boolean showAll);
    }

}
