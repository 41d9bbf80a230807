/*
 * Lays out a search screen's RecyclerView as a history header, up to four past queries, then a tag
 * header and one row holding every tag. getItemCount and getItemViewType derive this layout from
 * the history and tags lists, and onCreateViewHolder and onBindViewHolder pick HeaderHolder,
 * SearchItemHolder or TagGroupHolder for view types 0, 1 and 2. setTags and removeHistory change
 * the lists and send matching RecyclerView change notifications. Clicks reach the shared
 * SearchCallback, which must be set with setListener before holders are created, because each
 * holder copies it at construction.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CustomTagFlowGroupView;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Only the first four history entries get rows; the rest stay in the list and come into view
     * as earlier ones are removed.
     */
    private final int maxVisibleHistory = 4;

    private List<String> history;
    private List<ExploreTagEntity> tags;
    private String userName;

    private SearchCallback listener;

    public GlobalSearchAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so removeHistory edits that same list; null
        // becomes an empty list.
        history = items;
        if (history == null) {
            history = new ArrayList<>();
        }
        tags = new ArrayList<>();
    }

    public void setListener(SearchCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tags and the name shown in the tag header; null counts as no tags. When tags
     * exist, the last two positions (tag header and tag group) are reported as inserted.
     */
    public void setTags(List<ExploreTagEntity> tags, String name) {
        this.tags = tags;
        this.userName = name;
        if (tags == null) {
            this.tags = new ArrayList<>();
        }

        if (this.tags.size() > 0) {
            int count = 2;
            notifyItemRangeInserted(getItemCount() - count, count);
        }
    }

    public boolean isHistoryItem(int position) {
        return position > 0 && getItemViewType(position) == 0;
    }

    /**
     * Finds the first equal entry. Its adapter position is pos + 1 because the header sits at 0.
     */
    public void removeHistory(String history) {
        int pos = -1;
        for (int i = 0; i < this.history.size(); i++) {
            if (this.history.get(i).equals(history)) {
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            this.history.remove(history);
            notifyItemRemoved(pos + 1);
            // Removing the first entry rebinds the new position 1 so its divider gets hidden.
            if (pos == 0) {
                notifyItemChanged(1);
            }

            // E.g. with five entries and one removed, four remain and four rows still show, so the
            // entry that slides up is reported as inserted at position 4. With no entries left,
            // the history header is removed and position 0 is rebound.
            if (this.history.size() >= maxVisibleHistory) {
                notifyItemInserted(maxVisibleHistory);
            } else if (this.history.size() == 0) {
                notifyItemRemoved(0);
                notifyItemChanged(0);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // E.g. three history entries plus tags give 1 + 3 + 2 = 6 rows; six entries give 1 + 4 = 5
        // rows before any tags.
        if (history.size() > 0) {
            int size = Math.min(history.size(), maxVisibleHistory);
            count = size + 1;
        }

        if (tags.size() > 0) {
            count += 2;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        // With three entries and tags: 0 is the history header, 1–3 are history rows (type 1), 4
        // falls through to the default type 0 and becomes the tag header, and 5, the last
        // position, gets type 2. Without history, 0 is the tag header and 1 is the tag group.
        if (position == 0) {
            viewType = 0;
        } else if (history.size() > 0 && Math.min(history.size(), maxVisibleHistory) >= position) {
            viewType = 1;
        } else {
            if (position >= getItemCount() - 1) {
                // tag item
                viewType = 2;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // History rows are offset by one for the header, so position 1 binds history.get(0).
        if (viewType == 0) {
            // Only a header at position 0 while history exists shows the fixed history title. Any
            // other header, such as the tag header, shows userName followed by a suffix.
            String header = position == 0 && history.size() > 0 ? "搜索历史" : String.format("%s的",
                    userName);
            ((HeaderHolder) holder).setText(header);
        } else if (viewType == 1) {
            ((SearchItemHolder) holder).bind(history.get(position - 1), position);
        } else if (viewType == 2) {
            ((TagGroupHolder) holder).setTags(tags);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than 0 and 2 gets the history-item layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.adapter_global_search_header, parent, false);
            holder = new HeaderHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.adapter_global_search_tag_group, parent, false);
            holder = new TagGroupHolder(view, listener);
        } else {
            View view = inflater.inflate(R.layout.adapter_global_search_item, parent, false);
            holder = new SearchItemHolder(view, listener);
        }
        return holder;
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView text;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header layout's root view is itself the TextView.
            text = (TextView) itemView;
        }

        public void setText(String header) {
            text.setText(header);
        }
    }

    static class SearchItemHolder extends RecyclerView.ViewHolder {
        TextView text;
        private ImageView deleteIcon;
        private View divider;
        SearchCallback listener;

        public SearchItemHolder(View itemView, SearchCallback listener) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv1);
            deleteIcon = (ImageView) itemView.findViewById(R.id.img1);
            divider = itemView.findViewById(R.id.view1);
            this.listener = listener;

            // Click handlers are wired only when a callback existed at creation; a later bind
            // never adds them.
            if (listener != null) {
                text.setOnClickListener(createTextClickListener());
                deleteIcon.setOnClickListener(createDeleteClickListener());
            }
        }

        public void bind(String data, int position) {
            text.setText(data);

            // The first history row, at position 1, hides its divider; every other row shows it.
            int showDividerPosition = 1;
            if (position == showDividerPosition) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        private View.OnClickListener createTextClickListener() {
            return new CopyTextClickListener(this);
        }

        private View.OnClickListener createDeleteClickListener() {
            return new ShareTextClickListener(this);
        }
    }

    private static class TagGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CustomTagFlowGroupView tagGroup;
        private SearchCallback listener;

        public TagGroupHolder(View itemView, SearchCallback listener) {
            super(itemView);
            this.listener = listener;
            // The tag group layout's root is the flow group itself.
            tagGroup = (CustomTagFlowGroupView) itemView;
        }

        public void setTags(List<ExploreTagEntity> services) {

            // Clears the views from any earlier bind, then adds one TextView per tag in list
            // order.
            tagGroup.removeAllViews();
            LayoutInflater flater = LayoutInflater.from(tagGroup.getContext());

            for (ExploreTagEntity entity : services) {
                TextView text = (TextView) flater.inflate(R.layout.adapter_global_search_tag_item,
                        tagGroup, false);

                text.setText(entity.getName());

                if (listener != null) {
                    text.setOnClickListener(this);
                }

                tagGroup.addView(text);
            }
        }

        @Override
        public void onClick(View view) {
            // The tag's displayed name is what reaches onTagClick.
            TextView text = (TextView) view;
            listener.onTagClick(text.getText().toString());
        }
    }

    public interface SearchCallback {
        void onHistoryClick(String payload);

        void onHistoryRemove(String payload);

        void onTagClick(String payload);
    }
}
