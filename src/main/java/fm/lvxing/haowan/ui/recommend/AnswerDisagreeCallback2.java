/*
 * Runs after login to toggle the disagree vote on an answer, mirroring the agree callback. It
 * flips the disagreed flag and relabels the disagree view. When a disagree is added while an agree
 * is set, the agree is flipped off, relabelled and operateAnswer is called. Either branch ends by
 * redrawing the vote buttons.
 */
package fm.lvxing.haowan.ui.recommend;

import android.widget.TextView;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.haowan.BaseActivity;

class AnswerDisagreeCallback2 implements BaseActivity.LoginListener {
    final AnswerDetailActivity activity;
    final AnswerEntity answer;
    final TextView disagreeView;
    final TextView agreeView;

    AnswerDisagreeCallback2(AnswerDetailActivity activity, AnswerEntity answer, TextView disagreeView, TextView agreeView) {
        this.activity = activity;
        this.answer = answer;
        this.disagreeView = disagreeView;
        this.agreeView = agreeView;
    }

    @Override
    public void onLogin() {
        answer.setDisagreed();
        disagreeView.setText(answer.getDisagree() > 0 ? Integer.toString(answer.getDisagree()) : "反对");
        // The flag is read after the toggle: true means the disagree was just added, false means
        // it was withdrawn, which calls replyAnswer.
        if (answer.isDisagreed()) {
            activity.disagreeAnswer();
            if (answer.isAgreed()) {
                answer.setAgreed();
                agreeView.setText(answer.getAgree() > 0 ? Integer.toString(answer.getAgree()) : "赞同");
                activity.operateAnswer();
            }
            activity.updateVoteButtons(answer, agreeView, disagreeView);
        } else {
            activity.replyAnswer();
            activity.updateVoteButtons(answer, agreeView, disagreeView);
        }
    }
}
