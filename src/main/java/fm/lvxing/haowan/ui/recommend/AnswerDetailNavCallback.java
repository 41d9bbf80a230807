/*
 * Login listener whose onLogin calls the activity's sendComment() once BaseActivity reports that
 * login has finished.
 */
package fm.lvxing.haowan.ui.recommend;

import fm.lvxing.haowan.BaseActivity;

class AnswerDetailNavCallback implements BaseActivity.LoginListener {
    final AnswerDetailActivity activity;

    AnswerDetailNavCallback(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        activity.sendComment();
    }
}
