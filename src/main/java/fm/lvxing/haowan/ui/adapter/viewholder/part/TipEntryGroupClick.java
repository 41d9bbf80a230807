/*
 * Opens the group centre for the bound tip entry, using a listener passed in directly instead of
 * read from the holder.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class TipEntryGroupClick implements View.OnClickListener {
    final TipEntryViewHolder holder;
    final TipEntryViewHolder.TipEntryListener listener;

    TipEntryGroupClick(TipEntryViewHolder holder, TipEntryViewHolder.TipEntryListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // tipEntity and its group must be bound before a tap.
        this.listener.openGroupCenter(this.holder.tipEntity.getGroup().getId());
    }
}
