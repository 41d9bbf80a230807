package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to holder.onToLocation(). DebouncingOnClickListener ignores repeat
 * clicks until it re-enables itself.
 */
class LocationClickListener extends DebouncingOnClickListener {
    final InterestShareAdapter$ViewHolder$$ViewInjector injector;
    final InterestShareAdapter.ViewHolder holder;

    LocationClickListener(InterestShareAdapter$ViewHolder$$ViewInjector interestShareAdapter$ViewHolder$$ViewInjector, InterestShareAdapter.ViewHolder viewHolder) {
        injector = interestShareAdapter$ViewHolder$$ViewInjector;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.onToLocation();
    }
}
