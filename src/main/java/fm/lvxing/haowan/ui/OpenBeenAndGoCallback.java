/*
 * Login listener for the main activity that opens BeenAndGoActivity once login is done. It passes
 * a flag of 1 and the saved user id as extras.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.util.UserPrefs;

class OpenBeenAndGoCallback implements BaseActivity.LoginListener {
    final MainActivity activity;

    /**
     * Construction method.
     * Bind to {@link MainActivity}.
     *
     * @param activity
     *          {@link MainActivity}
     */
    OpenBeenAndGoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        final Intent intent = new Intent(activity, BeenAndGoActivity.class);
        intent.putExtra("BEEN_AND_TOGO", 1);

        // The id is read from saved preferences when onLogin runs, not when the callback is built.
        intent.putExtra("INT", UserPrefs.getUserId(activity));

        activity.startActivity(intent);
    }
}
