/*
 * Click listener for a detail thumbnail view holder that passes the tap to the holder's itemClick.
 * Being debounced, it ignores taps until its reset is posted, so a quick double tap runs once.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThumbnailClickListener extends DebouncingOnClickListener {
    final HaowanDetailThumbnailAdapter$ViewHolder$$ViewInjector injector;
    final HaowanDetailThumbnailAdapter.ViewHolder holder;

    ThumbnailClickListener(HaowanDetailThumbnailAdapter$ViewHolder$$ViewInjector injector, HaowanDetailThumbnailAdapter.ViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.itemClick();
    }
}
