/*
 * Lists up to maxShown voter avatars of one haowan, followed by one cell showing the vote total.
 * setHaowan loads the users, the id and the total. addUser and removeUser change the list and the
 * count, then send row-level notifications so the rows animate. An avatar click reports that
 * user's id, and a count click reports the haowan id, through ExploreCallback.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter helps display haowan vote information in a RecyclerView
 */
public class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.VisitorViewHolder> {

    private List<User> users;
    private Context context;
    private LayoutInflater inflater;
    private final int avatarSize;
    /**
     * Most avatar rows shown; users beyond this are kept in the list but not displayed.
     */
    private final int maxShown;

    private final int spacing;
    /**
     * Shown in the count cell. It comes from the vote total, so it can be larger than the number
     * of users listed.
     */
    private int visitCount;
    private int haowanId;

    ExploreCallback listener;
    public VisitorAdapter(int maxShown, Context context, ExploreCallback listener) {
       this.maxShown = maxShown;
       this.context = context;
       this.inflater = LayoutInflater.from(this.context);
       this.avatarSize = CommonUtils.dipToPxInt(inflater.getContext(), 32.0F);
       this.spacing = CommonUtils.dipToPxInt(inflater.getContext(), 12.0F);
       this.users = new ArrayList<User>();
       this.listener = listener;
    }

    /** Changes the haowan whose vote information is displayed */
    public void setHaowan(Haowan haowan) {
        // A haowan with no vote users yields no rows at all, not even the count cell.
        this.users = haowan.getVote().getUsers();
        this.haowanId = haowan.getId();
        visitCount = haowan.getVote().getTotal();
        this.notifyDataSetChanged();
    }

    /** Removes a user from visitor list */
    public boolean removeUser(int userId) {
        // Matches by id. Only the first match is removed, and an id not in the list returns false
        // with nothing changed.
        int position = -1;
        for (int i = 0; i < users.size(); i++) {
            if (userId == users.get(i).getId()) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            users.remove(position);
            // Only a removal within the first five rows is animated. When five or more users
            // remain, the user shifted into row 4 is reported inserted and row 5 is rebound.
            if (position < 5) {
                this.notifyItemRemoved(position);
                if (users.size() > 4) {
                    this.notifyItemInserted(4);
                    this.notifyItemChanged(5);
                }
            }
            // Update count
            visitCount--;
            // The count cell is always the last row. It is removed with the last user and
            // refreshed after every other count change.
            if (users.isEmpty()) {
                this.notifyItemRemoved(0);
            } else {
                this.notifyItemChanged(getItemCount() - 1);
            }
            return true;
        }
        return false;
    }

    /** Puts a user in visitor list */
    public boolean addUser(User user) {
        // A user already present by id is rejected, leaving both list and count unchanged.
        for (User u : users) {
            if (u.getId() == user.getId()) {
                return false;
            }
        }
        // The newest voter goes first. Once more than five users exist, row 5 (the avatar pushed
        // down from row 4) is reported removed, so the number of avatar rows stays the same.
        this.users.add(0, user);
        this.notifyItemInserted(0);
        if (users.size() > 5) {
            this.notifyItemRemoved(5);
        }
        // Update visit count
        visitCount++;
        // The first user makes the count cell appear at row 1; otherwise the existing last row is
        // just rebound.
        if (users.size() == 1) {
            this.notifyItemInserted(1);
        } else {
            this.notifyItemChanged(getItemCount() - 1);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // With maxShown 5, seven users give 6 rows (5 avatars and the count), three users give 4
        // rows, and no users give 0.
        return users.size() > maxShown ? maxShown + 1 : users.size() > 0 ? users.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row is the count cell (type 0); every earlier row is an avatar (type 1).
        return position < getItemCount() - 1 ? 1 : 0;
    }

    public void bindItem(VisitorViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // Avatar rows map the position straight to the users index.
            holder.bindUser(users.get(position));
        } else {
            holder.setCount(visitCount);
        }
    }

    public VisitorViewHolder createHolder(ViewGroup parent, int viewType) {
        VisitorViewHolder holder;
        if (viewType == 1) {
            // Avatar rows are a bare CircleImageView held between the avatarSize bounds set in the
            // holder.
            CircleImageView imageView = new CircleImageView(inflater.getContext());
            holder = new VisitorViewHolder(imageView, viewType);
        } else {
            holder = new VisitorViewHolder(inflater.inflate(R.layout.inner_visit_count, parent, false),
                    viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VisitorViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public VisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class VisitorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CircleImageView avatarView;
        TextView countView;
        private User user;

        public VisitorViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 1) {
                avatarView = (CircleImageView) itemView;
                avatarView.setImageResource(R.drawable.default_avatar);
                avatarView.setMaxHeight(avatarSize);
                avatarView.setMinimumHeight(avatarSize);
                avatarView.setMaxWidth(avatarSize);
                avatarView.setMinimumWidth(avatarSize);
                // Click listeners are attached only when a callback was passed to the constructor.
                if (listener != null) {
                    avatarView.setOnClickListener(this);
                }
            } else {
                countView = (TextView) itemView.findViewById(R.id.tv1);
                if (listener != null) {
                    itemView.setOnClickListener(this);
                }
            }

        }

        /**
         * Keeps the user so a click can report its id; a failed load falls back to the default
         * avatar.
         */
        public void bindUser(User data) {
            this.user = data;
            Glide.with(context)
                    .load(data.getHeadImgUrl())
                    .error(R.drawable.default_avatar)
                    .into(avatarView);
        }

        public void setCount(int count) {
            countView.setText(Integer.toString(count));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Only avatar rows are CircleImageView, so any other clicked view is the count
                // cell.
                if (v instanceof CircleImageView) {
                    listener.onUserClicked(user.getId());
                } else {
                    listener.onLikeCountClicked(haowanId);
                }
            }
        }
    }

}
