package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

public class UserListActivity extends BaseActivity  {

    @InjectView(R.id.custom_action_title) TextView mTitle;
    @InjectView(R.id.app_awesome_toolbar) Toolbar mToolbar;
    private UiAction listType;
    private Intent intent;
    private int userId =0;
    private String keyword;
    private boolean flag = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        ButterKnife.inject(this);

        intent=getIntent();
        listType= (UiAction) intent.getSerializableExtra("ACTION");
        keyword = intent.getStringExtra("STR");
        flag=intent.getBooleanExtra("BOOL",false);
        if(intent.hasExtra("user_id")) {
            userId = intent.getIntExtra("user_id",0);
        }

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);

        switch (listType) {
            case SEARCH_USER_LIST:
                mTitle.setText("用户");
                break;
            case LIKE_LIST:
                mTitle.setText("赞过的用户");
                getAnalyticsTracker().trackPageView("haowan/vote/list");
                break;
            case FOLLOW_USERS:
                mTitle.setText("关注的用户");
                break;
            case MY_FANS:
                mTitle.setText("粉丝");
                break;
            case BEEN_USER_LIST:
                mTitle.setText("去过的用户");
                break;
            case TOGO_USER_LIST:
                mTitle.setText("想去的用户");
                break;
            default:
                break;
        }
        mTitle.setTextColor(Color.BLACK);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.framelayout, UserListFragment.newInstance(listType, keyword,userId,flag))
                .commit();
    }

    @OnClick(R.id.custom_action_back)
    void back() {
        if (isTaskRoot() && listType== UiAction.MY_FANS &&
                userId == UserPrefs.getUserId(UserListActivity.this)) {
            openMainActivity();
        }
        finish();
    }

    @Override public void addDestroyCallback(@NonNull BaseActivity.DestroyCallback callback) {
        super.addDestroyCallback(callback);
    }

    @Override protected void onResume() {
        super.onResume();

    }

    @Override protected void onPause() {
        super.onPause();

    }

}
