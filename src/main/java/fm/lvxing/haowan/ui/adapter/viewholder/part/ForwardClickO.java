/*
 * Sends every click, whatever the clicked view, to onForwardO on the owner's listener.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class ForwardClickO implements View.OnClickListener {
  final ForwardOwner owner;

  ForwardClickO(ForwardOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.listener.onForwardO();
  }
}
