/*
 * Shows a grid of share targets and, on a tap, maps the item's action to an app name, builds a
 * share URI from the extras of the intent that opened this activity, starts a VIEW intent for it
 * and finishes. onCreate must set the layout and inject views before the grid is used.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.adapter.SharePopAdapter;
import fm.lvxing.tejia.R;

/**
 * Popup with the five share targets. A tap hands the share extras to the appshare:// handler
 * (ShareActivity) and closes the popup.
 */
public class SharePopActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.share_pop_grid)
    GridView mGrid;

    SharePopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_pop);
        // Must follow setContentView, since injection finds the grid in the inflated layout; mGrid
        // stays null until then.
        ButterKnife.inject(this);
        adapter = new SharePopAdapter(this);
        mGrid.setAdapter(adapter);
        mGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String app;
        // Any action other than the four listed cases falls to the default and is sent as qzone.
        switch (adapter.getShareItem(position).getAction()) {
            case SHARE_FRIEND:
                app = "weixin_timeline";
                break;
            case SHARE_WEIXIN:
                app = "weixin";
                break;
            case SHARE_WEIBO:
                app = "weibo";
                break;
            case SHARE_QQ:
                app = "qq";
                break;
            default:
                app = "qzone";
                break;
        }
        Intent extras = getIntent();
        // Both weixin and weixin_timeline read the image from sharePicUrlWx; every other app uses
        // sharePicUrl.
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", app)
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", extras.getStringExtra("shareTitle"))
                .appendQueryParameter("desc", extras.getStringExtra("shareSummary"))
                .appendQueryParameter("url", extras.getStringExtra("shareUrl"))
                .appendQueryParameter("imgurl", extras.getStringExtra(app.startsWith("weixin") ? "sharePicUrlWx" : "sharePicUrl"))
                .build();
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // The popup finishes right after handing off.
        close();
    }

    void close() {
        finish();
    }
}
