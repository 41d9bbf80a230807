/*
 * Click listener for a detail photo view holder that opens the holder's large image view. Being
 * debounced, it ignores taps until its reset is posted, so a fast double tap fires once.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoHolderClickListener extends DebouncingOnClickListener {
    final HaowanDetailPhotoAdapter$ViewHolder$$ViewInjector injector;
    final HaowanDetailPhotoAdapter.ViewHolder holder;

    PhotoHolderClickListener(HaowanDetailPhotoAdapter$ViewHolder$$ViewInjector injector, HaowanDetailPhotoAdapter.ViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.inBigImage();
    }
}
