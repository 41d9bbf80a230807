/*
 * Handles a pushed link that leads to the add-to-calendar screen. It reads entry_id from the
 * intent's URI; when that parses as an int, it starts AddToCalendarActivity with it and closes
 * itself. A missing URI, a missing or empty parameter, or a non-numeric value each end with a
 * toast and finish.
 */
package fm.lvxing.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class RushBuyPushUriCallActivity extends AppActivity {

    private final String TAG = RushBuyPushUriCallActivity.class.getSimpleName();
    private Context mContext;

    private RelativeLayout mRootView;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mContext = this;

        ActionBar ab = getSupportActionBar();
        ab.hide();

        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (null == uri) {
            exitWithError("参数有误！");
            return;
        }

        // getQueryParameter gives null when entry_id is absent; for example entry_id=42 opens the
        // calendar screen with 42, while entry_id=abc falls through to the error below.
        String v = uri.getQueryParameter("entry_id");
        if (v != null && v.length() > 0) {
            try {
                // Values outside int range, such as 3000000000, also throw NumberFormatException
                // and reach the same error toast.
                int entry_id = Integer.parseInt(v);
                Intent ni = new Intent(mContext, AddToCalendarActivity.class);
                ni.putExtra("entry_id", entry_id);
                startActivity(ni);
                // Returning after finish keeps the error toast below from also showing on success.
                finish();
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        exitWithError("无法识别！");
    }

    private void exitWithError(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
