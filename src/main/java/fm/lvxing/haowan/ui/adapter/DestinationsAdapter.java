/*
 * Flattens a DataCollectionEntity into one list of ListItem rows for a RecyclerView: ads first,
 * then up to three sections, each with a header, its item cells and, for the first two, blank
 * filler cells that complete a row of four. Each ListItem points back into the data by index and
 * section, and onBindViewHolder uses that pair to fetch the entry it shows. Collapse flags and the
 * list index of each section's first item are stored on the data object, where expandSection and
 * collapseSection read them to insert or remove rows. Both then shift later sections' start
 * indexes and send range notifications. setData must run with non-null data before either is
 * called.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.DataCollectionEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.widget.RoundRectImageView;
import fm.lvxing.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class DestinationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types kept in ListItem.viewType; the literal 3, used for filler cells and out-of-range
     * positions, matches none of these and so gets an EmptyViewHolder.
     */
    private final int TYPE_AD = 0;
    private final int TYPE_HEADER = 1;
    private final int TYPE_ITEM = 2;

    private final LayoutInflater inflater;
    /**
     * Also stores per-section collapse flags and start indexes that this adapter writes and reads
     * back.
     */
    private DataCollectionEntity data;
    private ItemActionListener listener;

    /**
     * Flat row model; its order and size must match what RecyclerView was last notified of.
     */
    private List<ListItem> items;

    public DestinationsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<ListItem>();
    }

    /**
     * With null data the list is only cleared. rebuildItems is skipped, so the change is notified
     * here.
     */
    public void setData(DataCollectionEntity data) {
        items.clear();
        this.data = data;
        if (this.data != null) {
            rebuildItems();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Requires non-null data. Example: 2 ads, Zhoubian of 10 collapsed and Guonei of 6 give ads at
     * 0–1, a header at 2, start index 3 with items 3–10, a header at 11, start 12 with items
     * 12–17, then blanks at 18–19.
     */
    public void rebuildItems() {
        items.clear();

        // ads
        if (data.getAd() != null && data.getAd().size() > 0) {
            for (int i = 0; i < data.getAd().size(); i ++) {
                items.add(new ListItem(i, TYPE_AD));
            }
        }

        // 周边
        if (data.getZhoubian() != null && data.getZhoubian().size() > 0) {
            items.add(new ListItem(0, TYPE_HEADER, 0));
            // The start index is the row right after the header, so the header always sits at
            // start − 1, which collapseSection relies on.
            data.setStartZhoubianIndex(items.size());
            // A collapsed section shows at most 8 entries, two rows of four.
            int size = data.isCollapseZhoubian() ? Math.min(data.getZhoubian().size(), 8) : data.getZhoubian().size();
            for (int i = 0; i < size; i++) {
                items.add(new ListItem(i, TYPE_ITEM, 0));
            }
            // pad the last row with blank cells
            int remain = size % 4;
            // Example: 6 entries leave remain 2, so 2 blank cells complete the row.
            if (remain > 0) {
                for (int i = 0; i < 4 - remain; i ++) {
                    items.add(new ListItem(0, 3, 0));
                }
            }
        }

        // 国内
        if (data.getGuonei() != null && data.getGuonei().size() > 0) {
            items.add(new ListItem(0, TYPE_HEADER, 1));
            data.setStartGuoneiIndex(items.size());
            int size = data.isCollapseGuonei() ? Math.min(data.getGuonei().size(), 8) : data.getGuonei().size();
            for (int i = 0; i < size; i++) {
                items.add(new ListItem(i, TYPE_ITEM, 1));
            }
            // pad the last row with blank cells
            int remain = size % 4;
            if (remain > 0) {
                for (int i = 0; i < 4 - remain; i ++) {
                    items.add(new ListItem(0, 3, 0));
                }
            }
        }

        // 国外
        if (data.getGuowai() != null && data.getGuowai().size() > 0) {
            // The last section gets no filler cells because nothing follows it in the grid.
            items.add(new ListItem(0, TYPE_HEADER, 2));
            data.setStartGuoWanIndex(items.size());
            int size = data.isCollapseGuowai() ? Math.min(data.getGuowai().size(), 8) : data.getGuowai().size();
            for (int i = 0; i < size; i++) {
                items.add(new ListItem(i, TYPE_ITEM, 2));
            }
        }

        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the index into the row's ad or section list; header and filler rows give 0.
     */
    public int getDataIndex(int position) {
        return items.get(position).position;
    }

    /**
     * Example with columnNum 4: size 10 gives remain 2 and last-row start 8, so indexes 8–9 are
     * true; size 8 gives remain 0 and start 4. Header and filler rows are measured against section
     * 0 because their section defaults to or is set to 0.
     */
    public boolean isLastRowItem(int position, int columnNum) {
        int index = items.get(position).position;
        int size = 0;
        switch (items.get(position).section) {
            case 0:
                size = data.getZhoubian().size();
                if (size > 8 && data.isCollapseZhoubian()) {
                    size = 8;
                }
                break;
            case 1:
                size = data.getGuonei().size();
                if (size > 8 && data.isCollapseGuonei()) {
                    size = 8;
                }
                break;
            case 2:
                size = data.getGuowai().size();
                if (size > 8 && data.isCollapseGuowai()) {
                    size = 8;
                }
        }
        int remain = size % columnNum;
        int lastRowStartDataIndex = remain > 0 ? size - remain : size - columnNum;
        return index >= lastRowStartDataIndex;
    }

    /**
     * Inserts entries from index 8 onward after the eight already shown, so it assumes the section
     * is collapsed and holds those eight rows.
     */
    public void expandSection(int i) {
        if (i == 0) {
            data.setCollapseZhoubian(false);
            int size = 0;
            for(int j = 8; j < data.getZhoubian().size(); j ++) {
                // Entry j goes at start + j, directly after entry j − 1; for 10 entries, 8 and 9
                // land at start + 8 and start + 9.
                items.add(data.getStartZhoubianIndex() + j, new ListItem(j, TYPE_ITEM, 0));
                size ++;
            }
            // pad the last row with blank cells
            int remain = data.getZhoubian().size() % 4;
            if (remain > 0 && data.getZhoubian().size() > 8) {
                for (int j = 0; j < 4 - remain; j ++) {
                    // Each blank is inserted at the same index, just past the last entry, so later
                    // blanks push earlier ones back; 10 entries add 2 blanks, making size 4.
                    items.add(data.getStartZhoubianIndex() + data.getZhoubian().size(), new ListItem(0, 3, 0));
                    size ++;
                }
            }
            // The second row is rebound, then the new rows are announced, starting at start + 8.
            notifyItemRangeChanged(data.getStartZhoubianIndex() + 4, 4);
            notifyItemRangeInserted(data.getStartZhoubianIndex() + 8, size);
            // Later sections move down by the number of inserted rows, so their stored start
            // indexes stay valid for the next expand or collapse.
            data.setStartGuoneiIndex(data.getStartGuoneiIndex() + size);
            data.setStartGuoWanIndex(data.getStartGuoWanIndex() + size);
        } else if (i == 1) {
            data.setCollapseGuonei(false);
            int size = 0;
            for(int j = 8; j < data.getGuonei().size(); j ++) {
                items.add(data.getStartGuoneiIndex() + j, new ListItem(j, TYPE_ITEM, 1));
                size ++;
            }
            // pad the last row with blank cells
            int remain = data.getGuonei().size() % 4;
            if (remain > 0 && data.getGuonei().size() > 8) {
                for (int j = 0; j < 4 - remain; j ++) {
                    items.add(data.getStartGuoneiIndex() + data.getGuonei().size(), new ListItem(0, 3, 0));
                    size ++;
                }
            }
            notifyItemRangeChanged(data.getStartGuoneiIndex() + 4, 4);
            notifyItemRangeInserted(data.getStartGuoneiIndex() + 8, size);
            data.setStartGuoWanIndex(data.getStartGuoWanIndex() + size);
        } else if (i == 2) {
            data.setCollapseGuowai(false);
            int size = 0;
            for(int j = 8; j < data.getGuowai().size(); j ++) {
                // This section has no filler cells, so only its entries are counted in size.
                items.add(data.getStartGuoWanIndex() + j, new ListItem(j, TYPE_ITEM, 2));
                size ++;
            }
            notifyItemRangeChanged(data.getStartGuoWanIndex() + 4, 4);
            notifyItemRangeInserted(data.getStartGuoWanIndex() + 8, size);
        }
    }

    /**
     * Removes every row after the first eight entries up to the next section's header, filler
     * included, and notifies the removal.
     */
    public void collapseSection(int i) {
        if (i == 0) {
            data.setCollapseZhoubian(true);
            int startRemoveIndex = data.getStartZhoubianIndex() + 8;
            int endRemoveIndex;
            if (data.getGuonei() != null && data.getGuonei().size() > 0) {
                // The next section's header sits at its start index − 1, so removal stops just
                // before it.
                endRemoveIndex = data.getStartGuoneiIndex() - 1;
            } else if (data.getGuowai() != null && data.getGuowai().size() > 0) {
                endRemoveIndex = data.getStartGuoWanIndex() - 1;
            } else {
                // With no later section, removal runs to the end of the list.
                endRemoveIndex = items.size();
            }
            // Clamped at 0 so a section with 8 or fewer entries removes nothing. Example: start 3
            // with a Guonei header at 15 removes indexes 11–14, size 4.
            int size = Math.max(endRemoveIndex - startRemoveIndex, 0);
            for(int j = 0; j < size; j ++) {
                // Removing at a fixed index shifts the next row into place, so size removals clear
                // the whole range.
                items.remove(startRemoveIndex);
            }
            data.setStartGuoneiIndex(data.getStartGuoneiIndex() - size);
            data.setStartGuoWanIndex(data.getStartGuoWanIndex() - size);
            notifyItemRangeRemoved(startRemoveIndex, size);
            notifyItemRangeChanged(data.getStartZhoubianIndex() + 4, 4);
        } else if (i == 1) {
            data.setCollapseGuonei(true);
            int startRemoveIndex = data.getStartGuoneiIndex() + 8;
            int endRemoveIndex = data.getGuowai() != null && data.getGuowai().size() > 0
                    ? data.getStartGuoWanIndex() - 1 : items.size();
            int size = Math.max(endRemoveIndex - startRemoveIndex, 0);
            for(int j = 0; j < size; j ++) {
                items.remove(startRemoveIndex);
            }
            notifyItemRangeRemoved(startRemoveIndex, size);
            notifyItemRangeChanged(data.getStartGuoneiIndex() + 4, 4);
            // Only the later section's start index needs shifting, and it is not used by either
            // notification above.
            data.setStartGuoWanIndex(data.getStartGuoWanIndex() - size);
        } else if (i == 2) {
            data.setCollapseGuowai(true);
            int startRemoveIndex = data.getStartGuoWanIndex() + 8;
            int endRemoveIndex = items.size();
            // If 8 or fewer entries are shown, size is zero or negative, the loop does not run,
            // and the check below skips notification.
            int size = endRemoveIndex - startRemoveIndex;
            for(int j = 0; j < size; j ++) {
                items.remove(startRemoveIndex);
            }
            if (size > 0) {
                notifyItemRangeRemoved(startRemoveIndex, size);
                notifyItemRangeChanged(data.getStartGuoWanIndex() + 4, 4);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list are mapped to the blank-cell type.
        if (position < 0 || (position > items.size() - 1)) {
            return 3;
        }
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_AD) {
            // For ads, position indexes straight into the ad list.
            Ad ad = data.getAd().get(items.get(position).position);
            ((AdViewHolder)holder).bind(ad);
        } else if (viewType == TYPE_HEADER) {
            int sectionType = items.get(position).section;
            switch (sectionType) {
                case 0:
                    ((HeaderViewHolder)holder).bind("\u5468\u8fb9", sectionType, data.getZhoubian().size() > 0, data.isCollapseZhoubian(), position);
                    break;
                case 1:
                    ((HeaderViewHolder)holder).bind("\u56fd\u5185", sectionType, data.getGuonei().size() > 0, data.isCollapseGuonei(), position);
                    break;
                case 2:
                    ((HeaderViewHolder)holder).bind("\u51fa\u5883", sectionType, data.getGuowai().size() > 0, data.isCollapseGuowai(), position);
                    break;
            }
        } else if (viewType == TYPE_ITEM) {
            int index = items.get(position).position;
            switch (items.get(position).section) {
                case 0:
                    ((ItemViewHolder)holder).bind(data.getZhoubian().get(index).id, data.getZhoubian().get(index).iconUrl, data.getZhoubian().get(index).title);
                    break;
                case 1:
                    ((ItemViewHolder)holder).bind(data.getGuonei().get(index).id, data.getGuonei().get(index).iconUrl, data.getGuonei().get(index).title);
                    break;
                case 2:
                    ((ItemViewHolder)holder).bind(data.getGuowai().get(index).id, data.getGuowai().get(index).iconUrl, data.getGuowai().get(index).title);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 and any other unknown type fall to the last branch.
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.adpater_destinations_recommend, parent, false), listener);
        } else if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.adpater_destinations_location_header, parent, false), this);
        } else if (viewType == TYPE_ITEM){
            return new ItemViewHolder(inflater.inflate(R.layout.adpater_destinations_location_item, parent, false), listener);
        } else {
            // An empty View gives a filler cell with nothing to bind; onBindViewHolder has no
            // branch for type 3.
            return new EmptyViewHolder(new View(inflater.getContext()));
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundRectImageView imageView;
        private TextView titleView;
        private Ad ad;
        private ItemActionListener listener;

        public AdViewHolder(View itemView, ItemActionListener listener) {
            super(itemView);
            this.listener = listener;
            imageView = (RoundRectImageView) itemView.findViewById(R.id.roundRectImageView);
            titleView = (TextView) itemView.findViewById(R.id.tv1);
            // The click handler is registered only with a listener, so onClick never calls a null
            // listener.
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        /**
         * The ad is kept so a later click can report its URL.
         */
        public void bind(Ad ad) {
            this.ad = ad;
            Glide.with(imageView.getContext())
                    .load(ad.getImage().getUrl())
                    .dontAnimate()
                    .into(imageView);

            if (!StringUtils.isEmpty(ad.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(ad.getTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            listener.onAdClick(ad.getUrl());
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private TextView moreButton;
        private int section;
        private int position;
        private DestinationsAdapter adapter;

        public HeaderViewHolder(View itemView, DestinationsAdapter adapter) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv1);
            moreButton = (TextView) itemView.findViewById(R.id.tv2);
            this.adapter = adapter;
            // Only the header's button, not the whole row, toggles the section.
            moreButton.setOnClickListener(this);
        }

        /**
         * The bound adapter position is kept as well; onSectionExpanded receives the current
         * adapter position.
         */
        public void bind(String title, int section, boolean hasData, boolean collapsed, int position) {
            this.section = section;
            titleView.setText(title);
            moreButton.setVisibility(hasData ? View.VISIBLE : View.GONE);
            // The button's label encodes the state; onClick reads this text back to choose expand
            // or collapse.
            moreButton.setText(collapsed ? "\u66f4\u591a" : "\u6536\u8d77");
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            // A match with the label set for the collapsed state means the section is collapsed
            // now, so it expands; any other label collapses.
            if (moreButton.getText().toString().equals("\u66f4\u591a")) {
                adapter.expandSection(section);
                moreButton.setText("\u6536\u8d77");
                // getAdapterPosition is read after the insertions have been notified, so it
                // reflects the list after expansion.
                adapter.listener.onSectionExpanded(getAdapterPosition());
            } else {
                adapter.collapseSection(section);
                moreButton.setText("\u66f4\u591a");
            }

        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SquareImageView imageView;
        private TextView titleView;
        private ItemActionListener listener;
        private int itemId;

        public ItemViewHolder(View itemView, ItemActionListener listener) {
            super(itemView);
            imageView = (SquareImageView) itemView.findViewById(R.id.squareImageView);
            titleView = (TextView) itemView.findViewById(R.id.tv1);
            this.listener = listener;
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        /**
         * The id is kept for clicks; the image is requested as a 240×240 URL from ImageUrlBuilder,
         * with a fallback drawable if loading fails.
         */
        public void bind(int id, String imageUrl, String title) {
            this.itemId = id;
            Glide.with(imageView.getContext())
                    .load(ImageUrlBuilder.buildUrl(imageUrl, 240, 240))
                    .dontAnimate()
                    .error(R.drawable.ic_lxfm_notification)
                    .into(imageView);
            titleView.setText(title);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(itemId);
        }
    }


    /**
     * One row: position is an index into the ad list or the section's list, viewType picks the
     * holder, and section (0–2) picks the list.
     */
    private static class ListItem {
        public int position;
        public int viewType;
        public int section;

        /**
         * The two-argument form leaves section at 0.
         */
        public ListItem(int position, int viewType) {
            this.position = position;
            this.viewType = viewType;
        }

        public ListItem(int position, int viewType, int section) {
            this(position, viewType);
            this.section = section;
        }
    }

    /**
     * Receives ad clicks by URL, item clicks by id, and the header's adapter position after a
     * section expands.
     */
    public interface ItemActionListener {
        void onAdClick(String url);
        void onItemClick(int id);
        void onSectionExpanded(int position);
    }
}
