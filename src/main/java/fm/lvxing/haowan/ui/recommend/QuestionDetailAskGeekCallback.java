/*
 * After the login check, opens AskGeekActivity for a result with request code 200, passing the
 * question id under INT; activity.recommend must be set before this runs.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class QuestionDetailAskGeekCallback implements BaseActivity.LoginListener {
    final QuestionDetailActivity activity;

    QuestionDetailAskGeekCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        Intent intent = new Intent(activity, AskGeekActivity.class);
        intent.putExtra("INT", activity.recommend.getId());
        activity.startActivityForResult(intent, 200);
    }
}
