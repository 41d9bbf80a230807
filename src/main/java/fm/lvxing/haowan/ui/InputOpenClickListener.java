/*
 * Animates the comment popup closed when the attached view is tapped.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import fm.lvxing.util.AnimationFactory;

class InputOpenClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    InputOpenClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The background stops taking clicks during the animation, so a second tap cannot start
        // another close; InputDismissRunnable turns clicks back on.
        activity.commentBg.setClickable(false);
        Animation trans = AnimationFactory.fadeInAnimation(activity);
        activity.commentItem.startAnimation(trans);
        Animation filter = AnimationFactory.fadeBgAnimation(activity);
        activity.commentBg.startAnimation(filter);
        new Handler().postDelayed(new InputDismissRunnable(this), trans.getDuration());
    }
}
