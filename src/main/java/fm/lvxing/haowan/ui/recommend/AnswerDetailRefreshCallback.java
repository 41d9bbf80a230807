package fm.lvxing.haowan.ui.recommend;

import fm.lvxing.haowan.BaseActivity;

/**
 * Login listener whose onLogin calls the activity's toggleBookmark() once BaseActivity reports
 * that login has finished.
 */
class AnswerDetailRefreshCallback implements BaseActivity.LoginListener {
    final AnswerDetailActivity activity;

    AnswerDetailRefreshCallback(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        activity.toggleBookmark();
    }
}
