/*
 * Closes the share popup with a fade when the back key is released while it is showing, in the
 * same way InputBackKeyListener closes the comment popup.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import fm.lvxing.util.AnimationFactory;

class ShareBackKeyListener implements View.OnKeyListener {
    final EntryDetailActivity activity;

    ShareBackKeyListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Handled on key-up only; returning true consumes the event, while other keys return
        // false.
        if (activity.sharePopup.isShowing() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.shareItem.setFocusable(false);
            activity.shareItem.setFocusableInTouchMode(false);
            Animation trans = AnimationFactory.fadeInAnimation(activity);
            activity.shareItem.startAnimation(trans);
            Animation filter = AnimationFactory.fadeBgAnimation(activity);
            activity.shareBg.startAnimation(filter);
            // ShareDismissRunnable dismisses the popup after the animation's length and makes
            // shareItem focusable again.
            new Handler().postDelayed(new ShareDismissRunnable(this), trans.getDuration());
            return true;
        }
        return false;
    }
}
