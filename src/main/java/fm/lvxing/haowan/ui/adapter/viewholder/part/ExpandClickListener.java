/*
 * Calls onExpandChanged(true) on the owning holder's listener; InterestGroupsViewHolder attaches
 * it only when that listener is non-null.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {

  final InterestGroupsViewHolder owner;
  ExpandClickListener(InterestGroupsViewHolder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.listener.onExpandChanged(true);
  }
}
