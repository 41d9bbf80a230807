/*
 * Shows interest groups as a horizontal list inside a RecyclerView row, with expand and collapse
 * controls. The outer holder sets up a horizontal LinearLayoutManager, a SpacingItemDecoration and
 * an InterestGroupAdapter, and setGroups swaps in a new adapter over the given list. The adapter
 * inflates one InterestItemViewHolder per group and binds its icon, title and formatted count,
 * recording the group id that GroupClickListener reports. Expand, collapse and item clicks all go
 * to the same CoterieListener, and none of them are wired when it is null.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.BottomTextView;
import fm.lvxing.widget.RoundRectImageView;
import fm.lvxing.widget.SingleRowRoundTextView;

import java.util.List;

public class InterestGroupsViewHolder extends RecyclerView.ViewHolder {

    static class InterestItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Written by bindHolder on every bind and read by GroupClickListener when the item is
         * clicked.
         */
        int groupId;

        public InterestItemViewHolder(View itemView, CoterieListener listener) {
            super(itemView);
            this.listener = listener;
            avatar = (RoundRectImageView) itemView.findViewById(R.id.roundRectImageView);
            titleView = (TextView) itemView.findViewById(R.id.tv1);
            countView = (SingleRowRoundTextView) itemView.findViewById(R.id.singleRowRoundTextView);

            // Items are clickable only when a listener is given.
            if (listener != null) {
                itemView.setOnClickListener(createClickListener());
            }
        }

        private RoundRectImageView avatar;
        private TextView titleView;
        private SingleRowRoundTextView countView;
        CoterieListener listener;

        private View.OnClickListener createClickListener() {
            return new GroupClickListener(this);
        }
    }

    static class InterestGroupAdapter extends RecyclerView.Adapter {
        private final LayoutInflater inflater;
        private List<InterestGroupBean> groups;
        private final CoterieListener listener;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder builds only InterestItemViewHolder,
            // whatever the view type.
            bindHolder((InterestItemViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public InterestGroupAdapter(LayoutInflater inflater, List<InterestGroupBean> groups,
                                    CoterieListener listener) {
            this.inflater = inflater;
            this.groups = groups;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // groups is null for the adapter made in the outer constructor, so that adapter shows
            // nothing.
            return groups == null ? 0 : groups.size();
        }

        public InterestItemViewHolder createHolder(ViewGroup parent, int viewType) {

            return new InterestItemViewHolder(
                    inflater.inflate(R.layout.adapter_coterie_interest_item, parent, false),
                    listener);
        }

        public void bindHolder(InterestItemViewHolder holder, int position) {
            InterestGroupBean bean = groups.get(position);
            holder.groupId = bean.getId();

            Glide.with(holder.itemView.getContext())
                    .load(ImageUrlBuilder.buildUrl(bean.getIconUrl(), 240, 240))
                    .into(holder.avatar);

            holder.titleView.setText(bean.getTitle());
            // The total count goes through CommonUtils.formatCount and then gets a fixed text
            // suffix.
            holder.countView.setText(String.format("%s精选", CommonUtils.formatCount(bean
                    .getHaowan()
                    .getTotal())));

        }
    }

    public InterestGroupsViewHolder(View itemView, CoterieListener listener) {
        super(itemView);
        this.listener = listener;

        inflater = LayoutInflater.from(itemView.getContext());

        bottomTextView = (BottomTextView) itemView.findViewById(R.id.bottomTextView);

        expandView = (TextView) itemView.findViewById(R.id.tv2);
        collapseView = (TextView) itemView.findViewById(R.id.tv3);

        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(manager);
        // Keeps this inner list from dispatching nested scroll events to an enclosing scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        // 8dp converted to pixels; at density 2.0 this is 16 px, so the first item's left offset
        // becomes 32 px.
        final int spacing = CommonUtils.dipToPxInt(itemView.getContext(), 8.0F);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, spacing));
        // Built over the still-null interestGroups; setGroups later replaces this adapter rather
        // than updating it.
        adapter = new InterestGroupAdapter(inflater, interestGroups, this.listener);

        recyclerView.setAdapter(adapter);
        manager.scrollToPositionWithOffset(0, 0);

        if (this.listener != null) {
            collapseView.setOnClickListener(createCollapseListener());
            expandView.setOnClickListener(createExpandListener());
        }
    }

    private RecyclerView recyclerView;
    private List<InterestGroupBean> interestGroups;
    private BottomTextView bottomTextView;
    private TextView expandView;
    private TextView collapseView;
    CoterieListener listener;
    private InterestGroupAdapter adapter;
    private final LayoutInflater inflater;

    private View.OnClickListener createCollapseListener() {

        return new CollapseClickListener(this);
    }

    private View.OnClickListener createExpandListener() {
        return new ExpandClickListener(this);
    }

    /**
     * Each call rebuilds the whole list through a new adapter. A null list shows no items, and the
     * adapter works on the list it is given rather than a copy.
     */
    public void setGroups(List<InterestGroupBean> groups) {
        interestGroups = groups;
        adapter = new InterestGroupAdapter(inflater, interestGroups, listener);
        recyclerView.setAdapter(adapter);
    }


    /**
     * onExpandChanged receives true from the expand view and false from the collapse view;
     * onGroupClick receives the bound group id.
     */
    public interface CoterieListener {
        void onExpandChanged(boolean expanded);

        void onGroupClick(int id);
    }
}
