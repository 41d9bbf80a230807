/*
 * Sends every click, whatever the clicked view, to onForwardM on the owner's listener.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class ForwardClickM implements View.OnClickListener {
  final ForwardOwner owner;

  ForwardClickM(ForwardOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.listener.onForwardM();
  }
}
