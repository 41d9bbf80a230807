/*
 * Click listener for a tag-explore child view holder that starts that holder's tag exploration. As
 * a ButterKnife DebouncingOnClickListener, it ignores further taps until its reset is posted to
 * the main thread, so a fast double tap runs once.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExploreTagClickListener extends DebouncingOnClickListener {
    final HaowanEntryAdapter$ExploreTagChildAdapter$ExploreTagChildViewHolder$$ViewInjector injector;
    final HaowanEntryAdapter.ExploreTagChildAdapter.ExploreTagChildViewHolder holder;

    ExploreTagClickListener(HaowanEntryAdapter$ExploreTagChildAdapter$ExploreTagChildViewHolder$$ViewInjector injector,
            HaowanEntryAdapter.ExploreTagChildAdapter.ExploreTagChildViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.startTagExplore();
    }
}
