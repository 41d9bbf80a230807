/*
 * Shows one of the user's answers with its agree count and text, and reports the answer id to an
 * IdCallback when the row is tapped.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.model.MyRecommendBean;
import fm.lvxing.haowan.ui.callback.IdCallback;
import fm.lvxing.tejia.R;

/**
 * @desc 我回答问题的内容
 */
public class MyAnswerContentHolder {
    @InjectView(R.id.tv2)
    TextView content;
    @InjectView(R.id.tv1)
    TextView likeSize;

    IdCallback listener;
    /**
     * Zero means no answer bound yet; toAnswerHome sends nothing while it is zero, which also
     * covers an answer whose id is 0.
     */
    int answerId = 0;

    public MyAnswerContentHolder(View view,IdCallback listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

    public void bind(MyRecommendBean item) {
        // %d formats the agree count in the default locale, so 12 shows as "12".
        likeSize.setText(String.format("%d", item.answerEntity.getAgree()));
        answerId = item.answerEntity.getId();
        content.setText(item.answerEntity.getContent());
    }

    @OnClick(R.id.linear1)
    void toAnswerHome() {
        if(answerId != 0){
            listener.onIdChanged(answerId);
        }
    }
}
