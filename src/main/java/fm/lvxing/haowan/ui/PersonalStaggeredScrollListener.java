/*
 * Loads the next page once any span's last visible position equals the adapter's final item. It
 * calls loadHaowans with the activity's nextPos.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class PersonalStaggeredScrollListener extends RecyclerView.OnScrollListener {
    final PersonalHomePageActivity activity;

    PersonalStaggeredScrollListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // For an empty list, last is -1.
        int last = layoutManager.getItemCount() - 1;
        int spanCount = layoutManager.getSpanCount();
        int[] positions = new int[spanCount];
        layoutManager.findLastVisibleItemPositions(positions);
        for(int i = 0, len = positions.length; i < len; i++) {
            if(positions[i] == last) {
                // All scroll listeners are removed first, so further scrolling cannot request the
                // same page again. Paging continues only if a listener is added back.
                activity.mRecyclerView.clearOnScrollListeners();
                activity.loadHaowans(activity.nextPos, false);
                break;
            }
        }
    }
}
