/*
 * Once the window layout is ready, hands the activity's shared login listener to requireLogin.
 */
package fm.lvxing.haowan.ui.firstVersion;

import fm.lvxing.haowan.BaseActivity;

class AddToCalendarCallback implements BaseActivity.LayoutReadyListener {
	final AddToCalendarActivity activity;
	AddToCalendarCallback(AddToCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLayoutReady() {
		activity.requireLogin(activity.loginListener);
	}

}
