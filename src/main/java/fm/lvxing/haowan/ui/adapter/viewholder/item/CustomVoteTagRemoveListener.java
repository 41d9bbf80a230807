/*
 * On any dialog button, dismisses the dialog, drops the tag view from the item's flow group, then
 * tells the item's listener which tag left which haowan id.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.DialogInterface;
import android.view.View;

import fm.lvxing.widget.CustomTagView;

class CustomVoteTagRemoveListener implements DialogInterface.OnClickListener {
  final HaowanListCustomVoteHolderItem item;
  final View view;

  CustomVoteTagRemoveListener(HaowanListCustomVoteHolderItem item, View view) {
    this.item = item;
    this.view = view;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The stored view must be a CustomTagView, or this cast throws ClassCastException.
    CustomTagView tv = (CustomTagView) view;
    item.mCustomTagFlowGroupView.removeView(view);
    item.listener.onTagDeleted(tv.getTagEntity().getTag(), item.haowan.getId());
  }
}
