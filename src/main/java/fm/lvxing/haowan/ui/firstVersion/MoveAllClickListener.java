/*
 * Click handler that moves every expired buy to the front of the fragment's visibleBuys, then
 * removes the hidden header and refreshes the adapter.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.view.View;

import fm.lvxing.haowan.model.RushBuy;

class MoveAllClickListener implements View.OnClickListener {
    final RushBuyListFragment.RushBuyLoader owner;

    MoveAllClickListener(RushBuyListFragment.RushBuyLoader loader) {
        owner = loader;
    }

    @Override
    public void onClick(View v) {
        // Taking from the end and inserting at index 0 keeps the order: expired [A, B] gives [B,
        // V…] and then [A, B, V…].
        while (owner.fragment.expiredBuys.size() > 0) {
            int position = owner.fragment.expiredBuys.size();
            RushBuy item = owner.fragment.expiredBuys.get(position - 1);
            owner.fragment.visibleBuys.add(0, item);
            owner.fragment.expiredBuys.remove(position - 1);
        }
        owner.fragment.removeHiddenHeader();
        owner.fragment.adapter.notifyDataSetChanged();
    }
}
