/*
 * Login callback that, once the user is logged in, calls TopicDetailActivity's no-argument
 * likeTopic.
 */
package fm.lvxing.haowan.ui.coterie;

import fm.lvxing.haowan.BaseActivity;

class DataUpdateCallback implements BaseActivity.LoginListener {
	final TopicDetailActivity activity;
	DataUpdateCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogin() {
		activity.likeTopic();
	}
}
