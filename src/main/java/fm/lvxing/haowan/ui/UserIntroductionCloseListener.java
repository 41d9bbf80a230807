/*
 * Finishes the introduction screen on click; it has no debounce, so each click calls finish().
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class UserIntroductionCloseListener implements android.view.View.OnClickListener {
    final UserIntroductionActivity activity;

    UserIntroductionCloseListener(UserIntroductionActivity userIntroductionActivity) {
        this.activity = userIntroductionActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
