/*
 * Click handler for the RushBuy more bar: it hides the bar, makes every stored item row visible
 * and marks the adapter expanded, so later list rebuilds add no bar and hide no rows.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

class RushBuyMoreListener implements View.OnClickListener {
	final TejiaDetailAdapter adapter;

	RushBuyMoreListener(TejiaDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		View moreBarLayout = adapter.getMoreBarLayout();
		// Does nothing while no refresh has built a more bar yet.
		if (moreBarLayout != null) {
			moreBarLayout.setVisibility(View.GONE);

			for (RelativeLayout lay : adapter.getRushBuyItems()) {
				if (lay != null) {
					lay.setVisibility(View.VISIBLE);
				}
			}

			adapter.setMoreExpanded(true);
		}
	}
}
