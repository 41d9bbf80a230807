/*
 * Hides the activity's login prompt and replaces the calendar_list_fragment container with a
 * RushBuyListFragment.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.tejia.R;

class AddToCalendarLoginListener implements BaseActivity.LoginListener {
	final AddToCalendarActivity activity;

	AddToCalendarLoginListener(AddToCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogin() {
		activity.requireLoginView.setVisibility(View.GONE);
		// For entryId 42 the URL becomes ADD_TO_CALENDAR_URL + "?entry_id=42", with list type 5.
		Fragment fragment = RushBuyListFragment.newInstance(ApiConfig.ADD_TO_CALENDAR_URL + "?entry_id=" + activity.entryId, 5);
		FragmentManager manager = activity.getSupportFragmentManager();
		manager.beginTransaction().replace(R.id.calendar_list_fragment, fragment, null).commit();
	}

}
