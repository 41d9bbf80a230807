/*
 * Adds a fixed top gap above only the first row of the user list; its size is passed in by the
 * caller.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class UserListTopSpacingDecoration extends RecyclerView.ItemDecoration {
    final UserListFragment fragment;
    /**
     * Pixel value applied as given, with no dimension lookup or conversion.
     */
    final int topOffset;

    UserListTopSpacingDecoration(UserListFragment userListFragment, int i) {
        this.fragment = userListFragment;
        this.topOffset = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only position 0 is changed; later rows, or a view with no adapter position (-1), get no
        // top gap from this decoration.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = this.topOffset;
        }
    }
}
