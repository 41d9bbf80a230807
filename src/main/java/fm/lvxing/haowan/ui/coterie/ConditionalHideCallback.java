package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import fm.lvxing.haowan.BaseActivity;

class ConditionalHideCallback implements BaseActivity.LoginListener {
	final TopicDetailActivity activity;
	ConditionalHideCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogin() {
		// After login the comment is sent; when it is empty the submit button comes back.
		if (!activity.submitComment()) activity.setSubmitVisibility(View.VISIBLE, View.GONE);
	}
}
