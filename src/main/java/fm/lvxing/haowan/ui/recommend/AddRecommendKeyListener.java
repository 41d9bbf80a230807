/*
 * Blocks the delete key while the cursor in the activity's mInput is at or before prefixLength, so
 * backspace cannot erase the leading prefix.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.KeyEvent;
import android.view.View;

class AddRecommendKeyListener implements View.OnKeyListener {
    final AddRecommendActivity activity;

    AddRecommendKeyListener(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (activity.mInput.getSelectionStart() <= activity.prefixLength) {
                // Returning true consumes the key; any other key, or a cursor past the prefix,
                // returns false and the field deletes as usual.
                return true;
            }
        }
        return false;
    }
}
