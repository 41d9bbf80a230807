/*
 * Butter Knife debouncing click listener that forwards a click to TopicDetailActivity.submit.
 * Rapid repeat taps are dropped by the base class before doClick runs.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
	final TopicDetailActivity$$ViewInjector injector;
	final TopicDetailActivity activity;
	SubmitClickListener(TopicDetailActivity$$ViewInjector injector, TopicDetailActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.submit();
	}

}
