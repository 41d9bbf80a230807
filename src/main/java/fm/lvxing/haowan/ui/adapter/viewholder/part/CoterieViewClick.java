/*
 * Passes the bound coterie's id to the holder's listener when the row is tapped.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class CoterieViewClick implements View.OnClickListener {
    final CoterieViewHolder holder;

    CoterieViewClick(CoterieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Attached only with a non-null listener, but coterie must already be bound.
        this.holder.listener.onItemClick(this.holder.coterie.getId());
    }
}
