/*
 * Closes the comment popup with a fade when the back key is released while the popup is showing.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import fm.lvxing.util.AnimationFactory;

class InputBackKeyListener implements View.OnKeyListener {
    final EntryDetailActivity activity;

    InputBackKeyListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of back is handled, so one press closes the popup once; other keys
        // return false and are not consumed.
        if (activity.commentPopup.isShowing() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.commentItem.setFocusable(false);
            activity.commentItem.setFocusableInTouchMode(false);
            activity.commentEditText.clearFocus();
            Animation trans = AnimationFactory.fadeInAnimation(activity);
            activity.commentItem.startAnimation(trans);
            Animation filter = AnimationFactory.fadeBgAnimation(activity);
            activity.commentBg.startAnimation(filter);
            // Dismissal waits for the fade's duration, so the animation plays out before the
            // window goes away.
            new Handler().postDelayed(new InputBackDismissRunnable(this), trans.getDuration());
            return true;
        }
        return false;
    }
}
