/*
 * Cleanup run by BaseActivity.onActivityResult when the login screen comes back cancelled; it
 * drops the pending LoginCallback and broadcasts USER_LOGIN_CANCELED.
 */
package fm.lvxing.haowan;

import android.content.Intent;

class LoginCancelTask implements Runnable {

    final BaseActivity activity;
    final BaseActivity.LoginListener listener;

    LoginCancelTask(BaseActivity activity, BaseActivity.LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Holds the same LoginCallback instance that requireLogin registered, so it removes
        // exactly that listener.
        activity.removeLoginListener(listener);
        activity.sendBroadcast(new Intent("USER_LOGIN_CANCELED"));
    }
}
