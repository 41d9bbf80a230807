/*
 * Opens the user centre for a tip entry's author when clicked, with debouncing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipEntryUserClick extends DebouncingOnClickListener {
    final TipEntryViewHolder$$ViewInjector injector;
    final TipEntryViewHolder holder;

    TipEntryUserClick(TipEntryViewHolder$$ViewInjector injector, TipEntryViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // A double tap opens the user page once, since the base class drops the second click.
        this.holder.toUserCenter();
    }
}
