/*
 * Starts a login on click once the terms are agreed. If the checked package is not installed, it
 * shows a short toast and stops; otherwise it launches WeiboAuthActivity.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import fm.lvxing.haowan.App;
import fm.lvxing.util.CommonUtils;

class LoginWeiboClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginWeiboClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isAgreed()) {
            if (!CommonUtils.isAppInstalled(activity.context, "com.sina.weibo")) {
                // Uses the App singleton's application context, so the toast does not hold on to
                // the login activity.
                Toast.makeText(App.getInstance().getApplicationContext(),
                        "你没有安装微博客户端", Toast.LENGTH_SHORT).show();
                return;
            }

            final Intent intent = new Intent(activity.context, WeiboAuthActivity.class);
            activity.startActivity(intent);
        }
    }
}
