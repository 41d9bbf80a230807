/*
 * Shows a question's header: the asker's avatar, the title, follow and answer counts, and a follow
 * button styled by whether the question is watched. bind must run before any click, since both
 * click handlers read the stored RecommendEntity. All user actions and the after-bind hook go to
 * an optional DetailActionListener, and a null listener turns them into no-ops.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

/**
 * 问题详情viewholder
 */
public class QuestionDetailViewHolder {
    @InjectView(R.id.circleImage1)
    CircleImageView mCircleImageView;
    @InjectView(R.id.tv1)
    TextView mQuestion;
    @InjectView(R.id.tv2)
    TextView mFollowCount;
    @InjectView(R.id.tv3)
    TextView mAnswerCount;
    @InjectView(R.id.tv4)
    TextView mFollowBtn;

    private Context context;
    private RecommendEntity recommend;

    private DetailActionListener listener;

    public QuestionDetailViewHolder(Context context, View view, DetailActionListener listener) {
        ButterKnife.inject(this, view);
        this.context = context;
        this.listener = listener;
    }

    public void bind(RecommendEntity recommend) {
        this.recommend = recommend;
        // recommend and its user must be non-null; if the avatar fails to load, default_avatar is
        // shown instead.
        Glide.with(context).load(recommend.getUser().getHeadImgUrl())
                .error(R.drawable.default_avatar).into(mCircleImageView);
        mQuestion.setText(recommend.getTitle());
        mFollowCount.setText(String.format("%d 关注", recommend.getWatch().getTotal()));
        mAnswerCount.setText(String.format("%d 答案", recommend.getAnswer().getTotal()));
        // The button state comes only from isWatched: an unwatched question shows the follow
        // prompt with follow_round_border, and a watched one shows the followed label with
        // followed_round_border.
        if (!recommend.isWatched()) {
            mFollowBtn.setText("+ 关注");
            mFollowBtn.setTextColor(Color.parseColor("#ff5b53"));
            mFollowBtn.setBackgroundResource(R.drawable.follow_round_border);
        } else {
            mFollowBtn.setText("已关注");
            mFollowBtn.setTextColor(Color.parseColor("#cccccc"));
            mFollowBtn.setBackgroundResource(R.drawable.followed_round_border);
        }

        if (listener != null) {
            // This is called last, after every view has its bound content.
            listener.onViewBound(mAnswerCount, mQuestion);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.circleImage1)
    void toUserCenter() {
        if (listener != null) {
            // This sends the asker's user id, not the question id.
            listener.onUserClick(recommend.getUser().getId());
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv4)
    void followQuestion() {
        if (listener != null) {
            // The holder does not restyle the button itself. It passes the entity and both views
            // so the listener can update them.
            if (recommend.isWatched()) {
                listener.onUnfollow(recommend, mFollowBtn, mFollowCount);
            } else {
                listener.onFollow(recommend, mFollowBtn, mFollowCount);
            }
        }
    }

    public interface DetailActionListener {

        public void onUserClick(int userId);

        public void onFollow(RecommendEntity recommend, TextView followBtn, TextView followCount);

        public void onUnfollow(RecommendEntity recommend, TextView followBtn, TextView followCount);

        public void onViewBound(TextView answerCount, TextView title);
    }
}
