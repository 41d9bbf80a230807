/*
 * Login callback that does nothing once login completes, for callers that only need the login
 * step.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class DetailEmptyAction implements BaseActivity.LoginListener {
    final HaowanDetailActivity activity;

    DetailEmptyAction(HaowanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
    }
}
