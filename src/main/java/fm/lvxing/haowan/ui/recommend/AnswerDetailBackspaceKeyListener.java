/*
 * Clears the reply target after two delete presses on an empty comment field. Any other key resets
 * backspaceCount to 2. Each delete key-down on empty text lowers it by one, and at 0 or below it
 * clears replyUser and mTargetView's text.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.KeyEvent;
import android.view.View;

class AnswerDetailBackspaceKeyListener implements View.OnKeyListener {
    final AnswerDetailActivity activity;

    AnswerDetailBackspaceKeyListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the down event of a press counts, so one press counts once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && activity.mEditText.getText().length() == 0) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                --activity.backspaceCount;
            }
            // Example: starting at 2, the first press on the empty field leaves 1, and the second
            // leaves 0 and clears the target.
            if (activity.backspaceCount <= 0) {
                activity.replyUser = null;
                activity.mTargetView.setText(null);
            }
        } else {
            activity.backspaceCount = 2;
        }
        // Always false, so the edit text still receives and handles the key itself.
        return false;
    }
}
