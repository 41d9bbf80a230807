/*
 * Opens the comments of a tip entry when its bound view is clicked, with debouncing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipEntryCommentClick extends DebouncingOnClickListener {
    final TipEntryViewHolder$$ViewInjector injector;
    final TipEntryViewHolder holder;

    TipEntryCommentClick(TipEntryViewHolder$$ViewInjector injector, TipEntryViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps within one debounce window are ignored, so comments open once.
        this.holder.toShowComment();
    }
}
