/*
 * Forwards a debounced tap to the HaowanListPhotoAdapter.ViewHolder's inBigImage. The
 * DebouncingOnClickListener base ignores further debounced clicks until its posted re-enable runs
 * on the main thread.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoBigImageClickListener extends DebouncingOnClickListener {
    final HaowanListPhotoAdapter$ViewHolder$$ViewInjector injector;
    final HaowanListPhotoAdapter.ViewHolder holder;

    PhotoBigImageClickListener(HaowanListPhotoAdapter$ViewHolder$$ViewInjector viewInjector, HaowanListPhotoAdapter.ViewHolder viewHolder) {
        injector = viewInjector;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.inBigImage();
    }
}
