/*
 * After the login check, opens the answer screen for the activity's question. If the user already
 * answered it, AnswerDetailActivity opens with BOOL set to true; otherwise EditTopicActivity opens
 * in Add_ANSWER mode. Both get the question id under INT, its title under STR, and request code
 * 200.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.EditTopicActivity;

class QuestionDetailAnswerActionCallback implements BaseActivity.LoginListener {
    final QuestionDetailActivity activity;

    QuestionDetailAnswerActionCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        // activity.recommend must be set before this runs, because isAnswered and getId are called
        // on it.
        if (activity.recommend.isAnswered()) {
            Intent intent = new Intent(activity, AnswerDetailActivity.class);
            intent.putExtra("BOOL", true);
            intent.putExtra("INT", activity.recommend.getId());
            if (activity.recommend != null) {
                intent.putExtra("STR", activity.recommend.getTitle());
            }

            activity.startActivityForResult(intent, 200);
        } else {
            Intent intent = new Intent(activity, EditTopicActivity.class);
            intent.putExtra("ACTION", UiAction.Add_ANSWER);
            intent.putExtra("INT", activity.recommend.getId());
            intent.putExtra("STR", activity.recommend.getTitle());

            activity.startActivityForResult(intent, 200);
        }
    }
}
