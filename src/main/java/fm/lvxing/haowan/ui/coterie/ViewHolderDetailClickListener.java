/*
 * Butter Knife debouncing click listener for a search result row that calls the row holder's
 * toDetail method. The base class drops rapid repeat clicks before doClick runs.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewHolderDetailClickListener extends DebouncingOnClickListener {
	final SearchDestinationActivity$Adapter$ViewHolder$$ViewInjector injector;
	final SearchDestinationActivity.Adapter.ViewHolder holder;
	ViewHolderDetailClickListener(SearchDestinationActivity$Adapter$ViewHolder$$ViewInjector injector, SearchDestinationActivity.Adapter.ViewHolder holder) {
		this.injector = injector;
		this.holder = holder;
	}

	@Override
	public void doClick(View view) {
		holder.toDetail();
	}

}
