/*
 * Reports a collapse by calling onExpandChanged(false) on the owning holder's listener, whichever
 * view was clicked.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
  final InterestGroupsViewHolder owner;
  CollapseClickListener(InterestGroupsViewHolder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.listener.onExpandChanged(false);
  }
}
