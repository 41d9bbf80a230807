/*
 * Runs once the login check passes for an agree tap on an answer. It flips the answer's agree
 * state and redraws its count, then asks the activity to send an agree or cancel-agree request and
 * refresh that answer's view.
 */
package fm.lvxing.haowan.ui.recommend;

import android.widget.TextView;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.haowan.BaseActivity;

class AnswerAgreeCallback implements BaseActivity.LoginListener {
    final QuestionDetailActivity activity;
    final AnswerEntity answer;
    final TextView agreeButton;
    final TextView disagreeButton;

    AnswerAgreeCallback(QuestionDetailActivity activity, AnswerEntity answer, TextView agreeButton, TextView disagreeButton) {
        this.activity = activity;
        this.answer = answer;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
    }

    @Override
    public void onLogin() {
        // The isAgreed test below reads the state this call leaves behind, so the call must stay
        // ahead of that test.
        answer.setAgreed();
        // A count of 0 or less shows the word 赞同 in place of a number, while a count of 3 shows
        // "3".
        agreeButton.setText(answer.getAgree() > 0 ? Integer.toString(answer.getAgree()) : "赞同");

        if (answer.isAgreed()) {
            activity.agreeAnswer(answer.getId());

            // Agreeing must not leave the answer disagreed as well, so an existing disagree is
            // switched off locally, its count is redrawn, and it is cancelled through the
            // activity.
            if (answer.isDisagreed()) {
                answer.setDisagreed();
                disagreeButton.setText(answer.getDisagree() > 0 ? Integer.toString(answer.getDisagree()) : "反对");
                activity.cancelDisagree(answer.getId());
            }

            activity.updateAnswerView(answer, agreeButton, disagreeButton);
        } else {
            activity.cancelAgree(answer.getId());
            activity.updateAnswerView(answer, agreeButton, disagreeButton);
        }
    }
}
