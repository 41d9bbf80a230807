/*
 * Pauses banner auto-scroll while the user drags the pager and restarts it when the touch ends.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.MotionEvent;
import android.view.View;

class ViewTouchListener implements View.OnTouchListener {
    final BannerViewHolder listener;

    ViewTouchListener(BannerViewHolder listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            // 1 is ACTION_UP and 3 is ACTION_CANCEL, so a lifted or cancelled touch restarts
            // scrolling.
            case 1:
            case 3:
                this.listener.listener.startAutoScroll(this.listener.viewPager);
                break;
            // 2 is ACTION_MOVE; a plain press (0) changes nothing.
            case 2:
                this.listener.listener.stopAutoScroll(this.listener.viewPager);
        }

        // False leaves the event to the pager, so swiping still works.
        return false;
    }
}
