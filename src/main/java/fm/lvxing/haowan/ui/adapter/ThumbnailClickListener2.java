/*
 * Forwards a debounced tap to the HaowanListThumbnailAdapter.ViewHolder's itemClick. The
 * DebouncingOnClickListener base ignores further debounced clicks until its posted re-enable runs
 * on the main thread.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThumbnailClickListener2 extends DebouncingOnClickListener {
    final HaowanListThumbnailAdapter$ViewHolder$$ViewInjector injector;
    final HaowanListThumbnailAdapter.ViewHolder holder;

    ThumbnailClickListener2(HaowanListThumbnailAdapter$ViewHolder$$ViewInjector viewInjector, HaowanListThumbnailAdapter.ViewHolder viewHolder) {
        injector = viewInjector;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.itemClick();
    }
}
