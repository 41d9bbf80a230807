/*
 * Starts the map holder's guide action on a debounced click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationMapGuideClick extends DebouncingOnClickListener {
    final LocationMapViewHolder$$ViewInjector injector;
    final LocationMapViewHolder holder;

    LocationMapGuideClick(LocationMapViewHolder$$ViewInjector injector, LocationMapViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps before the base class re-enables clicks are dropped, so guidance starts
        // once.
        this.holder.guide();
    }
}
