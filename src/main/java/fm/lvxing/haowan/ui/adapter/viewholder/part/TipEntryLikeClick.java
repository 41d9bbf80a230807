/*
 * Sends a debounced click on a tip entry to the holder's like action.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipEntryLikeClick extends DebouncingOnClickListener {
    final TipEntryViewHolder$$ViewInjector injector;
    final TipEntryViewHolder holder;

    TipEntryLikeClick(TipEntryViewHolder$$ViewInjector injector, TipEntryViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Taps repeated before clicks are re-enabled are dropped, so one like per burst.
        this.holder.toLike();
    }
}
