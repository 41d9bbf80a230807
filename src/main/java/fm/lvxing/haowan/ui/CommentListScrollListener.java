/*
 * Moves the entry detail header with the comment list's scroll position, and triggers loading more
 * comments when the last visible row is the load-more row.
 */
package fm.lvxing.haowan.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.AbsListView;

class CommentListScrollListener implements AbsListView.OnScrollListener {
    final EntryDetailActivity activity;

    CommentListScrollListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @SuppressLint("NewApi")
    @Override
    public void onScroll(final AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        int scrollDistanceFromTop = activity.getScrollOffset();
        if (Build.VERSION.SDK_INT >= 11 && activity.secondHeaderImage != null) {
            // The fade spans the distance -listTopOffset; e.g. with listTopOffset -300, a 150 px
            // scroll gives alpha 0.5, and 300 px or more gives 1.
            int maxChangeOffset = -activity.listTopOffset;
            int currentOffset = Math.min(scrollDistanceFromTop, maxChangeOffset);
            if (currentOffset <= maxChangeOffset) {
                float alpha = Math.min(1, (float) currentOffset / maxChangeOffset);
                activity.secondHeaderImage.setAlpha(alpha);
            }
        }

        int last = activity.listView.getLastVisiblePosition();
        if (Build.VERSION.SDK_INT >= 11) {
            // The header moves up with the list but stops at listTopOffset; with -300 and a 500 px
            // scroll, max picks -300.
            activity.headerView.setTranslationY(Math.max(-scrollDistanceFromTop, activity.listTopOffset));
        }

        // Keeps getItemViewType away from position -1, which an empty list reports, and from
        // positions past the adapter's count.
        if (last < 0 || last >= activity.rushBuyAdapter.getCount()) {
            return;
        }
        // View type 3 is the "load more" row at the end of the list
        if (activity.rushBuyAdapter.getItemViewType(last) == 3) {
            activity.runCommentScript("loadMoreComments");
        }
    }
}
