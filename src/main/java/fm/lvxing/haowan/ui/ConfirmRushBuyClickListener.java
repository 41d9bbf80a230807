/*
 * When the dialog button is clicked, asks the activity to add the rush buy captured at
 * construction. The pressed button's value is not checked.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

import fm.lvxing.haowan.model.RushBuy;

class ConfirmRushBuyClickListener implements DialogInterface.OnClickListener {
    final EntryDetailActivity.RushBuyClickListener parent;
    final RushBuy buy;

    ConfirmRushBuyClickListener(EntryDetailActivity.RushBuyClickListener parent, RushBuy buy) {
        this.parent = parent;
        this.buy = buy;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        parent.activity.addRushBuy(buy);
    }
}
