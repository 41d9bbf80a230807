package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * {@link BaseActivity.LoginListener} that hands the login event back to
 * {@link LoginActivity#doLogin()}.
 *
 */
class LoginRefreshCallback implements BaseActivity.LoginListener {
    final LoginActivity activity;

    /**
     * Construction method.
     * Bind to {@link LoginActivity}.
     *
     * @param activity
     *          {@link LoginActivity}
     */
    LoginRefreshCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when BaseActivity reports a login and sends control back into the activity's login
     * flow.
     */
    @Override
    public void onLogin() {
        activity.doLogin();
    }
}
