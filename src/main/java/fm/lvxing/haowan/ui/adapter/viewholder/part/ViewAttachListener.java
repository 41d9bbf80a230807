/*
 * Links banner auto-scroll to window attachment: scrolling starts when the view joins a window and
 * stops when it leaves it.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class ViewAttachListener implements View.OnAttachStateChangeListener {
    final BannerViewHolder listener;

    ViewAttachListener(BannerViewHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.listener.listener.startAutoScroll(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Stopping on detach keeps the scroll from running while the view is off screen.
        this.listener.listener.stopAutoScroll(v);
    }
}
