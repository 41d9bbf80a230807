/*
 * Opens the user centre from the coterie detail view when its user area is clicked, with
 * debouncing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoterieUserClick extends DebouncingOnClickListener {
    final CoterieDetailViewHolder$$ViewInjector injector;
    final CoterieDetailViewHolder holder;

    CoterieUserClick(CoterieDetailViewHolder$$ViewInjector injector, CoterieDetailViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Runs once per burst of clicks, since the base class drops repeats until its re-enable
        // runs.
        this.holder.toUserCenter();
    }
}
