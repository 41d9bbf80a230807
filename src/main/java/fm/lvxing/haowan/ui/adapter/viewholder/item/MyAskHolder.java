/*
 * Shows one question the user asked: its title, follower count, answer count with a colored badge,
 * and a count of new answers that is hidden when there are none. The constructor reads the three
 * format strings and two colors once from the view's context, so bind only formats and sets values
 * per row. A tap on the row reports the bound recommend id to IdCallback.onIdSelected.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.AnswerList;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.model.MyRecommendBean;
import fm.lvxing.haowan.ui.callback.IdCallback;
import fm.lvxing.tejia.R;

/**
 * @desc 我的提问
 */
public class MyAskHolder {
    @InjectView(R.id.tv1)
    TextView answerSize;
    @InjectView(R.id.tv2)
    TextView content;
    @InjectView(R.id.tv3)
    TextView followSize;
    @InjectView(R.id.tv4)
    TextView newAnswerSize;

    /**
     * 0 until bind; toQuestionHome skips the callback while it is 0.
     */
    private int recommendId = 0;
    private String answerSizeFormat;
    private String followSizeFormat;
    private String newAnswerFormat;
    private int whiteColor;
    private int grayColor;

    private IdCallback listener;

    public MyAskHolder(View view, IdCallback listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;

        Context context = view.getContext();
        answerSizeFormat = context.getString(R.string.my_ask_item_answer_size);
        followSizeFormat = context.getString(R.string.my_ask_item_follow_size);
        newAnswerFormat = context.getString(R.string.my_ask_item_new_answer_size);
        whiteColor = context.getResources().getColor(R.color.white);
        grayColor = context.getResources().getColor(R.color.c_gray_77);
    }

    public void bind(MyRecommendBean item) {
        RecommendEntity recommend = item.recommendEntity;
        recommendId = recommend.getId();
        content.setText(recommend.getTitle());
        followSize.setText(String.format(followSizeFormat, recommend.getWatch().getTotal()));
        AnswerList answerList = recommend.getAnswer();
        // A null answer list is shown as a count of 0 through the same format string.
        if (answerList != null) {
            answerSize.setText(String.format(answerSizeFormat, answerList.getTotal()));
        } else {
            answerSize.setText(String.format(answerSizeFormat, 0));
        }
        // The badge style follows the same count: a total of 3 gives white text on the have-answer
        // background, while a total of 0 or a null list gives gray text on the no-answer
        // background. Both branches set both values, so a reused row never keeps the previous
        // item's style.
        if (answerList != null && answerList.getTotal() > 0) {
            answerSize.setTextColor(whiteColor);
            answerSize.setBackgroundResource(R.drawable.my_ask_item_have_answer);
        } else {
            answerSize.setTextColor(grayColor);
            answerSize.setBackgroundResource(R.drawable.my_ask_item_no_answer);
        }
        // The new-answer label is shown only for a positive count and set to GONE otherwise, which
        // also frees its space in the layout.
        if (recommend.getNewAnswers() > 0) {
            newAnswerSize.setVisibility(View.VISIBLE);
            newAnswerSize.setText(String.format(newAnswerFormat, recommend.getNewAnswers()));
        } else {
            newAnswerSize.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.linear1)
    void toQuestionHome() {
        if(recommendId != 0){
            listener.onIdSelected(recommendId);
        }
    }
}
