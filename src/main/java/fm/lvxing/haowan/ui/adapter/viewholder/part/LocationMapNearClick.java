/*
 * Opens the nearby list from the map holder on a debounced click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationMapNearClick extends DebouncingOnClickListener {
    final LocationMapViewHolder$$ViewInjector injector;
    final LocationMapViewHolder holder;

    LocationMapNearClick(LocationMapViewHolder$$ViewInjector injector, LocationMapViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class lets through only the first click of a burst.
        this.holder.toNear();
    }
}
