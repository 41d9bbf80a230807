/*
 * Shows a list of users in a RecyclerView, one row per user, each built from the adapter_ask_geek
 * layout. Callers fill the list through updateUsers, which takes entities and keeps only their
 * users, or through updateUserList, which takes users directly. Both either replace the whole list
 * or append to it. Each row holder passes its view, the inflater's context and the current
 * listener to an AskGeekViewHolder, which does the binding, so setListener should run before any
 * rows are created.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserEntity;
import fm.lvxing.haowan.ui.adapter.viewholder.part.AskGeekViewHolder;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答，问题回答者
 */
public class AskGeekAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: the callers' lists are copied into this list, not kept.
     */
    private List<User> users;
    private AskGeekListener listener;


    public AskGeekAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        users = new ArrayList<>();
    }

    public void setListener(AskGeekListener listener) {
        this.listener = listener;
    }

    /**
     * update user list from user entities
     *
     * @param list  entities whose users are shown
     * @param reset replace the current users instead of appending
     */
    public void updateUsers(List<UserEntity> list, boolean reset) {
        // One user per entity, in the same order, so the appended count equals list.size(). A null
        // list throws here, in the for-each loop.
        List<User> users = new ArrayList<>();
        for (UserEntity e : list) {
            users.add(e.getUser());
        }
        if (reset) {
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        } else {
            // Example: with 4 users shown and 3 entities added, start is 4 and rows 4 to 6 are
            // reported as inserted.
            int start = this.users.size();
            this.users.addAll(users);

            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * update user list
     *
     * @param list  users to show
     * @param reset replace the current users instead of appending
     */
    public void updateUserList(List<User> list, boolean reset) {
        if (reset) {
            this.users.clear();
            this.users.addAll(list);
            notifyDataSetChanged();
        } else {
            int start = this.users.size();
            this.users.addAll(list);

            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * get item count
     */
    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * bind viewHolder
     */
    public void bindItem(AskGeekHolder holder, int position) {
        holder.bindUser(users.get(position));
    }

    /**
     * create holder
     */
    public AskGeekHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        return new AskGeekHolder(inflater.inflate(R.layout.adapter_ask_geek, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds AskGeekHolder instances.
        bindItem((AskGeekHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }


    class AskGeekHolder extends RecyclerView.ViewHolder {

        private AskGeekViewHolder geekHolder;

        public AskGeekHolder(View view) {
            super(view);

            if (geekHolder == null) {
                // The listener is read once, here, so a later setListener call reaches only
                // holders created after it.
                geekHolder = new AskGeekViewHolder(inflater.getContext(), view, listener);
            }
        }

        public void bindUser(User user) {
            geekHolder.bind(user);
        }

    }

    /**
     * Callers implement this to receive the row actions declared by
     * AskGeekViewHolder.AskGeekListener.
     */
    public interface AskGeekListener extends AskGeekViewHolder.AskGeekListener {
    }
}
