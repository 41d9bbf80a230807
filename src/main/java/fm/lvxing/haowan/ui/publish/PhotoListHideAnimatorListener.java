/*
 * Animator listener for hiding the child list. Only when the animation ends does it set mListChild
 * to GONE and clear listAdapter's selection, so the list stays visible while it animates.
 */
package fm.lvxing.haowan.ui.publish;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PhotoListHideAnimatorListener extends AnimatorListenerAdapter {
    final PhotoProcessingActivity activity;
    PhotoListHideAnimatorListener(PhotoProcessingActivity activity) {
        this.activity = activity;
    }
    @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.mListChild.setVisibility(View.GONE);
        activity.listAdapter.clearSelection();
    }
}
