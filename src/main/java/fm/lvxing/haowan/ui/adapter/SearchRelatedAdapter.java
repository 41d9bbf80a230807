/*
 * Builds the related-results list for a search: an optional row of users at the top, followed by
 * the matching tags and locations. The first tag uses a header layout. The user row holds its own
 * horizontal RelatedUserAdapter, fed from this adapter's users and moreCount on each bind.
 * getItemViewType and the holder's bind and onClick all subtract one from the position while
 * hasUsers is set, to skip the user row. Tapping a location posts a SearchEvent with 3 and its
 * name, geo and POI id on the default EventBus. Tapping a tag posts 0 and its index.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.model.search.TagLocation;
import fm.lvxing.haowan.ui.SearchHaowanActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.SpaceItemDecoration;

import java.util.ArrayList;

public class SearchRelatedAdapter extends RecyclerView.Adapter {

    private static final int TYPE_USER = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_OTHER = 2;

    private ArrayList<TagLocation> tagLocations = new ArrayList<>();
    private ArrayList<User> users = new ArrayList<>();

    /**
     * Adds one leading row to the count. It is set only by addUsers with a non-empty list and
     * cleared only by clear.
     */
    private boolean hasUsers = false;
    private int moreCount;
    private Context context;
    private int itemSpacing;
    private LayoutInflater inflater;

    public SearchRelatedAdapter(Context context) {
        this.context = context;
        itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.search_haowan_user_spaces_item_decoration);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RelatedViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // For example, hasUsers with 3 tags gives 4 rows, and position 3 shows tag index 2.
        return hasUsers ? tagLocations.size() + 1 : tagLocations.size();
    }

    public TagLocation getTagLocation(int position) {
        return tagLocations.get(position);
    }

    /**
     * Appends to the current tags; null or empty input is ignored without a refresh.
     */
    public void addTags(ArrayList<TagLocation> tags) {
        if (tags != null && tags.size() != 0) {
            tagLocations.addAll(tags);
            notifyDataSetChanged();
        }
    }

    public void addUsers(ArrayList<User> users) {
        if (users != null && users.size() != 0) {
            hasUsers = true;
            // Up to five users are appended as they are. For six or more, only indices 0 to 3 are
            // kept, followed by an extra entry built as new User(2). For example, 8 users become 5
            // entries.
            if (users.size() <= 5) {
                this.users.addAll(users);
            } else {
                this.users.addAll(users.subList(0, 4));
                this.users.add(new User(2));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify; the value reaches the nested adapter the next time the user row is bound.
     */
    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
    }

    /**
     * Empties both lists and drops the user row, so the next search starts from zero rows.
     */
    public void clear() {
        tagLocations.clear();
        users.clear();
        hasUsers = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With users, row 0 is the user row and row 1 the first tag in header style. Without
        // users, the first tag moves up to row 0.
        if (hasUsers) {
            if (position == 0) {
                return TYPE_USER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else {
                return TYPE_OTHER;
            }
        } else {
            return position == 0 ? TYPE_HEADER : TYPE_OTHER;
        }
    }

    public RelatedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_USER:
                view = inflater.inflate(R.layout.search_haowan_item_related_user, null);
                break;
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.search_haowan_item_related_tag, parent, false);
                break;
            case TYPE_OTHER:
                view = inflater.inflate(R.layout.search_haowan_item_tag, parent, false);
                break;
        }
        return new RelatedViewHolder(view, viewType);
    }

    public void bindViewHolder(RelatedViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The views looked up depend on viewType. Only the ones for that type are set, and the rest
     * stay null.
     */
    class RelatedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int viewType;
        int position;

        RecyclerView userList;
        RelatedUserAdapter userAdapter;

        TextView tagText;
        TextView titleText;
        TextView headerText;

        public RelatedViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            switch (viewType) {
                case TYPE_USER:
                    titleText = (TextView) view.findViewById(R.id.tv1);
                    userList = (RecyclerView) view.findViewById(R.id.list2);
                    // Each user-row holder creates its own nested adapter, layout manager and
                    // spacing decoration once. bind then only refreshes the data.
                    userAdapter = new RelatedUserAdapter(context);
                    userList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    userList.addItemDecoration(new SpaceItemDecoration(itemSpacing, 0, itemSpacing, itemSpacing, 0));
                    userAdapter.setMoreCount(moreCount);
                    userList.setAdapter(userAdapter);
                    break;
                case TYPE_HEADER:
                    headerText = (TextView) view.findViewById(R.id.tv2);
                    tagText = (TextView) view.findViewById(R.id.tv1);
                    tagText.setOnClickListener(this);
                    break;
                case TYPE_OTHER:
                    tagText = (TextView) view.findViewById(R.id.tv1);
                    tagText.setOnClickListener(this);
                    break;
            }
        }

        void bind(int position) {
            this.position = position;
            switch (viewType) {
                case TYPE_USER:
                    // Passes this adapter's own users list, so both adapters share one list. The
                    // count is reapplied here because setMoreCount does not notify.
                    userAdapter.setUsers(users);
                    userAdapter.setMoreCount(moreCount);
                    break;
                case TYPE_HEADER:
                    // The header row always shows the first tag; that is the same index the
                    // position offset would give for it.
                    TagLocation tag = tagLocations.get(0);
                    tagText.setText(tag.getName());
                    break;
                case TYPE_OTHER:
                    if (hasUsers) {
                        tagText.setText(tagLocations.get(position - 1).getName());
                    } else {
                        tagText.setText(tagLocations.get(position).getName());
                    }
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            TagLocation tagLocation;
            int index;
            // The user row is skipped by subtracting one, so index is the position within
            // tagLocations. The same index is posted for a tag.
            if (hasUsers) {
                index = position - 1;
                tagLocation = tagLocations.get(index);
            } else {
                index = position;
                tagLocation = tagLocations.get(position);
            }
            // Locations are checked first. An entry that is neither a location nor a tag posts no
            // event.
            if (tagLocation.isLocation()) {
                postLocationEvent(3,
                        tagLocation.getName(), tagLocation.getGeo(), tagLocation.getPoiId());
            } else if (tagLocation.isTag()) {
                postIndexEvent(0, index);
            }
        }

        private void postIndexEvent(int eventId, int position) {
            EventBus.getDefault().post(new SearchHaowanActivity.SearchEvent(eventId, position));
        }

        private void postLocationEvent(int eventId, String name, Geo geo, int id) {
            EventBus.getDefault().post(new SearchHaowanActivity.SearchEvent(eventId, name, geo, id));
        }

    }

}
