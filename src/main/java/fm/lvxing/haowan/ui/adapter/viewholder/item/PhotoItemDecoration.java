/*
 * Spaces photo items by giving each item after the first a left offset of 6 dp, converted to
 * pixels through CommonUtils; the first item sits flush and other sides keep their incoming
 * values.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class PhotoItemDecoration extends RecyclerView.ItemDecoration {
  final HaowanListPhotoHolderItem item;
  final Context context;

  PhotoItemDecoration(HaowanListPhotoHolderItem item, Context context) {
    this.item = item;
    this.context = context;
  }

  @Override public void getItemOffsets(Rect rect, View view,
                                                RecyclerView parent, RecyclerView.State state) {
    int childPosition = parent.getChildAdapterPosition(view);
    // Adapter position 0 and NO_POSITION (-1, for a view with no adapter position) both fail this
    // test, so neither gets a gap; positions 1, 2 and on each get one.
    if (childPosition > 0) {
      rect.left = CommonUtils.dipToPxInt(context, 6.0f);
    }
  }
}
