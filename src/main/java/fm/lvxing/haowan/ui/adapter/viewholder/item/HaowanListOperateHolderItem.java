/*
 * Drives the like, comment and share bar of a list item and keeps three records of the like in
 * step: the part's voted flag, the LikeListAdapter of likers, and the Vote's user list and total.
 * A like tap first requires a valid login. It then builds the current user from UserPrefs and
 * updates all three records around the callback call. Comment and share taps only forward partId.
 * context, part, vote, userAdapter and listener must be set before any tap.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.Vote;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.adapter.LikeListAdapter;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

public class HaowanListOperateHolderItem {

    @InjectView(R.id.tv1)
    TextView mLike;
    @InjectView(R.id.tv2)
    TextView mComment;
    @InjectView(R.id.tv3)
    TextView mShare;
    @InjectView(R.id.list)
    RecyclerView mList;

    Drawable likedIcon;
    Drawable unlikedIcon;
    int likedColor;
    int unlikedColor;

    HaowanPartBean part;
    int partId;
    Vote vote;
    LikeListAdapter userAdapter;
    ExploreCallback listener;
    User currentUser;

    Context context;

    @OnClick(R.id.tv1)
    void like() {

        // Without a valid login, nothing local changes and only onLoginRequired is called.
        if (!UserPrefs.isLoginStateValid(context)) {
            listener.onLoginRequired();
        }
        else {
            // Built fresh on each tap from stored preferences; its id is what later matches
            // entries in vote's user list.
            currentUser = new User(UserPrefs.getUserId(context).intValue(), UserPrefs.getNickname(context), UserPrefs.getAvatarAddress(context));
            // process local like list, and vote/unvote states
            boolean liked = !part.isVoted();
            part.setIsVoted(liked);
            applyLikeState(liked);

            if (liked) {
                if (mList.getVisibility() != View.VISIBLE)
                    mList.setVisibility(View.VISIBLE);
                userAdapter.addLike(currentUser);
                listener.onLikeClicked(partId);
                // The new liker goes to index 0 and the total rises by one. Example: a vote with 2
                // users reaches total 3, with this user first.
                vote.getUsers().add(0, currentUser);
                vote.setTotal(vote.getTotal() + 1);
            }
            else {
                userAdapter.removeLike(currentUser);
                listener.onUnlikeClicked(partId);
                User victim = null;
                // The loop keeps the last user whose id matches, so if the same id appeared twice
                // only that last copy would be removed.
                for (User u : vote.getUsers()) {
                    if (u.getId() == currentUser.getId())
                        victim = u;
                }
                // The total drops only when a match was found, so if the user was absent, the
                // total and list visibility stay as they were. Example: total 1 holding this user
                // goes to 0, and the list is then hidden.
                if (victim != null) {
                    vote.getUsers().remove(victim);
                    vote.setTotal(vote.getTotal() - 1);
                }
                if (vote.getTotal() == 0) {
                    mList.setVisibility(View.GONE);
                }
            }
        }
    }

    void applyLikeState(boolean like) {
        if (like) {
            mLike.setText("已赞");
            mLike.setTextColor(likedColor);
            mLike.setCompoundDrawables(likedIcon, null, null, null);
        }
        else {
            mLike.setText("赞");
            mLike.setTextColor(unlikedColor);
            mLike.setCompoundDrawables(unlikedIcon, null, null, null);
        }
    }

    @OnClick(R.id.tv2)
    void comment() {
        listener.onCommentClicked(partId);
    }

    @OnClick(R.id.tv3)
    void share() {
        listener.onShareClicked(partId);
    }

}
