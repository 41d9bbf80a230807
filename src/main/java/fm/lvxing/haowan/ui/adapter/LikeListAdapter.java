/*
 * Shows the users who liked a post as avatar rows plus a count row. Each User's getType picks the
 * layout: 0 for an avatar, 1 for the count. The count row shows likeCount, not user data, and
 * addLike and removeLike keep the list and the count in step. Tapping an avatar reports that
 * user's id, and tapping the count reports the post id.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.LikeViewHolder> {
    Context context;
    private LayoutInflater inflater;
    private int haowanId;
    private int likeCount;
    private List<User> users = new ArrayList<>();
    private ExploreCallback listener;

    public LikeListAdapter(List<User> users, int likeCount, ExploreCallback listener, int haowanId) {
        // The given users are added to this adapter's own list, so later adds and removes do not
        // touch the caller's list.
        this.users.addAll(users);
        this.likeCount = likeCount;
        this.listener = listener;
        this.haowanId = haowanId;
    }

    @Override
    public void onBindViewHolder(LikeListAdapter.LikeViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void addLike(User user) {
        users.add(0, user);
        likeCount++;
        notifyItemInserted(0);
        // The last row is expected to be the count entry and is rebound to show the new count. For
        // example, 3 avatars plus the count is 4 rows, and after the add row 4 is refreshed.
        notifyItemChanged(getItemCount() - 1);
    }

    public void removeLike(User user) {
        int pos = -1;
        for (User u : users) {
            pos++;
            if (u.getId() == user.getId()) {
                // Only the first user with a matching id is removed. The loop breaks right away,
                // so the list is not changed while it is still being iterated.
                users.remove(pos);
                notifyItemRemoved(pos);
                break;
            }
        }
        // The count drops by one even when no user matched.
        likeCount--;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return getUser(position).getType();
    }

    public LikeViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The inflater and context are taken from the first parent on first use, because the
        // constructor receives no Context.
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_haowan_list_like_item, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_haowan_list_like_more, parent, false);
                break;
        }

        return new LikeViewHolder(view, viewType);
    }

    public void bindHolder(LikeViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public User getUser(int position) {
        return users.get(position);
    }

    class LikeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        int viewType;

        User user;

        CircleImageView avatar;
        TextView countText;

        public LikeViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    avatar = (CircleImageView) itemView.findViewById(R.id.haowan_icon);
                    break;
                case 1:
                    countText = (TextView) itemView.findViewById(R.id.tv1);
                    break;
            }
        }

        void bind(int position) {
            this.position = position;
            user = getUser(position);

            switch (viewType) {
                case 0: {
                    Glide.with(context).load(user.getHeadImgUrl()).into(avatar);
                    avatar.setOnClickListener(this);
                }
                break;
                case 1: {
                    countText.setText(Integer.toString(likeCount));
                    countText.setOnClickListener(this);
                }
                break;
            }
        }

        @Override
        public void onClick(View view) {
            // Dispatch is by view id. Only the avatar and the count text get this listener, in
            // bind.
            switch (view.getId()) {
                case R.id.haowan_icon:
                    listener.onUserClicked(user.getId());
                    break;
                case R.id.tv1:
                    listener.onLikeCountClicked(haowanId);
                    break;
            }
        }
    }
}
