package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.tool.UnreadManager;
import fm.lvxing.haowan.ui.adapter.TabPagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.SolderViewPager;
import fm.lvxing.widget.pageindicator.PagerSlidingTabStrip;

public class TabSwitchFragmentsActivity extends BaseActivity {

    @InjectView(R.id.haowan_pager) SolderViewPager mViewPager;
    @InjectView(R.id.haowan_pager_title) PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.app_awesome_toolbar) Toolbar mToolbar;

    private PageType pageType;
    private UiAction actionType;
    private int filterType;
    private Geo geo;
    private TabPagerAdapter pagerAdapter;
    private UnreadManager.UnreadListener commentListener;
    private UnreadManager.UnreadListener voteListener;
    UnreadManager messageManager;
    int commentCount = 0;
    int voteCount = 0;
    private Intent intent;

    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("PAGE", pageType);
        if (actionType != null)
        outState.putSerializable("ACTION", actionType);
        if (geo != null)
            outState.putParcelable("geo", geo);
        if (filterType > 0) {
            outState.putInt("FILTER_TYPE", filterType);
        }
        super.onSaveInstanceState(outState);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haowan_message_center_layout);
        ButterKnife.inject(this);
        if (savedInstanceState != null) {
            pageType = (PageType) savedInstanceState.getSerializable("PAGE");
            actionType = (UiAction) savedInstanceState.getSerializable("ACTION");
            if (savedInstanceState.containsKey("geo")) {
                geo = savedInstanceState.getParcelable("geo");
            }
            if (savedInstanceState.containsKey("FILTER_TYPE")) {
                filterType = savedInstanceState.getInt("FILTER_TYPE");
            }
        } else {
            intent = getIntent();
            pageType = (PageType) intent.getSerializableExtra("PAGE");
            actionType = (UiAction) intent.getSerializableExtra("ACTION");
            if (intent.hasExtra("geo")) {
                geo = intent.getParcelableExtra("geo");
            }
            if (intent.hasExtra("FILTER_TYPE")) {
                filterType = intent.getIntExtra("FILTER_TYPE", 0);
            }
        }
        if (pageType == null) {
            finish();
            return;
        }

        setupToolbar();
        setupViewPager();
        switch (pageType) {
            case USER_MESSAGE_CENTER:
                setupMessageCenter();
                break;
            case NEAR:
                mViewPager.setScrollble(false);
                break;
            default:
                break;
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
    }

    private void setupViewPager() {
        if (geo == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageType, getApplicationContext(), filterType);
        } else {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getApplicationContext(), geo, filterType);
        }
        mViewPager.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(mViewPager);
    }

    private void setupMessageCenter() {
        commentListener = new TabMessageWidthListener(this);
        voteListener = new TabMessageHeightListener(this);
        messageManager = UnreadManager.getInstance();
        String[] categories = new String[] {"comments","votes"};
        if (actionType!=null&&actionType == UiAction.LIKE){
            mViewPager.setCurrentItem(1);
            mTabStrip.setMessageSize(new int[] {commentCount,0});
            messageManager.resetUnread(categories[1]);
        } else {
            mTabStrip.setMessageSize(new int[] {0,voteCount});
            messageManager.resetUnread(categories[0]);
        }
        mTabStrip.setOnPageChangeListener(new TabPageChangeListener(this,categories));
    }

    @OnClick(R.id.custom_action_back)
    void back() {
        if (isTaskRoot()) {
            openMainActivity();
        }
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
        if (pageType == PageType.USER_MESSAGE_CENTER) {
            messageManager.addCommentListener(commentListener);
            messageManager.addVoteListener(voteListener);
            messageManager.refresh();
        }
    }

    @Override protected void onPause() {
        if (pageType == PageType.USER_MESSAGE_CENTER) {
            messageManager.removeCommentListener(commentListener);
            messageManager.removeVoteListener(voteListener);
        }
        super.onPause();
    }
}
