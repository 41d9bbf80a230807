/*
 * Runs once the login check passes for a disagree tap on an answer. It flips the answer's disagree
 * state and redraws its count, then asks the activity to send a disagree or cancel-disagree
 * request and refresh that answer's view.
 */
package fm.lvxing.haowan.ui.recommend;

import android.widget.TextView;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.haowan.BaseActivity;

class AnswerDisagreeCallback implements BaseActivity.LoginListener {
    final QuestionDetailActivity activity;
    final AnswerEntity answer;
    final TextView disagreeButton;
    final TextView agreeButton;

    AnswerDisagreeCallback(QuestionDetailActivity activity, AnswerEntity answer, TextView disagreeButton, TextView agreeButton) {
        this.activity = activity;
        this.answer = answer;
        this.disagreeButton = disagreeButton;
        this.agreeButton = agreeButton;
    }

    @Override
    public void onLogin() {
        // The isDisagreed test below reads the state this call leaves behind, so the call must
        // stay ahead of that test.
        answer.setDisagreed();
        // A count of 0 or less shows the word 反对 in place of a number, while a count of 5 shows
        // "5".
        disagreeButton.setText(answer.getDisagree() > 0 ? Integer.toString(answer.getDisagree()) : "反对");

        if (answer.isDisagreed()) {
            activity.disagreeAnswer(answer.getId());

            // Disagreeing must not leave the answer agreed as well, so an existing agree is
            // switched off locally, its count is redrawn, and it is cancelled through the
            // activity.
            if (answer.isAgreed()) {
                answer.setAgreed();
                agreeButton.setText(answer.getAgree() > 0 ? Integer.toString(answer.getAgree()) : "赞同");
                activity.cancelAgree(answer.getId());
            }

            activity.updateAnswerView(answer, agreeButton, disagreeButton);
        } else {
            activity.cancelDisagree(answer.getId());
            activity.updateAnswerView(answer, agreeButton, disagreeButton);
        }
    }
}
