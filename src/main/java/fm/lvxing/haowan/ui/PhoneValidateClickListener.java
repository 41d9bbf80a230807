/*
 * Checks the mobile field before a verification code is requested. An empty field or a badly
 * formed number gets a toast; otherwise the code requester starts with the entered number.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Validate the phone number and request a verification code for it.
 */
class PhoneValidateClickListener implements View.OnClickListener {
    final LoginActivity activity;

    PhoneValidateClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mobileEdit.getText().length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "请输入手机号！", Toast.LENGTH_SHORT).show();
        }
        else if(!Pattern.compile("^1\\d{10}$").matcher(activity.mobileEdit.getText()).find()) {
            // The number must be 1 followed by exactly ten digits: 12345678901 passes, while
            // 1234567890 lands here.
            Toast.makeText(activity.getApplicationContext(), "请正确输入11位手机号！", Toast.LENGTH_SHORT).show();
        }
        else {
            activity.new VerifyCodeRequester(activity.mobileEdit.getText().toString());
        }
    }
}
