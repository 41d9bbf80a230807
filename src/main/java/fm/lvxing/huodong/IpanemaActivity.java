/*
 * Shows a deprecated campaign screen with a banner and an underlined link, and sends Up navigation
 * to the main screen. onCreate tracks the page, builds the views and the action bar, creates a
 * share dialog from this activity, posts IpanemaStartTask and attaches the link click handler. Any
 * alert dialogs collected in dialogs are dismissed when the activity is destroyed.
 */
package fm.lvxing.huodong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import fm.lvxing.tejia.R;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.view.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 双十一活动页面
 */

@Deprecated
public class IpanemaActivity extends BaseActivity {

    Context context;
    private View bannerView;
    private TextView linkView;
    ShareDialog shareDialog;
    /**
     * Holds dialogs for this screen so that onDestroy can dismiss any still showing. Null entries
     * are allowed and skipped.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        getTracker().trackPage("HuodongIpanema");

        // init view elements.
        setContentView(R.layout.activity_hd_ipanema);
        bannerView = findViewById(R.id.view_banner);
        linkView = (TextView) findViewById(R.id.view_link);

        // ORs in the underline flag so that paint flags already set on the view are kept.
        linkView.setPaintFlags(linkView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        setTitle("【双十一】寻找另一半");

        // ActivityHelper is used through the ShareDialog type and receives this activity.
        shareDialog = new ActivityHelper(this);

        postTask(new IpanemaStartTask(this));

        linkView.setOnClickListener(new IpanemaLinkClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged. A null intent prints as "null"; otherwise the intent prints in
        // its URI form.
        Log.d("IpanemaActivity", "requestCode:" + requestCode + " resultCode:" + resultCode + " Intent:" + (data == null ? "null" : data.toUri(0)));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()){
            case android.R.id.home:
                // Up always starts MainActivity explicitly and finishes this screen, rather than
                // going to a declared parent.
                Intent upIntent = new Intent(this, MainActivity.class);
                startActivity(upIntent);
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (AlertDialog d : dialogs) {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }
    }
}
