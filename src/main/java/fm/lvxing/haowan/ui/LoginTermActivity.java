/*
 * Shows the terms of use and privacy policy from a fixed layout, records the "login/term" page
 * view, and sets up a back-arrow action bar. Choosing the home item closes the screen; the result
 * and destroy overrides only call the base class.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

public class LoginTermActivity extends BaseActivity {

    private Context context;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        getAnalyticsTracker().trackPage("login/term");
        setContentView(R.layout.loginwindow_term_layout);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        setTitle("使用条款及隐私政策");

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The up arrow finishes the activity and reports the item as handled; any other item is left
     * to the base class.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean status;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
                break;
        }
        return status;
    }
}
