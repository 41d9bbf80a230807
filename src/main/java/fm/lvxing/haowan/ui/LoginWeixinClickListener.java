/*
 * Launches WeixinAuthActivity on click once isAgreed is true. Unlike the QQ and Weibo buttons, it
 * does not first check whether an app is installed.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.view.View;

class LoginWeixinClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginWeixinClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isAgreed()) {
            final Intent intent = new Intent(activity.context, WeixinAuthActivity.class);
            activity.startActivity(intent);
        }
    }
}
