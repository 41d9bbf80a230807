/*
 * Opens the detail screen of a tip entry on a debounced click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipEntryDetailClick extends DebouncingOnClickListener {
    final TipEntryViewHolder$$ViewInjector injector;
    final TipEntryViewHolder holder;

    TipEntryDetailClick(TipEntryViewHolder$$ViewInjector injector, TipEntryViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // The base class lets only one click per burst reach this call.
        this.holder.toTipDetail();
    }
}
