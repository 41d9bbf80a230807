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
		// After login, item 0 is hidden whenever isEditable() is false.
		if (!activity.isEditable()) activity.setItemVisibility(0, View.GONE);
	}
}
