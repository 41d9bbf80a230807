/*
 * Shows recommended users as fixed-width cards, each a third of the screen width, followed by a
 * trailing more card. setUsers copies the users and appends a placeholder entry for that card. A
 * card's view type follows the user's followed flag, so toggling follow and refreshing swaps the
 * card to the other style. Clicks are reported as PiazzaFragment.PiazzaEvent posts on the default
 * EventBus, for following a user, opening a user's page or opening the recommendation list.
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

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.PiazzaFragment;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserAdapter extends RecyclerView.Adapter {

    /**
     * Holds the shown users plus, after setUsers, one placeholder User at the end. The caller's
     * list is copied in.
     */
    private List<User> users = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * footerPosition is the list size after the placeholder is added, so the more card sits at
     * footerPosition - 1. It stays 0 until setUsers runs.
     */
    private int initialCount, footerPosition, itemWidth;
    /**
     * A single LayoutParams instance, one third of the screen wide, is set on the container of
     * every card.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;
    private Context context;
    private int followColor;
    private int unfollowColor;

    public RecommendUserAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        initialCount = users.size();
        itemWidth = ((App) context.getApplicationContext()).getScreenWidth() / 3;
        itemLayoutParams=new RelativeLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);

        followColor = context.getResources().getColor(R.color.follow_bg);
        unfollowColor = context.getResources().getColor(R.color.un_follow_bg);
    }

    public void setUsers(List<User> users) {
        this.users.clear();
        this.users.addAll(users);
        // placeholder entry for the trailing "more" item
        this.users.add(new User());
        // Example: 5 users give a list of 6, footerPosition 6, and the more card at position 5.
        footerPosition = this.users.size();

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check runs first, so the placeholder User's followed flag is never read. Type
        // 0 is followed, 1 is not followed and 2 is the more card.
        if (position == footerPosition - 1) {
            return 2;
        } else {
            return getUser(position).getIsFollowed() ? 0 : 1;
        }
    }

    public RecommendUserHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
            case 1:
                view = inflater.inflate(R.layout.recommend_item, viewGroup, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.recommend_item_more, viewGroup, false);
                break;
        }
        RecommendUserHolder holder = new RecommendUserHolder(view, viewType);

        return holder;
    }

    public void bindItem(RecommendUserHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((RecommendUserHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public User getUser(int position) {
        return users.get(position);
    }


    class RecommendUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText;
        TextView infoText;
        TextView followButton;
        CircleImageView avatar;
        RelativeLayout container, moreContainer;
        CircleImageView genderIcon;
        View divider;
        int position;
        User user;
        int type;


        public RecommendUserHolder(View itemView, int type) {
            super(itemView);

            this.type = type;

            // Types 0 and 1 share the card layout and its child views. Type 2 finds only the more
            // container, so its other fields stay null and bind must not touch them.
            switch (type) {
                case 0:
                case 1:
                    container = (RelativeLayout) itemView.findViewById(R.id.con);
                    avatar = (CircleImageView) itemView.findViewById(R.id.img1);
                    genderIcon = (CircleImageView) itemView.findViewById(R.id.gender);
                    nameText = (TextView) itemView.findViewById(R.id.tv1);
                    infoText = (TextView) itemView.findViewById(R.id.tv2);
                    followButton = (TextView) itemView.findViewById(R.id.tv3);
                    divider = itemView.findViewById(R.id.line);

                    // Both the card and its follow button report to this holder's onClick, which
                    // tells them apart by view id.
                    container.setOnClickListener(this);
                    followButton.setOnClickListener(this);
                    container.setLayoutParams(itemLayoutParams);
                    break;
                case 2:
                    moreContainer = (RelativeLayout) itemView.findViewById(R.id.con2);
                    moreContainer.setOnClickListener(this);
                    moreContainer.setLayoutParams(itemLayoutParams);
                    break;
            }
        }

        /**
         * A type 2 holder only stores its position here. Any sex value other than MALE or FEMALE
         * clears the gender icon background.
         */
        void bind(int position) {
            this.position = position;
            // The holder's type was fixed when it was made, so the button style follows the
            // followed flag as it stood when view types were last computed.
            switch (type) {
                case 0:
                    followButton.setText("已关注");
                    followButton.setTextColor(followColor);
                    followButton.setBackgroundResource(R.drawable.followed_round_border);
                    break;
                case 1:
                    followButton.setText("+关注");
                    followButton.setTextColor(unfollowColor);
                    followButton.setBackgroundResource(R.drawable.follow_round_border);
                    break;
            }

            if (type != 2) {
                // user is kept for onClick, so clicks act on the user last bound to this holder.
                user = users.get(position);
                nameText.setText(user.getUserName());
                Glide.with(context).load(user.getHeadImgUrl()).into(avatar);
                switch (user.getSex()) {
                    case MALE:
                        genderIcon.setBackgroundResource(R.drawable.ic_gender_boy);
                        break;
                    case FEMALE:
                        genderIcon.setBackgroundResource(R.drawable.ic_gender_girl);
                        break;
                    default:
                        genderIcon.setBackgroundResource(0);
                        break;
                }
            }

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv3:
                    // The event carries the wanted state even when the login state is invalid and
                    // the local flag is left unchanged. Only a valid login flips the flag and
                    // redraws the list, which also recomputes this card's view type.
                    boolean isFollow = !user.getIsFollowed();

                    if (UserPrefs.isLoginStateValid(context)) {
                        user.setFollowed(isFollow);
                        notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new PiazzaFragment.PiazzaEvent(UiAction.FOLLOW_USERS, user.getId(), isFollow));

                    break;
                case R.id.con:
                    int uId = user.getId();
                    EventBus.getDefault().post(new PiazzaFragment.PiazzaEvent(UiAction.IN_USER_CENTER, uId));
                    break;
                case R.id.con2:
                    // The more card carries no user, so it posts its action with 0 and does not
                    // read user.
                    EventBus.getDefault().post(new PiazzaFragment.PiazzaEvent(UiAction.USER_RECOMMEND, 0));
                    break;
            }

        }
    }


}
