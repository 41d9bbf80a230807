/*
 * Builds the screen in onCreate and decides whose tags to show, then fetches the list on the first
 * onStart only, so returning to the screen does not fetch again. Pull-to-refresh calls the same
 * loadTags. Each fetch is a Volley GET added to the app-wide request queue under the tag
 * "FollowTagActivity", with its results passed to listener classes that are given this activity.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.Request;

import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.ui.adapter.TagAdapter;
import fm.lvxing.model.api.ApiUrls;
import fm.lvxing.model.volley.GsonRequest;
import fm.lvxing.widget.LoadingListener;
import fm.lvxing.widget.LoadingView;

/**
 * Lists the tags a user follows. The "user_id" extra decides whose: it sets the title and is sent
 * with the request.
 */
public class FollowTagActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, LoadingListener {

    private Toolbar toolbar;

    private TextView reloadButton;

    private ListView listView;

    ViewFlipper viewFlipper;
    LoadingView loadingView;

    TagAdapter adapter;

    SwipeRefreshLayout refreshLayout;

    /**
     * Set on the first onStart, so later onStart calls, such as coming back to this screen, skip
     * the automatic load.
     */
    private boolean loaded = false;
    /**
     * Stays 0 until onCreate resolves it; after that it is the id sent as user_id.
     */
    int userId = 0;

    @Override
    protected void onStart() {
        super.onStart();
        if (!loaded) {
            loaded = true;
            loadTags();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_tag);

        toolbar = (Toolbar) findViewById(R.id.tag_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0.0F);//设置ActionBar的高度为0
        actionBar.setDisplayHomeAsUpEnabled(false);//设置是否具有返回功能
        actionBar.setDisplayUseLogoEnabled(false);//设置是否使用logo
        actionBar.setDisplayShowTitleEnabled(false);//设置是不是显示标题
        actionBar.setDisplayShowHomeEnabled(false);//设置是不是显示主页图标,一个应用程序图标/Logo.
        actionBar.setDisplayShowCustomEnabled(false);//设置是否用自定义的View显示在ActionBar上

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.red_light);
        refreshLayout.setOnRefreshListener(this);

        // Back is handled by a separate view, since the action bar's home button is turned off
        // above.
        findViewById(R.id.img_left_btn).setOnClickListener(new FollowTagBackClickListener(this));
        Intent intent = getIntent();
        // Without the extra, userId stays 0. The check below turns 0 into the signed-in user's id.
        if(intent.hasExtra("user_id")) {
            userId = intent.getIntExtra("user_id", 0);
        }
        TextView txtTitle = (TextView) findViewById(R.id.tv_tag_title);
        txtTitle.setTextColor(Color.parseColor("#404040"));
        // An id equal to the signed-in user's also gets the own-tags title, so opening your own
        // tags through the extra looks the same as opening them with no extra.
        if (userId == 0 || userId == App.getInstance().getUserId()) {
            userId = App.getInstance().getUserId();
            txtTitle.setText("我关注的标签");
        } else {
            txtTitle.setText("关注的标签");
        }
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new TagAdapter(this, R.layout.text_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        loadingView = (LoadingView) findViewById(R.id.progress);
        reloadButton = (TextView) findViewById(R.id.reload);

        loadingView.setOnLoadingListener(this);
        reloadButton.setOnClickListener(new FollowTagReloadClickListener(this));
    }

    @Override
    public void onLoadingTimeout() {
        // Child 2 of the flipper is shown when the loading view times out.
        viewFlipper.setDisplayedChild(2);
    }

    @Override
    public void onRefresh() {
        loadTags();
    }

    /**
     * Turns pull-to-refresh off before queuing, so the swipe gesture cannot start another fetch
     * until something turns it back on. The query uses userId as resolved in onCreate; for
     * example, userId 12 gives FOLLOW_TAGS + "?user_id=12".
     */
    final void loadTags() {
        refreshLayout.setEnabled(false);
        GsonRequest request = new GsonRequest<TagResponse>(Request.Method.GET, ApiUrls.FOLLOW_TAGS + "?user_id=" + userId,
                new TagSuccessListener(this), TagResponse.class, new TagErrorListener(this), new TagRequestErrorListener(this));
        App.getInstance().addToRequestQueue(request, "FollowTagActivity");
    }

}
