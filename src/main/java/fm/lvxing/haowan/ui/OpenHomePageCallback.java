/*
 * Login listener that, once login completes, opens PersonalHomePageActivity for the user id saved
 * in preferences.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.util.UserPrefs;

class OpenHomePageCallback implements BaseActivity.LoginListener {
    final MainActivity activity;

    /**
     * Construction method.
     * Bind to {@link MainActivity}.
     *
     * @param activity
     *          {@link MainActivity}
     */
    OpenHomePageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        final Intent intent = new Intent(activity, PersonalHomePageActivity.class);
        intent.putExtra("INT", UserPrefs.getUserId(activity));
        // Started for a result with request code 200, which the main activity's result callback
        // receives when the screen returns.
        activity.startActivityForResult(intent, 200);
    }
}
