/*
 * Hides the activity's floating button while the list scrolls down and shows it while scrolling
 * up. It does this by estimating a scroll offset on each scroll event and comparing it with the
 * previous value kept in activity.offsetCount.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

class HaowanTagScrollListener extends RecyclerView.OnScrollListener {

    final HaowanTagActivity activity;

    HaowanTagScrollListener(HaowanTagActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)recyclerView.getLayoutManager();

        View topView = layoutManager.getChildAt(0);
        int[] firstVisiblePos = new int[2];
        firstVisiblePos = layoutManager.findFirstVisibleItemPositions(firstVisiblePos);
        // The offset is the first visible position in the first span times the first child's
        // height, minus that child's top. For example, position 6, height 200px and top -50 give
        // 6*200+50 = 1250. With no child, the offset is 0.
        int offset = topView == null ? 0 : firstVisiblePos[0] * topView.getHeight() - topView.getTop();

        // Only a changed estimate updates offsetCount. A larger value counts as scrolling down and
        // hides the button, while a smaller one shows it.
        if (offset != activity.offsetCount) {
            if (offset > activity.offsetCount) {
                activity.mFloatingButton.hide();
            } else if (offset < activity.offsetCount) {
                activity.mFloatingButton.show();
            }

            activity.offsetCount = offset;
        }
    }
}
