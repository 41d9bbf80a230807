/*
 * Keeps a near-list action row in step with the user's like. Each tap on tv1 flips the part's
 * voted flag, restyles the like view, moves a local count and tells the callback. Comment and
 * share taps only forward partId.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

public class HaowanListNearOperateHolderItem {

    @InjectView(R.id.tv1)
    TextView mLike;
    @InjectView(R.id.tv2)
    TextView mComment;
    @InjectView(R.id.tv3)
    TextView mShare;

    Drawable likedIcon;
    Drawable unlikedIcon;
    private int likedColor;
    private int unlikedColor;

    HaowanPartBean part;
    int partId;
    /**
     * The count moves by one per tap and is not clamped, so it stays correct only if it starts in
     * step with part.isVoted(). Example: at 5 and unvoted, a tap gives 6 and calls onLikeClicked,
     * and a second tap gives 5 and calls onUnlikeClicked.
     */
    int likeCount;
    ExploreCallback listener;

    @OnClick(R.id.tv1)
    void like() {
        boolean liked = !part.isVoted();
        part.setIsVoted(liked);
        applyLikeState(liked);
        if (liked) {
            likeCount++;
            listener.onLikeClicked(partId);
        }
        else {
            likeCount--;
            listener.onUnlikeClicked(partId);
        }
        mLike.setText(Integer.toString(likeCount));
    }

    /**
     * setCompoundDrawables draws the icons with their existing bounds, so likedIcon and
     * unlikedIcon need bounds set before they are supplied.
     */
    private void applyLikeState(boolean like) {
        if (like) {
            mLike.setTextColor(likedColor);
            mLike.setCompoundDrawables(likedIcon, null, null, null);
        }
        else {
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
