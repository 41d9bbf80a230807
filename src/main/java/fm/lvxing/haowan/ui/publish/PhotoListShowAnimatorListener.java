/*
 * Animator listener for showing the child list. It makes mListChild VISIBLE as the animation
 * starts, so the list is on screen for the whole animation.
 */
package fm.lvxing.haowan.ui.publish;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PhotoListShowAnimatorListener extends AnimatorListenerAdapter {
    final PhotoProcessingActivity activity;
    PhotoListShowAnimatorListener(PhotoProcessingActivity activity) {
        this.activity = activity;
    }
    @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.mListChild.setVisibility(View.VISIBLE);
    }
}
