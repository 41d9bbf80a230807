/*
 * Sends every click, whatever the clicked view, to onForwardN on the owner's listener.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class ForwardClickN implements View.OnClickListener {
  final ForwardOwner owner;
  ForwardClickN(ForwardOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.listener.onForwardN();
  }
}
