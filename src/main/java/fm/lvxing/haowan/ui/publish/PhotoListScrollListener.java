package fm.lvxing.haowan.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class PhotoListScrollListener extends RecyclerView.OnScrollListener {
    final PhotoProcessingActivity activity;
    PhotoListScrollListener(PhotoProcessingActivity activity) {
        this.activity = activity;
    }
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling closes the child list and empties the sticker bar and clears the list selection, but
        // only while Tab4 is the current tab.
        if (activity.currentTab == PhotoProcessingActivity.EditTab.Tab4) {
            activity.mListChild.setVisibility(View.GONE);
            activity.stickerAdapter.clear();
            activity.listAdapter.clearSelection();
        }
    }
}
