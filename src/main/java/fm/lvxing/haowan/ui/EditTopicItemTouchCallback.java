/*
 * Drag handling for the topic editor's image list. A drag passes the source and target adapter
 * positions to the adapter's moveImage.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class EditTopicItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    final EditTopicActivity activity;

    EditTopicItemTouchCallback(EditTopicActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        activity.imageAdapter.moveImage(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move happened, so dragging continues from
        // the new position.
        return true;
    }

    /**
     * Swipes do nothing here; whether any swipe arrives depends on the swipeDirs given to the
     * constructor.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
