/*
 * Checks the login form in order and shows a toast for the first problem only. When both fields
 * are filled and the number is 1 followed by ten digits, it shows the loading dialog and starts
 * the mobile login task.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Listener class for mobile login button
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mobileEdit.getText().length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "请输入手机号！", Toast.LENGTH_SHORT).show();
        }
        else if (activity.verifyEdit.getText().length() == 0) {
            // The empty-code check runs before the number format check, so a malformed number with
            // an empty code field is reported as a missing code.
            Toast.makeText(activity.getApplicationContext(), "请输入验证码！", Toast.LENGTH_SHORT).show();
        }
        else if(!Pattern.compile("^1\\d{10}$").matcher(activity.mobileEdit.getText()).find()) {
            Toast.makeText(activity.getApplicationContext(), "请正确输入11位手机号！", Toast.LENGTH_SHORT).show();
        }
        else {
            activity.loadingDialog.setMessage("正在登录...");
            activity.loadingDialog.show();
            // The login starts from constructing the inner task alone; no reference to it is kept.
            activity.new MobileLoginTask(activity.mobileEdit.getText().toString(), activity.verifyEdit.getText().toString());
        }
    }
}
