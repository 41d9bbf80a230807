/*
 * Click listener for an ad list view holder that calls the holder's onclick. Being debounced, it
 * ignores taps until its reset is posted, so a fast double tap fires once.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListAdClickListener extends DebouncingOnClickListener {
    final HaowanListAdAdapter$ViewHolder$$ViewInjector injector;
    final HaowanListAdAdapter.ViewHolder holder;

    ListAdClickListener(HaowanListAdAdapter$ViewHolder$$ViewInjector injector, HaowanListAdAdapter.ViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onclick();
    }
}
