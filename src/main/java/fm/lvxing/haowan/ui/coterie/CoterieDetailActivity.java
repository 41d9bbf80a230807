/*
 * Shows one group's detail page: it reads the group id from the launching intent, hosts a detail
 * fragment for it in the frame layout, and reports the screen to analytics. The toolbar becomes
 * the action bar with a back arrow and no built-in title. The title text and the owner menu are
 * set later through setTitleText and showEditMenu. Share and edit menu choices are not handled
 * here but posted on the default EventBus as fragment action events.
 */
package fm.lvxing.haowan.ui.coterie;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.tejia.R;

public class CoterieDetailActivity extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.tv1)
    TextView mTitleView;

    private boolean isOwner = false;
    private int coterieId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coterie_detail);
        ButterKnife.inject(this);
        setupToolbar();
        // The id arrives in the int extra named INT. A missing extra yields 0, which counts as
        // invalid.
        coterieId = getIntent().getIntExtra("INT", 0);
        if (coterieId <= 0)
            finish();

        // replace swaps out any fragment already in the frame layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, CoterieDetailFragment.newInstance(PageType.COTERIE_DETAIL, coterieId)).commit();

        // The screen name embeds the id, so group 42 is reported as group/42.
        getAnalyticsTracker().trackScreen(String.format("group/%d", coterieId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // isOwner starts false. showEditMenu sets it and calls invalidateOptionsMenu, which
        // rebuilds the menu with the owner items.
        if (isOwner) {
            getMenuInflater().inflate(R.menu.menu_coterie, menu);
        } else {
            getMenuInflater().inflate(R.menu.topic_detail_other, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true below marks every item as handled, including ids not listed here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.title_share:

                //分享
                EventBus.getDefault().post(new CoterieDetailFragment.ActionEvent(UiAction.SHARE));
                break;
            case R.id.title_edit:
                //编辑
                EventBus.getDefault().post(new CoterieDetailFragment.ActionEvent(UiAction.EDIT));
                break;

        }
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);

    }


    /**
     * Switches to the owner menu. Nothing in this class sets isOwner back to false.
     */
    public void showEditMenu() {
        isOwner = true;
        invalidateOptionsMenu();
    }

    /**
     * mTitleView is bound in onCreate, so this must not be called before then.
     */
    public void setTitleText(String title) {
        mTitleView.setText(title);
    }
}
