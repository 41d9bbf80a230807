/*
 * Reports the item holder's groupId to its CoterieListener on click; the id is read at click time,
 * so it follows the latest bind.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
  final InterestGroupsViewHolder.InterestItemViewHolder holder;

  GroupClickListener(InterestGroupsViewHolder.InterestItemViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    holder.listener.onGroupClick(holder.groupId);
  }
}
