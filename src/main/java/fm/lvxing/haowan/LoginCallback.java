/*
 * One-shot login listener built by requireLogin: its onLogin runs the wrapped action, checks the
 * user's profile and then unregisters itself.
 */
package fm.lvxing.haowan;

class LoginCallback implements BaseActivity.LoginListener {

    final BaseActivity activity;
    final BaseActivity.LoginListener listener;

    LoginCallback(BaseActivity activity, BaseActivity.LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onLogin() {
        // A null wrapped action skips both the action and the profile check, but the callback
        // still removes itself.
        if (null != listener) {
            listener.onLogin();
            activity.ensureProfileCompleted();
        }
        // Removing itself stops the action from running again on a later login.
        activity.removeLoginListener(this);
    }
}
