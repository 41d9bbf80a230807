/*
 * Shows one answer inside a recommendation row: a divider, the author's avatar, the answer text
 * and the raw agree count. An AnswerItemListener receives taps, with a row tap opening the
 * question and an avatar tap opening the author's page. bind stores both entities and the click
 * handlers read them, so bind must run before any tap.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class AnswerItemViewHolder {

    @InjectView(R.id.tv4)
    TextView mAnswer;
    @InjectView(R.id.tv5)
    TextView mVoteCount;
    @InjectView(R.id.circleImage1)
    CircleImageView mAnswerer;

    /**
     * May be null, in which case both taps do nothing.
     */
    private AnswerItemListener listener;
    @InjectView(R.id.img1)
    ImageView mSplit;

    private Context context;

    private RecommendEntity recommend;
    private AnswerEntity answer;

    public AnswerItemViewHolder(Context context, View view, AnswerItemListener listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
        this.context = context;

    }

    /**
     * noSpilt hides the divider with INVISIBLE, so the divider keeps its space and row heights
     * stay the same.
     */
    public void bind(RecommendEntity recommend, AnswerEntity answer, boolean noSpilt) {
        this.recommend = recommend;
        this.answer = answer;
        mSplit.setVisibility(noSpilt ? View.INVISIBLE : View.VISIBLE);
        Glide.with(context).load(this.answer.getUser().getHeadImgUrl()).error(R.drawable.default_avatar).into(mAnswerer);
        mAnswer.setText(this.answer.getContent());
        // Unlike the other answer holders, the count is printed in full; for example, 1500 shows
        // "1500", not "1.5k".
        mVoteCount.setText(Integer.toString(this.answer.getAgree()));
    }

    @OnClick(R.id.relativeLayout1)
    void toQuestion() {
        if (listener != null) {
            // The question id passed on is the recommendation's id, not the answer's.
            listener.openQuestion(recommend.getId());
        }
    }

    @OnClick(R.id.circleImage1)
    void toUserCenter() {
        if (listener != null) {
            listener.openUserCenter(answer.getUser().getId());
        }
    }

    public interface AnswerItemListener {
        public void openQuestion(int questionId);

        public void openUserCenter(int userId);
    }
}
