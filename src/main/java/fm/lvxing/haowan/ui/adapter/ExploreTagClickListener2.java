/*
 * Debounced click handler for an explore-tag child row: each click let through by Butter Knife's
 * DebouncingOnClickListener calls startTagExplore on the view holder given at construction.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExploreTagClickListener2 extends DebouncingOnClickListener {
	final ExploreTagAdapter$ExploreTagChildAdapter$ExploreTagChildViewHolder$$ViewInjector injector;
	final ExploreTagAdapter.ExploreTagChildAdapter.ExploreTagChildViewHolder holder;

	ExploreTagClickListener2(ExploreTagAdapter$ExploreTagChildAdapter$ExploreTagChildViewHolder$$ViewInjector injector,
			ExploreTagAdapter.ExploreTagChildAdapter.ExploreTagChildViewHolder holder) {
		this.injector = injector;
		this.holder = holder;
	}

	/**
	 * The debouncing base class calls this instead of onClick, so rapid repeated taps start at
	 * most one exploration per debounce window.
	 */
	@Override
	public void doClick(View view) {
		holder.startTagExplore();
	}
}
