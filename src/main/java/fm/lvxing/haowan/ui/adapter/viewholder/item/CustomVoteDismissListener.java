/*
 * Dialog button handler for a custom-vote item that only dismisses the dialog, whichever button
 * was pressed; the stored item is not touched.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.DialogInterface;

class CustomVoteDismissListener implements DialogInterface.OnClickListener {
  final HaowanListCustomVoteHolderItem item;

  CustomVoteDismissListener(HaowanListCustomVoteHolderItem item) {
    this.item = item;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
