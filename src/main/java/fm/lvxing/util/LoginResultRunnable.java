/*
 * Carries the user id and ticket parsed from a login result URL and, when run, passes them to the
 * browser activity's QQ login. The activity must be an InAppBrowserActivity, or the cast throws.
 */
package fm.lvxing.util;

import android.app.Activity;

import fm.lvxing.haowan.ui.InAppBrowserActivity;

class LoginResultRunnable implements Runnable {
    final BrowserWebViewClient owner;
    final Activity activity;
    final int userId;
    final String ticket;

    LoginResultRunnable(BrowserWebViewClient owner, Activity activity,
            int userId, String ticket) {
        this.owner = owner;
        this.activity = activity;
        this.userId = userId;
        this.ticket = ticket;
    }

    @Override
    public void run() {
        ((InAppBrowserActivity) activity).loginWithQQ(userId, ticket);
    }
}
