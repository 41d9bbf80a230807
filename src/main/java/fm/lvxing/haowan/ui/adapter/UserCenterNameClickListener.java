/*
 * Forwards a debounced tap to the InterestShareAdapter.ViewHolder's onToUserCenter, the same call
 * UserCenterClickListener2 makes. The DebouncingOnClickListener base ignores further debounced
 * clicks until its posted re-enable runs.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterNameClickListener extends DebouncingOnClickListener {
    final InterestShareAdapter$ViewHolder$$ViewInjector injector;
    final InterestShareAdapter.ViewHolder holder;

    UserCenterNameClickListener(InterestShareAdapter$ViewHolder$$ViewInjector viewInjector, InterestShareAdapter.ViewHolder viewHolder) {
        injector = viewInjector;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.onToUserCenter();
    }
}
