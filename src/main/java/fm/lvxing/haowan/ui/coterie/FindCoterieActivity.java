/*
 * Shows a paged list of coteries, either the ones the user follows (MY_COTERIE) or ones for a
 * chosen city (FIND_COTERIE), based on the ACTION extra. loadPage builds request params from
 * actionType and the current offset, then builds an activity component that injects the presenter
 * and subscribes it. onCoteriesLoaded appends each page and stores the next offset, which
 * onLoadMore then uses. A ViewFlipper switches between child views by index, and a GROUP_EDIT_SUCC
 * receiver is held from onCreate to onDestroy. EventBus delivers navigation events between onStart
 * and onStop.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CoterieListCallback;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriber;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.adapter.FindCoterieAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.Map;

public class FindCoterieActivity extends BaseActivity implements CoterieListCallback,
        ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener{

    PagingCoterieSubscriber coterieListPresenter;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmpty;
    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.list)
    ListLayoutView mList;
    @InjectView(R.id.linear1)
    LinearLayout mAddCoterie;
    private UiAction actionType;
    private FindCoterieAdapter adapter;
    /**
     * offset is the position sent with the next request: 0 asks for the first page, and each
     * response replaces it with data.getPos().
     */
    private int offset;
    private String location;
    private BroadcastReceiver editSuccessReceiver;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_coterie);
        ButterKnife.inject(this);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        actionType = (UiAction) getIntent().getSerializableExtra("ACTION");
        setTitleByType();
        String locationResult = UserPrefs.getLocationCity(this);
        String chooseResult = UserPrefs.getFlyCity(this);
        // A non-empty fly city from UserPrefs wins over the located city; location is sent only
        // for FIND_COTERIE.
        location = !TextUtils.isEmpty(chooseResult) ? chooseResult : locationResult;

        adapter = new FindCoterieAdapter(this);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
        mList.setListener(this);

        mLoadingView.setOnLoadingListener(this);
        loadPage();
        editSuccessReceiver = new FindCoterieReceiver(this);
        addReceiver("GROUP_EDIT_SUCC", editSuccessReceiver);
    }

    private void setTitleByType() {
        // Any other actionType leaves the title unchanged.
        switch (actionType) {
            case MY_COTERIE:
                mTitle.setText("我的话题");
                break;
            case FIND_COTERIE:
                mTitle.setText("所有话题");
                break;
        }
    }

    /**
     * Unlike onRefresh, this clears the adapter at once instead of waiting for the first page to
     * arrive.
     */
    final void refresh() {
        offset = 0;
        adapter.clear();
        loadPage();
    }

    private void loadPage() {
        Map<String, String> params = new HashMap<>();
        switch (actionType) {
            case MY_COTERIE:
                params.put("list", "user_fav");
                int userId = UserPrefs.getUserId(this);
                params.put("user_id", Integer.toString(userId));
                break;
            case FIND_COTERIE:
                params.put("list", "explore");
                params.put("location", location);
                break;
        }
        params.put("offset", Integer.toString(offset));
        // Every request asks for 30 items. For an actionType other than the two cases, only offset
        // and pagesize are sent.
        params.put("pagesize", "30");
        // A new component is built per request so the presenter is injected with these params.
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        coterieListPresenter.setView(this);
        coterieListPresenter.subscribe();
    }

    @Override
    public void addDestroyCallback(@NonNull DestroyCallback callback) {
        super.addDestroyCallback(callback);
    }

    @Override
    public void onRefresh() {
        // Resetting offset to 0 makes onCoteriesLoaded clear the old rows when the fresh first
        // page arrives.
        offset = 0;
        loadPage();
    }

    @Override
    public void setCoteriesLoading(boolean pullToRefresh) {
        // Stops the pull spinner; with pullToRefresh true it also flips to child 2, as a loading
        // timeout does.
        mList.setRefreshing(false);
        if (pullToRefresh) {
            showPage(2);
        }
    }

    @Override
    public void onLoadMore(int next, int last, int total) {
        // The scroll positions are ignored; the next page is chosen by the offset stored from the
        // last response.
        loadPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editSuccessReceiver != null) {
            removeReceiver(editSuccessReceiver);
        }
    }

    @OnClick(R.id.img1)
    void back() {
        finish();
    }

    @OnClick(R.id.img2)
    void search(){
    }

    @OnClick(R.id.linear1)
    void toAddCorerie() {
        requireLogin(new FindCoterieAddNavigator(this));
    }

    @Override
    public void onCoteriesLoaded(PagingListResult<CoterieEntity> data) {
        // For MY_COTERIE, a null or empty result on any request shows child 3 with the empty text
        // and leaves offset unchanged.
        if ((data == null || data.getList().size() == 0) && actionType == UiAction.MY_COTERIE) {
            showPage(3);
            mEmpty.setText("你还没有关注任何话题。");
            return;
        }
        // For other list types, a null result only stops the refresh and load-more indicators.
        if (data == null) {
            mList.setRefreshing(false);
            mList.setLoading(false);
            return;
        }
        if (offset == 0) {
            adapter.clear();
            mList.setRefreshing(false);
        }
        // The returned position drives paging. A result with pos 30 makes the next loadPage send
        // offset 30, while pos 0 turns load-more off.
        offset = data.getPos();
        adapter.addCoteries(data.getList());
        mList.setEnableLoadMore(offset > 0);
        mList.setLoading(false);
    }

    @Override
    public void showPage(int page) {
        // Child 0 is shown with the loading view running; any higher index hides it.
        mFlipper.setDisplayedChild(page);
        if(page > 0){
            mLoadingView.hide();
        }
    }

    @Override
    public void onLoadingTimeout() {
        showPage(2);
    }

    @OnClick(R.id.btnload)
    void reLoad(){
        // Restarts the loading view and returns to child 0 before requesting again with the
        // current offset.
        mLoadingView.retry();
        mFlipper.setDisplayedChild(0);
        loadPage();
    }

    @Override
    public void showMessage(String error) {
        showToast(error);
    }

    /**
     * Runs only while registered between onStart and onStop. IN_USER_CENTER opens a user's home
     * page and IN_COTERIE a coterie's detail, both with targetId as INT; other types are ignored.
     */
    public void onEvent(CoterieNavEvent event) {
        switch (event.type) {
            case IN_USER_CENTER:
                intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("INT", event.targetId);
                startActivity(intent);
                break;
            case IN_COTERIE:
                intent = new Intent(this, CoterieDetailActivity.class);
                intent.putExtra("INT", event.targetId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event naming which screen to open and the id passed to it.
     */
    public static class CoterieNavEvent{
        public UiAction type;
        public int targetId;
        public CoterieNavEvent(UiAction type, int targetId){
            this.type = type;
            this.targetId = targetId;
        }
    }
}
