/*
 * Opens LoginTermActivity on every click. Unlike the login buttons, it does not check isAgreed, so
 * the terms can be read before agreeing.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.view.View;

class LoginTermClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginTermClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent termIntent = new Intent(activity.context, LoginTermActivity.class);
        activity.startActivity(termIntent);
    }
}
