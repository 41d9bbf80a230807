/*
 * Shows a list of users, each row with an avatar, a gender badge, a name, a signature and a follow
 * button whose look follows the user's followed flag. Rows are added page by page with addUsers.
 * toggleFollow flips one user's flag and rebinds only that row. Binding stores the row position as
 * the content description of the row and of the button, and makes the adapter their click handler.
 * onClick parses that position back and reports either a row tap or a follow tap to the
 * UserActionListener.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.User;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    private UserActionListener listener;
    private List<User> users;
    private Context context;
    /**
     * Text colors for the two button states, resolved once in the constructor rather than on every
     * bind.
     */
    private int followColor;
    private int unfollowColor;

    static class UserViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        CircleImageView avatar;
        CircleImageView genderIcon;
        TextView followButton;
        TextView nameText;
        TextView signatureText;

        public UserViewHolder(View view) {
            super(view);

            // The inflated view is itself the row's RelativeLayout, so no lookup is needed.
            root = (RelativeLayout) view;
            avatar = (CircleImageView) view.findViewById(R.id.img1);
            genderIcon = (CircleImageView) view.findViewById(R.id.img2);
            followButton = (TextView) view.findViewById(R.id.tv1);
            nameText = (TextView) view.findViewById(R.id.tv2);
            signatureText = (TextView) view.findViewById(R.id.tv3);
        }
    }

    public interface UserActionListener {
        /**
         * Receives the followed flag as it stood before the tap. onClick does not change the flag,
         * so the caller must call toggleFollow to update the row.
         */
        public void onFollowClick(int userId, boolean isFollowed);
        public void onUserClick(int userId);
    }

    public UserListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        users = new ArrayList<>();
        this.context = context;
        unfollowColor = context.getResources().getColor(R.color.un_follow_color);
        followColor = context.getResources().getColor(R.color.follow_color);
    }

    public void setListener(UserActionListener listener) {
        this.listener = listener;
    }

    public void clear() {
        users.clear();
        notifyDataSetChanged();
    }

    public void addUsers(List<User> moreUsers) {
        int offset = users.size();
        users.addAll(moreUsers);
        // Notifies only the appended range. For example, 15 users plus 15 more is an insert of 15
        // at offset 15.
        this.notifyItemRangeInserted(offset, moreUsers.size());
    }

    /**
     * Finds the first user with the given id, flips its followed flag and rebinds only that row.
     * An id not in the list changes nothing.
     */
    public void toggleFollow(int userId) {
        int position = -1;
        User user = null;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getId() == userId) {
                user = users.get(i);
                position = i;
                break;
            }
        }
        if (user != null) {
            user.setFollowed(!user.getIsFollowed());
            notifyItemChanged(position);
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        bindUserHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public UserViewHolder createUserHolder(ViewGroup parent, int viewType) {
        View v =  inflater.inflate(R.layout.search_user_list_item, parent, false);
        return new UserViewHolder(v);
    }

    public void bindUserHolder(UserViewHolder holder, int position) {
        User curUser = users.get(position);

        Glide
                .with(context)
                .load(curUser.getHeadImgUrl())
                .error(R.drawable.default_avatar)
                .into(holder.avatar);

        holder.root.setContentDescription(Integer.toString(curUser.getId()));
        // This position string is what onClick later parses to find the user.
        holder.root.setContentDescription(Integer.toString(position));

        // Users with neither sex value get no gender badge.
        if (curUser.getSex() == User.Sex.FEMALE) {
            holder.genderIcon.setBackgroundResource(R.drawable.ic_gender_girl);
            holder.genderIcon.setVisibility(View.VISIBLE);
        } else if (curUser.getSex() == User.Sex.MALE) {
            holder.genderIcon.setBackgroundResource(R.drawable.ic_gender_boy);
            holder.genderIcon.setVisibility(View.VISIBLE);
        } else {
            holder.genderIcon.setVisibility(View.GONE);
        }

        holder.nameText.setText(curUser.getUserName());
        holder.signatureText.setText(curUser.getSignature());

        Context context = inflater.getContext();
        // The follow button is hidden on the row of the signed-in user, and only while the login
        // state is valid.
        if (UserPrefs.isLoginStateValid(context) && curUser.getId() == UserPrefs.getUserId(context).intValue()) {
            holder.followButton.setVisibility(View.GONE);
        } else if (curUser.getIsFollowed()) {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setTextColor(followColor);
            holder.followButton.setBackgroundResource(R.drawable.followed_round_border);
            holder.followButton.setText("已关注");
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setTextColor(unfollowColor);
            holder.followButton.setBackgroundResource(R.drawable.follow_round_border);
            holder.followButton.setText("关注");
        }
        // The button receives its own clicks, so it needs its own copy of the position.
        holder.followButton.setContentDescription(Integer.toString(position));

        holder.root.setOnClickListener(this);
        holder.followButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        int position;
        try {
            // A description that is not a number, or is a negative number, ends the click with no
            // callback.
            position = Integer.parseInt(v.getContentDescription().toString());
            if (position < 0) return;
        } catch (NumberFormatException e) {
            return;
        }

        User curUser = users.get(position);

        // Dispatches by the clicked view's id: relativeLayout1 reports a user tap, and tv1, the
        // follow button, reports a follow tap.
        switch (v.getId()) {
            case R.id.relativeLayout1:
                listener.onUserClick(curUser.getId());
                break;
            case R.id.tv1:
                listener.onFollowClick(curUser.getId(), curUser.getIsFollowed());
                break;
            default:
                break;
        }
    }
}
