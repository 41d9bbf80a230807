/*
 * Runs after login to toggle the agree vote on an answer. It flips the entity's agreed flag and
 * relabels the agree view. It then calls the activity to send the matching request. When an agree
 * is added while a disagree is set, the disagree is flipped off and relabelled too, and the vote
 * buttons are redrawn.
 */
package fm.lvxing.haowan.ui.recommend;

import android.widget.TextView;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.haowan.BaseActivity;

class AnswerAgreeCallback2 implements BaseActivity.LoginListener {
    final AnswerDetailActivity activity;
    final AnswerEntity answer;
    final TextView agreeView;
    final TextView disagreeView;

    AnswerAgreeCallback2(AnswerDetailActivity activity, AnswerEntity answer, TextView agreeView, TextView disagreeView) {
        this.activity = activity;
        this.answer = answer;
        this.agreeView = agreeView;
        this.disagreeView = disagreeView;
    }

    @Override
    public void onLogin() {
        answer.setAgreed();
        // A positive count shows as a number and zero shows the fixed label; for example, an agree
        // count of 3 shows "3".
        agreeView.setText(answer.getAgree() > 0 ? Integer.toString(answer.getAgree()) : "赞同");
        // The flag is read after the toggle: true means the vote was just added, false means it
        // was withdrawn, which calls operateAnswer.
        if (answer.isAgreed()) {
            activity.agreeAnswer();
            if (answer.isDisagreed()) {
                answer.setDisagreed();
                disagreeView.setText(answer.getDisagree() > 0 ? Integer.toString(answer.getDisagree()) : "反对");
                activity.replyAnswer();
            }
            activity.updateVoteButtons(answer, agreeView, disagreeView);
        } else {
            activity.operateAnswer();
            activity.updateVoteButtons(answer, agreeView, disagreeView);
        }
    }
}
