/*
 * Shows the screen for adding sale reminders to one entry. onCreate reads entry_id and rush_ids
 * from the launching intent and shows the login prompt view when the stored login state is not
 * valid. It then wires three helpers that read this activity's package-private fields. Both the
 * prompt's click listener and the layout-ready callback pass loginListener to requireLogin, and
 * AddToCalendarLoginListener later reads entryId and requireLoginView.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

@SuppressLint("SimpleDateFormat")
public class AddToCalendarActivity extends BaseActivity {
	private static final String LOG_TAG = AddToCalendarActivity.class.getSimpleName();
	
	private Context context;
	
	private View rootContainer;
	
	View requireLoginView;
	
	BaseActivity.LoginListener loginListener;
	/**
	 * Package-private so AddToCalendarLoginListener can build its list URL from it; 0 when the
	 * extra is absent.
	 */
	int entryId;
	/**
	 * Never null after onCreate, because a missing extra becomes an empty array, so its length can
	 * be logged directly.
	 */
	private int[] rushIds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		getAnalyticsTracker().trackPage("AddToCalendar");
		setContentView(R.layout.add_to_calendar_activity_layout);
		rootContainer = findViewById(R.id.add_to_calendar_root_container);
		requireLoginView = findViewById(R.id.add_to_calendar_require_login);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		setTitle("添加抢购提醒");
		Intent intent = getIntent();
		entryId = intent.getIntExtra("entry_id", 0);
		rushIds = intent.getIntArrayExtra("rush_ids");
		if (rushIds == null) {
			rushIds = new int[0];
		}
		// Zero (the default for a missing extra) and negative ids both show an error toast and
		// call finish().
		if (entryId <= 0) {
    		Toast.makeText(context.getApplicationContext(), "数据有误！", Toast.LENGTH_SHORT).show();
    		finish();
		}
		Log.d(LOG_TAG, "entry_id:" + entryId);
		Log.d(LOG_TAG, "rush_ids.length:" + rushIds.length);
		if (!UserPrefs.isLoginStateValid(this)) {
			requireLoginView.setVisibility(View.VISIBLE);
		}
		// Assigned before the two registrations below, since both callbacks read this field when
		// they fire.
		loginListener = new AddToCalendarLoginListener(this);
		requireLoginView.setOnClickListener(new AddToCalendarClickListener(this));
		addWindowLayoutListener(new AddToCalendarCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
