/*
 * Collapses the map when the list is scrolled down. Once scrolling stops while the map is not
 * expanded, it schedules a delayed message 2 through the handler if the visible range changed. It
 * shares scrolledDown, settling, visibleRange and expandTask with the fragment.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class NearByScrollListener extends RecyclerView.OnScrollListener {
    final NearByFragment fragment;

    NearByScrollListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A downward scroll counts only when the list is not settling, so fling momentum does not
        // re-arm the collapse.
        fragment.scrolledDown = !fragment.settling && dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
            if(newState == RecyclerView.SCROLL_STATE_SETTLING) fragment.settling = true;
            // The flag is cleared before collapsing, so collapseMap runs once per downward
            // gesture, whether that gesture ends by settling or by stopping.
            if((newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) && fragment.scrolledDown) {
                fragment.scrolledDown = false;
                fragment.collapseMap();
            }
            if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.settling = false;
                if(!fragment.expanded) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibility = layoutManager.findFirstVisibleItemPosition();
                    // A negative position means no item is visible, so nothing is scheduled.
                    if(firstVisibility >= 0) {
                        if(fragment.visibleRange[0] != firstVisibility || fragment.visibleRange[1] != layoutManager.findLastVisibleItemPosition()) {
                            fragment.visibleRange[0] = firstVisibility;
                            fragment.visibleRange[1] = layoutManager.findLastVisibleItemPosition();
                            // Any pending task is cancelled before reposting, so only the last
                            // change within 400 ms sends the message.
                            if(null != fragment.expandTask) fragment.handler.removeCallbacks(fragment.expandTask);
                            fragment.expandTask = new NearByScrollLoadRunnable(this);
                            fragment.handler.postDelayed(fragment.expandTask, 400L);
                        }
                    }
                }
            }
        } catch(Exception e) {
        }
    }
}
