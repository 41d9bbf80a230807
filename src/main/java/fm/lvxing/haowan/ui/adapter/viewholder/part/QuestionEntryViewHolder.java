/*
 * Shows a compact question entry with its title, follower count and answer count. Taps on it are
 * reported as the question's id to an optional EntryActionListener.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.tejia.R;

/**
 * 问题的简单入口
 */
public class QuestionEntryViewHolder {

    private RecommendEntity recommend;

    @InjectView(R.id.tv1)
    TextView mQuestion;
    @InjectView(R.id.tv2)
    TextView mFollowCount;
    @InjectView(R.id.tv3)
    TextView mAnswerCount;
    @InjectView(R.id.relativeLayout1)
    RelativeLayout mBox;

    private EntryActionListener listener;

    public QuestionEntryViewHolder(View view, EntryActionListener listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

    /**
     * recommend and its watch and answer objects must be non-null, and the entity is kept for the
     * click handler.
     */
    public void bind(RecommendEntity recommend) {
        this.recommend = recommend;
        mQuestion.setText(recommend.getTitle());
        mFollowCount.setText(String.format("%d人关注", recommend.getWatch().getTotal()));
        mAnswerCount.setText(String.format("%d个答案", recommend.getAnswer().getTotal()));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.relativeLayout1)
    void toQuestion() {
        if (listener != null) {
            listener.onQuestionClick(recommend.getId());
        }
    }

    public interface EntryActionListener {
        public void onQuestionClick(int questionId);
    }
}
