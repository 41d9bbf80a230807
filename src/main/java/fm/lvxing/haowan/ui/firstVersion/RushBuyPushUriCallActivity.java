/*
 * Turns an incoming URI into a launch of AddToCalendarActivity. The entry_id query parameter is
 * parsed to an int and passed as the "entry_id" extra, and then this activity finishes. Each
 * failure shows a toast and finishes instead: a missing URI, a missing or empty parameter, or a
 * non-numeric value.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import fm.lvxing.haowan.BaseActivity;

public class RushBuyPushUriCallActivity extends BaseActivity {
	private final String LOG_TAG = RushBuyPushUriCallActivity.class.getSimpleName();
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		getSupportActionBar().hide();
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri == null) {
			showMessageAndFinish("参数有误！");
			return;
		}
		// For "?entry_id=42" this yields "42" and then 42. "abc" reaches the NumberFormatException
		// branch. "-3" parses and is passed on, where AddToCalendarActivity rejects ids of 0 or
		// less. No rush_ids extra is added, so the target falls back to its empty array.
		String id = uri.getQueryParameter("entry_id");
		if (id == null || id.length() <= 0) {
			showMessageAndFinish("无法识别！");
			return;
		}
		try {
			int tipId = Integer.parseInt(id);
			Intent calendarIntent = new Intent(context, AddToCalendarActivity.class);
			calendarIntent.putExtra("entry_id", tipId);
			startActivity(calendarIntent);
			finish();
		} catch (NumberFormatException e) {
			e.printStackTrace();
			showMessageAndFinish("无法识别！");
		}
	}
	
	/**
	 * Uses the application context for the toast; each caller returns right after this call.
	 */
	private void showMessageAndFinish (String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		finish();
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
