/*
 * Dialog button handler that adds the RushBuy captured at construction to the calendar through the
 * ItemClickListener's fragment, whichever button index is pressed.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.content.DialogInterface;

import fm.lvxing.haowan.model.RushBuy;

class BuyConfirmClickListener implements DialogInterface.OnClickListener {
    final RushBuyListFragment.ItemClickListener owner;
    final RushBuy buy;

    BuyConfirmClickListener(RushBuyListFragment.ItemClickListener itemListener, RushBuy rushBuy) {
        owner = itemListener;
        buy = rushBuy;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.fragment.addToCalendar(buy);
    }
}
