/*
 * After the login check, marks the question as followed and restyles the button as 已关注 with the
 * followed border. It then rewrites the follow count and asks the activity to send the follow.
 */
package fm.lvxing.haowan.ui.recommend;

import android.graphics.Color;
import android.widget.TextView;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

class QuestionDetailFollowCallback implements BaseActivity.LoginListener {
    final QuestionDetailActivity activity;
    final RecommendEntity entity;
    final TextView followButton;
    final TextView followCountView;

    QuestionDetailFollowCallback(QuestionDetailActivity activity, RecommendEntity entity, TextView followButton, TextView followCountView) {
        this.activity = activity;
        this.entity = entity;
        this.followButton = followButton;
        this.followCountView = followCountView;
    }

    @Override
    public void onLogin() {
        // The screen changes before the request goes out. The count is shown as it stands and is
        // not incremented here, so a total of 12 shows "12 关注".
        entity.setIsWatched(true);
        followButton.setText("已关注");
        followButton.setTextColor(Color.parseColor("#cccccc"));
        followButton.setBackgroundResource(R.drawable.followed_round_border);
        followCountView.setText(String.format("%d 关注", entity.getWatch().getTotal()));

        activity.followRecommend(entity.getId());
    }
}
