/*
 * ItemTouchHelper callback for PublishActivity's image list that reorders images by drag through
 * imageAdapter.moveItem. The drag and swipe directions come from the constructor.
 */
package fm.lvxing.haowan.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class PublishItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    final PublishActivity activity;

    PublishItemTouchCallback(PublishActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        activity.imageAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move was applied, so the drag continues
        // from the target position.
        return true;
    }

    /**
     * A swipe changes nothing here.
     */
    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
