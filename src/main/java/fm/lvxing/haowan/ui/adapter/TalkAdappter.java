/*
 * Shows a conversation as a RecyclerView list of TalkItemEntity, with one layout for the current
 * user's messages and another for everyone else's. The list holds loadedCount loaded items at the
 * front, followed by items added locally through addItem. appendItems drops that local tail and
 * replaces it with freshly loaded items, while prependItems inserts items at the top. getFirstId
 * and getLastId return the ids of the first item and the last loaded item, and removeItem and
 * refreshItem find items by equals. Taps and long presses go to an OnTalkActionListener, which
 * must be set before holders are created.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.TalkItemEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TalkAdappter extends RecyclerView.Adapter<TalkAdappter.ViewHolder> {

    private List<TalkItemEntity> items;
    private LayoutInflater inflater;
    private Context context;
    private long currentUserId;
    private OnTalkActionListener listener;
    /**
     * Number of leading items that came from loading. Items after this index were added with
     * addItem.
     */
    private int loadedCount;

    public TalkAdappter(Context context, long userId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        currentUserId = userId;
    }

    public void setListener(OnTalkActionListener listener) {
        this.listener = listener;
    }

    /**
     * Reverses newItems in place, which changes the caller's list order, then inserts them at the
     * top and counts them as loaded. An empty list changes nothing.
     */
    public void prependItems(List<TalkItemEntity> newItems) {
        if (newItems.size() > 0) {
            Collections.reverse(newItems);
            items.addAll(0, newItems);
            loadedCount += newItems.size();
            notifyItemRangeInserted(0, newItems.size());
        }
    }

    public void updateFirstItemId(int id) {
        // Acts only when the list holds exactly one item.
        if (items.size() == 1) {
            items.get(0).setId(id);
        }
    }

    public void appendItems(List<TalkItemEntity> newItems) {
        // Items past loadedCount were added locally and are replaced by the loaded ones.
        int diff = 0;
        // E.g. 10 items, loadedCount 8 and 3 new items: diff is 2, the list is cut to 8 and grows
        // to 11, rows 8–9 are reported changed, one row is inserted at 10, and loadedCount becomes
        // 11. With one new item instead, row 9 is reported removed.
        if (loadedCount != items.size()) {
            diff = items.size() - loadedCount;
            items = items.subList(0, loadedCount);
        }

        items.addAll(newItems);
        if (diff > 0) {
            notifyItemRangeChanged(loadedCount, diff);
        }
        int growCount = newItems.size() - diff;
        if (growCount > 0) {
            int growStart = diff + loadedCount;
            notifyItemRangeInserted(growStart, growCount);
        } else if (growCount < 0) {
            notifyItemRangeRemoved(loadedCount + newItems.size(), -growCount);
        }

        loadedCount = items.size();
    }

    public long getFirstId() {
        // Returns 0 when the list is empty.
        return items.size() > 0 ? items.get(0).getId() : 0;
    }

    public long getLastId() {
        // Uses the last loaded item and skips local ones; returns 0 when nothing is loaded.
        return loadedCount > 0 ? items.get(loadedCount - 1).getId() : 0;
    }

    /**
     * Appends after the loaded items without raising loadedCount, so the next appendItems replaces
     * it.
     */
    public void addItem(TalkItemEntity item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(TalkItemEntity item) {
        // The match uses TalkItemEntity.equals through indexOf. An item that is not found is
        // ignored. Only a loaded item lowers loadedCount; a local one sits past it.
        int index = indexOfItem(item);
        if (index > -1) {
            items.remove(index);
            if (index < loadedCount) {
                loadedCount -= 1;
            }
            notifyItemRemoved(index);
        }
    }

    public void refreshItem(TalkItemEntity item) {
        int index = indexOfItem(item);
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    private int indexOfItem(TalkItemEntity item) {
        return items.indexOf(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view;
        // View type 0 comes from getItemViewType and means the message's user id equals
        // currentUserId.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.my_talk_layout, parent, false);
            holder = new ViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.other_talk_layout, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TalkItemEntity item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemViewType(int position) {

        TalkItemEntity item = items.get(position);
        return item.getUser().getId() == currentUserId ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @InjectView(R.id.tv3)
        TextView content;

        @InjectView(R.id.tv1)
        TextView name;

        @InjectView(R.id.circleImage1)
        CircleImageView thumb;

        @InjectView(R.id.tv2)
        TextView timer;

        RelativeLayout root;

        TalkItemEntity talk;


        public ViewHolder(View root) {
            super(root);
            ButterKnife.inject(this, root);
            this.root = (RelativeLayout) root;
            // The listener is read when the holder is built, so holders created before setListener
            // never get click handlers.
            if (listener != null) {
                this.root.setOnLongClickListener(this);
                thumb.setOnLongClickListener(this);
                thumb.setOnClickListener(this);
            }
        }

        public void bind(TalkItemEntity item) {
            this.talk = item;
            // The background is reset on each bind because onLongClick darkens it and holders are
            // recycled.
            root.setBackgroundColor(Color.parseColor("#f4f4f4"));

            name.setText(item.getUser().getUserName());
            content.setText(item.getFormatedContent());

            // Falls back to the default avatar drawable when the avatar fails to load.
            Glide.with(context).load(item.getUser().getHeadImgUrl()).error(R.drawable.default_avatar).into(thumb);
            timer.setText(item.getTimeDescription());
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onUserClicked(talk.getUser().getId());
            }
        }

        @Override
        public boolean onLongClick(View view) {

            if (listener == null) {
                return false;
            }

            // Own messages with isAddNow true use up the long press with no highlight and no
            // callback. Other users' messages go to onOtherTalkLongPressed. Returning true keeps a
            // normal click from following.
            if (talk.getUser().getId() == currentUserId) {
                if (!talk.isAddNow()) {
                    root.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    listener.onOwnTalkLongPressed(talk);
                }
            }

            if (talk.getUser().getId() != currentUserId) {
                listener.onOtherTalkLongPressed(talk);
            }
            return true;
        }
    }

    public interface OnTalkActionListener {
        void onOwnTalkLongPressed(TalkItemEntity talk);
        void onOtherTalkLongPressed(TalkItemEntity talk);
        void onUserClicked(int userId);
    }
}
