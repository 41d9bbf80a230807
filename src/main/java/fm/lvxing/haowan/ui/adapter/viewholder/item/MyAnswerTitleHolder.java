/*
 * Shows the question title above a user's answers and reports its question id through
 * IdCallback.onIdSelected when tapped.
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

public class MyAnswerTitleHolder{
    @InjectView(R.id.tv1)
    TextView title;

    IdCallback listener;
    /**
     * Stays 0 until bind; a tap while it is 0 is ignored, so an unbound holder or a question id of
     * 0 sends nothing.
     */
    int questionId = 0;

    public MyAnswerTitleHolder(View view,IdCallback listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

    public void bind(MyRecommendBean item) {
        questionId = item.questionId;
        title.setText(item.title);
    }
    @OnClick(R.id.tv1)
    void toQuestionHome() {
        if(questionId != 0){
            listener.onIdSelected(questionId);
        }
    }



}
