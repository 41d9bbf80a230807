/*
 * When the splash animation ends, it prepares the window, clears the background's layer type,
 * opens MainActivity and finishes the splash so that back does not return to it.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.prepareWindow();
        // LAYER_TYPE_NONE drops any hardware or software layer the animation used.
        activity.splashBackground.setLayerType(View.LAYER_TYPE_NONE, null);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
