/*
 * Opens the introduction editor from the profile screen, passing the current text; the result
 * returns under request code 1000.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class IntroductionClickListener implements View.OnClickListener {
    final EditUserProfileActivity activity;

    IntroductionClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserIntroductionActivity.class);
        // Blank or whitespace-only text sends no extra at all, rather than an empty string.
        if (!TextUtils.isEmpty(activity.introductionView.getText().toString().trim())) {
            intent.putExtra("introduction", activity.introductionView.getText().toString().trim());
        }
        activity.startActivityForResult(intent, 1000);
    }
}
