/*
 * Butter Knife debouncing click listener that calls SearchDestinationActivity.cancel. Its base
 * class drops rapid repeat clicks before doClick runs.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelButtonListener extends DebouncingOnClickListener {
	final SearchDestinationActivity$$ViewInjector injector;
	final SearchDestinationActivity activity;
	SearchCancelButtonListener(SearchDestinationActivity$$ViewInjector injector, SearchDestinationActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.cancel();
	}

}
