/*
 * Clicking the login prompt view hands the activity's shared login listener to requireLogin.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.view.View;

class AddToCalendarClickListener implements View.OnClickListener {
	final AddToCalendarActivity activity;

	AddToCalendarClickListener(AddToCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requireLogin(activity.loginListener);
	}

}
