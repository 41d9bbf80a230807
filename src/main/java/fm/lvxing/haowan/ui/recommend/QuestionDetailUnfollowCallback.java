/*
 * After the login check, marks the question as unfollowed and restyles the button as + 关注 with the
 * follow border. It then rewrites the follow count and asks the activity to send the unfollow.
 */
package fm.lvxing.haowan.ui.recommend;

import android.graphics.Color;
import android.widget.TextView;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

class QuestionDetailUnfollowCallback implements BaseActivity.LoginListener {
    final QuestionDetailActivity activity;
    final RecommendEntity entity;
    final TextView followButton;
    final TextView followCountView;

    QuestionDetailUnfollowCallback(QuestionDetailActivity activity, RecommendEntity entity, TextView followButton, TextView followCountView) {
        this.activity = activity;
        this.entity = entity;
        this.followButton = followButton;
        this.followCountView = followCountView;
    }

    @Override
    public void onLogin() {
        // Local state and views change before the request goes out. The count is shown as
        // getWatch().getTotal() holds it, with no decrement here, so a total of 7 shows "7 关注".
        entity.setIsWatched(false);
        followButton.setText("+ 关注");
        followButton.setTextColor(Color.parseColor("#ff5b53"));
        followButton.setBackgroundResource(R.drawable.follow_round_border);
        followCountView.setText(String.format("%d 关注", entity.getWatch().getTotal()));

        activity.unfollowRecommend(entity.getId());
    }
}
