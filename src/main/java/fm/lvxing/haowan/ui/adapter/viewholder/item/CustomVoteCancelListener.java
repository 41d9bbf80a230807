/*
 * Cancel callback for a custom-vote item's dialog; onCancel has an empty body, so cancelling does
 * nothing beyond the dialog's own closing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.DialogInterface;

class CustomVoteCancelListener implements DialogInterface.OnCancelListener {
  final HaowanListCustomVoteHolderItem item;

  CustomVoteCancelListener(HaowanListCustomVoteHolderItem item) {
    this.item = item;
  }

  @Override public void onCancel(DialogInterface dialog) {
    
  }
}
