/*
 * Forwards a click on a photo-processing row to that row holder's itemClick. Because the base
 * class is DebouncingOnClickListener, repeat taps are filtered before doClick runs.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemClickListener extends DebouncingOnClickListener {
    final PhotoProcessingListAdapter$ViewHolder$$ViewInjector injector;
    final PhotoProcessingListAdapter.ViewHolder holder;

    ItemClickListener(PhotoProcessingListAdapter$ViewHolder$$ViewInjector injector, PhotoProcessingListAdapter.ViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.itemClick();
    }
}
