/*
 * Wraps a click listener for the floating action button: on click it records the button's
 * on-screen position, starts a slide animation sized from its offset to the screen's horizontal
 * centre, then calls the wrapped listener. The view's context must be an Activity, since it is
 * cast to read the display width.
 */
package fm.lvxing.widget;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import fm.lvxing.util.AnimationFactory;

class FabClickListener implements View.OnClickListener {
    final FloatingActionButton fab;
    final View.OnClickListener listener;
    FabClickListener(FloatingActionButton fab, View.OnClickListener l) {
        this.fab = fab;
        this.listener = l;
    }

    @Override
    public void onClick(View view) {
        FloatingActionButton fl = fab;
        DisplayMetrics metrics = new DisplayMetrics();
        Activity ac = (Activity) view.getContext();
        ac.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screen_width = metrics.widthPixels;
        int[] location=new int[2];
        fl.getLocationOnScreen(location);
        int x=location[0];
        int y=location[1];
        fab.setXpix(x);
        fab.setYpix(y);

        // Button centre minus screen centre: on a 1080px screen, a 120px button at x 900 gives 900
        // - 540 + 60 = 420.
        int x_rate = fab.getXpix()-screen_width/2+fab.getWidth()/2;

        fl.startAnimation(AnimationFactory.createSlideAnimationSet(fab.context, x_rate));

        listener.onClick(view);
    }
}
