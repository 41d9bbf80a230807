/*
 * Hosts one list page inside a shared toolbar layout, chosen by the page type in the launching
 * intent. onCreate injects the views, reads an integer extra and the page type, sets the title,
 * builds the matching fragment and places it in the frame layout. The back button finishes with a
 * cancelled result, and onPause stops whatever VoiceTagView.current holds.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.lib.R;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.VoiceTagView;

public class PublicFragmentActivity extends BaseActivity {

    @InjectView(fm.lvxing.tejia.R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.title)
    TextView mTitle;
    private PageType pageType;
    private Intent intent;
    private int intExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fm.lvxing.tejia.R.layout.activity_public_framelayout);
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        BaseFragment fragment = null;
        // The fragment is added only on first creation. After recreation the fragment manager restores the
        // fragment, and only the title and fields are set again.
        intent = getIntent();
        // Without an INT extra, the user id saved by UserPrefs is passed to the list fragment
        // instead.
        intExtra = intent.getIntExtra("INT", UserPrefs.getUserId(this));
        pageType = (PageType) intent.getSerializableExtra("PAGE");
        // The PAGE extra must be present, since switching on a null enum throws
        // NullPointerException; any other page type leaves fragment null, so nothing is added.
        switch (pageType) {
            case USER_VOTED:
                mTitle.setText("赞过");
                if (savedInstanceState == null) {
                    // Tracked only on first creation so a recreation is not counted twice; the
                    // other page types are not tracked here.
                    getAnalyticsTracker().trackPage("haowan/list/uservoted");
                }
                fragment = HaowanListFragment.newInstance(pageType, intExtra);
                break;
            case NEAR:
                mTitle.setText("附近");
                fragment = HaowanListFragment.newInstance(pageType, intExtra);
                break;
            case PIAZZA:
                mTitle.setText("广场");
                fragment = PiazzaFragment.newInstance();
                break;
        }
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(fm.lvxing.tejia.R.id.framelayout, fragment).commit();
        }
    }

    @OnClick(fm.lvxing.tejia.R.id.back)
    void back() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls stop on the shared VoiceTagView.current, if one is set, whenever this page pauses.
        if (VoiceTagView.current != null) {
            VoiceTagView.current.stop();
        }
    }
}
