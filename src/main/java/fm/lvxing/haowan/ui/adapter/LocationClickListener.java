/*
 * Forwards a debounced tap to the InterestShareAdapter.ViewHolder's onToLocation. The
 * DebouncingOnClickListener base ignores further debounced clicks until its posted re-enable runs
 * on the main thread.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
    final InterestShareAdapter$ViewHolder$$ViewInjector injector;
    final InterestShareAdapter.ViewHolder holder;

    LocationClickListener(InterestShareAdapter$ViewHolder$$ViewInjector viewInjector, InterestShareAdapter.ViewHolder viewHolder) {
        injector = viewInjector;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.onToLocation();
    }
}
