/*
 * Starts a login on click, but only once the activity reports the terms as agreed. If the checked
 * app package is missing, InAppBrowserActivity is opened on a login page with a URL-encoded return
 * address in its query. Otherwise, or if building that page fails, QQAuthActivity is started.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import fm.lvxing.util.CommonUtils;

class LoginQqClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginQqClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isAgreed()) {
            if (!CommonUtils.isAppInstalled(activity.context, "com.tencent.mobileqq")) {
                // Open web page to login, then.
                try {
                    final Intent qqIntent = new Intent(activity.context, InAppBrowserActivity.class);
                    final String loginUrl = "http://user.travelapp.example/bind-qq?return_url=" +
                            URLEncoder.encode("http://travelapp.example/api/v1/qq-login-result", "UTF-8");
                    qqIntent.putExtra("Url", loginUrl);
                    qqIntent.putExtra("source", "");
                    qqIntent.putExtra("istejia", 2);
                    // isQQWebLogin is set to true only on this web path.
                    qqIntent.putExtra("isQQWebLogin", true);
                    activity.startActivity(qqIntent);
                    return;
                } catch (UnsupportedEncodingException e) {
                    // pass
                }
            }

            final Intent intent = new Intent(activity.context, QQAuthActivity.class);
            activity.startActivity(intent);
        }
    }
}
