/*
 * Hosts a HaowanListFragment chosen by a page type and an int read from the launching intent,
 * under a toolbar with a back button. onCreate sets the layout, binds the views, sets up the
 * toolbar and then swaps the fragment into the frame. When a child activity returns result code
 * 1020, that code is passed back to this activity's caller and the screen closes.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.tejia.R;

public class FollowActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    PageType page;
    int pageArg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        // Must run before setupToolbar, which reads the mToolbar bound here.
        ButterKnife.inject(this);
        setupToolbar();

        Intent intent = getIntent();
        page = (PageType) intent.getSerializableExtra("PAGE");
        // Missing extras give a null page and an arg of 0, and both are handed to the fragment as
        // they are.
        pageArg = intent.getIntExtra("INT", 0);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.framelayout, HaowanListFragment.newInstance(page, pageArg))
                .commit();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar ran just above.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no selection reaches the superclass.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode, not requestCode, so any request that returns 1020 also closes
        // this screen.
        switch (resultCode) {
            case 1020:
                // pass the result on to the caller and close
                setResult(resultCode);
                finish();

                break;
        }
    }
}
