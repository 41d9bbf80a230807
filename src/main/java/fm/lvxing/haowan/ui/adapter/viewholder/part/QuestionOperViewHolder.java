/*
 * Labels the answer button in a question detail and forwards taps, with the question's id, title
 * and answered flag, to an optional AnswerActionListener.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.tejia.R;

/**
 * 问题详情中的操作区ViewHolder
 */
public class QuestionOperViewHolder {

    @InjectView(R.id.button)
    TextView mToAnswer;


    private RecommendEntity recommend;

    private AnswerActionListener listener;

    public QuestionOperViewHolder(View view, AnswerActionListener listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

    public void bind(RecommendEntity recommend) {
        this.recommend = recommend;
        // There are three states. An answered question gets the answered label in #cccccc. An
        // unanswered one with an answer total of 0 gets the first-answer prompt. Any other gets
        // the general prompt, and both prompts use #ff5b53.
        if (recommend.isAnswered()) {
            mToAnswer.setText("我回答过");
            mToAnswer.setTextColor(Color.parseColor("#cccccc"));
        } else {
            if (recommend.getAnswer().getTotal() == 0) {
                mToAnswer.setText("我来第一个回答");
                mToAnswer.setTextColor(Color.parseColor("#ff5b53"));
            } else {
                mToAnswer.setText("我来回答");
                mToAnswer.setTextColor(Color.parseColor("#ff5b53"));
            }
        }

    }


    @SuppressWarnings("unused")
    @OnClick(R.id.button)
    void toAnswer() {
        // This reads the entity stored by bind, so bind must come first; a null listener makes the
        // tap a no-op.
        if (listener != null) {
            listener.onAnswerClick(recommend.getId(), recommend.getTitle(), recommend.isAnswered());
        }
    }

    public interface AnswerActionListener {
        public void onAnswerClick(int questionId, String title, boolean isAnswered);
    }
}
