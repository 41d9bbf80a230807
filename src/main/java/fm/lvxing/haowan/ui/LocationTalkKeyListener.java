/*
 * mode counts down delete calls made while the input is empty. Starting from 2, the first such
 * call lowers it to 1 and keeps the target. The next lowers it to 0 and clears targetUser and the
 * target text. Any other key, or delete while text is present, resets mode to 2. Returning false
 * leaves the event to the view's normal handling.
 */
package fm.lvxing.haowan.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Clears the reply target when delete is pressed repeatedly on an empty input.
 */
class LocationTalkKeyListener implements View.OnKeyListener {

    final LocationTalkActivity activity;

    LocationTalkKeyListener(LocationTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && activity.mSpeakView.getText().length() == 0) {
            activity.mode--;
            if (activity.mode <= 0) {
                activity.targetUser = null;
                activity.mTargetView.setText("");
            }
        } else {
            activity.mode = 2;
        }
        return false;
    }
}
