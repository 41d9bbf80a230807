/*
 * Shows interest groups in a RecyclerView, with a loading row of type 1 after them while more may
 * follow. The list holds GroupItem wrappers: type 0 carries a group bean, type 1 carries none and
 * marks the loading row. addGroups splices each new batch in before that row and drops it when
 * hasMore is 0, and the view type decides which layout is inflated and whether views are bound.
 * Tapping a group posts FindInterestGroupActivity.GroupIdEvent with its id on the default
 * EventBus.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.haowan.ui.coterie.FindInterestGroupActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class FindInterestGroupAdapter extends RecyclerView.Adapter<FindInterestGroupAdapter.ViewHolder> {

    Context context;
    /**
     * A format with one %s, filled with the formatted haowan total for the sum text, not the
     * title.
     */
    String titleFormat = "%s精选";
    LayoutInflater inflater;
    List<GroupItem> items = new ArrayList<>();

    public FindInterestGroupAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // type 1 is the trailing loading item
        items.add(new GroupItem(1));
    }

    public void addGroups(List<InterestGroupBean> groups, int hasMore) {
        // take the loading item off the end, append the groups, then put it back if needed
        GroupItem loading = items.remove(items.size() - 1);
        // old is the count of rows left after the last one is taken off, which is also the index
        // that last row had.
        int old = items.size();
        for (InterestGroupBean bean: groups) {
            items.add(new GroupItem(0, bean));
        }
        if (hasMore != 0) items.add(loading);
        // For example, 10 groups plus loading make 11 items. Adding 5 with hasMore set gives old
        // 10 and size 16, so count 6: row 10, where the loading item was, now holds the first new
        // group, and 5 rows are inserted at 11 to 15. With nothing added and hasMore 0, count is
        // 0 and everything is refreshed.
        int count = items.size() - old;
        // With 10 groups, 5 new ones and hasMore 0, old is 10 and count 5: row 10 changes from
        // loading to a group and 4 rows are inserted at 11. With no groups and hasMore set, count
        // is 1 and only row 10 is reported changed.
        if (count > 0) {
            notifyItemChanged(old);
            notifyItemRangeInserted(old + 1, count - 1);
        } else
            notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_find_interest_group, null);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_loading, null);
                break;
            default:
                break;
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class GroupItem {
        /**
         * 0 for a group row with a bean, 1 for the loading row, whose bean stays null.
         */
        int type;
        InterestGroupBean bean;

        public GroupItem(int type) {
            this.type = type;
        }

        public GroupItem(int type, InterestGroupBean bean) {
            this.type = type;
            this.bean = bean;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.roundRectImageView) RoundRectImageView cover;
        @InjectView(R.id.tv1) TextView title;
        @InjectView(R.id.tv2) TextView sum;

        GroupItem item;
        int viewType;
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // The loading row gets no injection, so its view fields stay null and no tap handler
            // is attached to it.
            if (viewType != 1) {
                ButterKnife.inject(this, itemView);
            }
        }

        void bind(GroupItem item) {
            this.item = item;
            // Only group rows fill their views; binding a loading row just records the item.
            if (viewType == 0) {
                Glide.with(context).load(item.bean.coverUrl).into(cover);
                title.setText(item.bean.getTitle());
                sum.setText(String.format(titleFormat, CommonUtils.formatCount(item.bean.getHaowan().getTotal())));
            }
        }

        @OnClick(R.id.relativeLayout1)
        void toDetail() {
            EventBus.getDefault().post(new FindInterestGroupActivity.GroupIdEvent(item.bean.getId()));
        }
    }
}
