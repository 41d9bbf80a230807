/*
 * On click it turns the edited introduction into a single line, keeps it on the activity, and
 * submits it under the signature key.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

class UserIntroductionSaveListener implements android.view.View.OnClickListener {
    final UserIntroductionActivity activity;

    UserIntroductionSaveListener(UserIntroductionActivity userIntroductionActivity) {
        this.activity = userIntroductionActivity;
    }

    @Override
    public void onClick(View view) {
        // replaceChars maps characters one to one, so each carriage return and each newline
        // becomes one space: "a\r\nb" becomes "a  b" with two spaces.
        this.activity.introduction = StringUtils.replaceChars(this.activity.introEditText.getText().toString(), "\r\n", "  ");
        HashMap hashMap = new HashMap();
        hashMap.put("signature", this.activity.introduction);
        this.activity.submitIntroduction(hashMap);
    }
}
