/*
 * Login callback that, once the user is logged in, calls TopicDetailActivity's no-argument
 * unlikeTopic.
 */
package fm.lvxing.haowan.ui.coterie;

import fm.lvxing.haowan.BaseActivity;

class ReloadDataCallback implements BaseActivity.LoginListener {
	final TopicDetailActivity activity;
	ReloadDataCallback(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogin() {
		activity.unlikeTopic();
	}
}
