/*
 * Touch listener that calls startBannerTimer on every touch event.
 */
package fm.lvxing.haowan.ui;

import android.view.MotionEvent;
import android.view.View;

class PiazzaTouchListener implements View.OnTouchListener {
    private final PiazzaFragment fragment;

    PiazzaTouchListener(PiazzaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.startBannerTimer();
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
