/*
 * Butter Knife debouncing click listener that forwards a click to
 * SearchDestinationActivity.cancel. Rapid repeat clicks are filtered out by the base class.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelViewListener extends DebouncingOnClickListener {
	final SearchDestinationActivity$$ViewInjector injector;
	final SearchDestinationActivity activity;
	SearchCancelViewListener(SearchDestinationActivity$$ViewInjector injector, SearchDestinationActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.cancel();
	}

}
