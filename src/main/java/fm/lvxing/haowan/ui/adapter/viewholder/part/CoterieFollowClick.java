/*
 * Sends a debounced click on the coterie detail's follow control to the holder's follow action.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoterieFollowClick extends DebouncingOnClickListener {
    final CoterieDetailViewHolder$$ViewInjector injector;
    final CoterieDetailViewHolder holder;

    CoterieFollowClick(CoterieDetailViewHolder$$ViewInjector injector, CoterieDetailViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Taps made before the base class re-enables clicks are dropped, so one burst follows
        // once.
        this.holder.followCoterie();
    }
}
