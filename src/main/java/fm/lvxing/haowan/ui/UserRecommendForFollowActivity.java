/*
 * Lists recommended users to follow in one of two modes, picked by the PAGE extra. In
 * USER_RECOMMEND_FOR_EMPTY_MORE mode, each follow or unfollow tap is handed at once to an injected
 * follow or unfollow presenter. In USER_RECOMMEND_FOR_LOGIN mode, taps only collect user ids,
 * which the next button passes to LoginActivity. Loading is done by an injected
 * UserRecommendPresenter that reports back through the UserRecommendCallback methods, which fill
 * the adapter and drive the flipper, loading view and swipe layout. Every load and every sent
 * follow re-injects the activity from a new ActivityTaskFactory holding that request's parameters,
 * so the presenter fields are replaced each time.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.UserRecommendCallback;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;
import fm.lvxing.haowan.ui.adapter.UserRecommendAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserRecommendForFollowActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        UserRecommendCallback, UserRecommendAdapter.OnRecommendActionListener, LoadingView.LoadingListener {

    @InjectView(R.id.back)
    ImageView mBack;
    @InjectView(R.id.tv1)
    TextView mTitle;
    @InjectView(R.id.tv2)
    TextView mCancel;
    @InjectView(R.id.tv3)
    TextView mNext;
    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.list)
    RecyclerView mList;

    /**
     * Built in onCreate rather than injected, so it survives every re-injection done by loadUsers
     * and onFollowChanged.
     */
    UserRecommendAdapter userAdapter;
    @Inject
    UserRecommendPresenter recommendPresenter;
    @Inject
    FollowSubscriber followPresenter;
    @Inject
    FollowSubscriber2 unfollowPresenter;
    /**
     * Ids of users ticked in USER_RECOMMEND_FOR_LOGIN mode; a follow adds one entry and an
     * unfollow removes one. The Integer cast makes remove match by value instead of by index: for
     * userid 3, remove(3) without the cast would drop the fourth element.
     */
    private List<Integer> selectedUserIds = new ArrayList<>();
    private PageType pageType;
    private boolean extraFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_recommend_for_follow);
        ButterKnife.inject(this);
        getAnalyticsTracker().trackPageView("user/list/recommend");
        Intent intent = getIntent();
        // PAGE is required: without it pageType is null and the switch below throws
        // NullPointerException.
        pageType = (PageType) intent.getSerializableExtra("PAGE");
        extraFlag = intent.getBooleanExtra("BOOL",false);

        // Each mode shows a different header. Other PageType values keep the layout's defaults and
        // attach no header listeners, so onClick is never reached from them.
        switch (pageType) {
            case USER_RECOMMEND_FOR_EMPTY_MORE:
                mTitle.setText("可能感兴趣的人");
                mBack.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.GONE);
                mNext.setVisibility(View.GONE);
                mBack.setOnClickListener(this);
                break;
            case USER_RECOMMEND_FOR_LOGIN:
                mTitle.setText("推荐关注");
                mBack.setVisibility(View.GONE);
                mCancel.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.VISIBLE);
                mCancel.setOnClickListener(this);
                mNext.setOnClickListener(this);
                break;
            default:
                break;
        }

        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ffff4444"));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        if (pageType == PageType.USER_RECOMMEND_FOR_EMPTY_MORE) {
            mBack.setOnClickListener(this);
        }else if(pageType == PageType.USER_RECOMMEND_FOR_LOGIN){
        }
        mLoadingView.setOnLoadingListener(this);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.addItemDecoration(new RecommendBottomSpacingDecoration(this));

        // A quarter of the screen width after a 48 dp margin, floored by integer division. For
        // example, a 1080 px screen at density 3 gives (1080 - 144) / 4 = 234 px, which is passed
        // to the adapter.
        int size = (getScreenWidth() - CommonUtils.dipToPxInt(this,48.0F))/4;
        userAdapter = new UserRecommendAdapter(this, pageType,size);
        switch (pageType) {
            case USER_RECOMMEND_FOR_EMPTY_MORE:
                userAdapter.setEmptyText("这些人很好玩，关注他们有惊喜哦~");
                break;
            case USER_RECOMMEND_FOR_LOGIN:
                userAdapter.setEmptyText("可能感兴趣的人");
                break;
            default:
                break;
        }
        userAdapter.setListener(this);
        mList.setAdapter(userAdapter);

        // Only this first load may use cached data; retries and pull-to-refresh pass false and
        // true instead.
        loadUsers(true, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy before loadUsers has injected the presenters, for
        // example if onCreate failed earlier.
        if (recommendPresenter != null) {
            recommendPresenter.unsubscribe();
        }
        if (followPresenter != null) {
            followPresenter.release();
        }

        if(unfollowPresenter!=null){
            unfollowPresenter.cancel();
        }
    }



    /**
     * Finishing after starting MainActivity removes this screen from the back stack, so Back from
     * the main screen does not return here.
     */
    private void returnToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // back and tv2 both lead to MainActivity, and tv3 leads to login. Because onCreate
        // attaches this listener per mode, tv2 and tv3 fire only in USER_RECOMMEND_FOR_LOGIN and
        // back only in USER_RECOMMEND_FOR_EMPTY_MORE.
        switch (v.getId()) {
            case R.id.back:
                returnToMain();
                break;
            case R.id.tv2:
                returnToMain();
                break;
            case R.id.tv3:
                goToLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void goToLogin() {

        // At least one ticked user is needed. The ids travel to LoginActivity as one joined string
        // under followUserIds, and BOOL is forwarded only when it was true here.
        if (selectedUserIds.size() > 0) {
            Intent it = new Intent(this, LoginActivity.class);
            if(extraFlag){
                it.putExtra("BOOL",true);
            }
            it.putExtra("followUserIds", StringUtils.join(selectedUserIds));
            startActivity(it);
            finish();
        } else {
            showToast("请至少关注一个用户");
        }
    }

    @Override
    public void onLoadingTimeout() {
        // A loading timeout switches the flipper to child 2, and showPage hides the loading view
        // because that page is above 0.
        showPage(2);
    }


    /**
     * Bound to btnload by the injector; it restarts the loading view and reloads without cache.
     */
    @OnClick(R.id.btnload)
    void reLoad() {
        mLoadingView.retry();
        loadUsers(false, true);
    }

    @Override
    public void showPage(int page) {
        // Page 0 keeps the loading view running; any later page hides it first.
        if (page > 0) {
            mLoadingView.hide();
        }
        mFlipper.setDisplayedChild(page);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onLoadDone() {
        // Empties the adapter whenever the presenter reports a finished load.
        userAdapter.clearRecommendations();
    }

    @Override
    public void onRefresh() {
        loadUsers(false, true);
    }

    /**
     * Sends a fixed pagesize of 20, and sends location only in USER_RECOMMEND_FOR_EMPTY_MORE mode.
     * Re-injecting with a factory holding these params replaces recommendPresenter, so the old one
     * is unsubscribed first, before the field is overwritten.
     */
    private void loadUsers(boolean withCache, boolean refreshHaowanList) {
        Map<String, String> params = new HashMap<>();
        params.put("pagesize", "20");
        params.put("geo", UserPrefs.getGeoLastLocation(this));
        if (pageType == PageType.USER_RECOMMEND_FOR_EMPTY_MORE) {
            params.put("location", UserPrefs.getFlyCity(this));
        }
        if (recommendPresenter != null) {
            recommendPresenter.unsubscribe();
        }
        createActivityComponent(new ActivityTaskFactory(this, params))
                .inject(this);
        // setView must come before refresh so the new presenter has a view to call back into.
        recommendPresenter.setView(this);
        recommendPresenter.refresh(withCache, false, false, refreshHaowanList);
    }

    @Override
    public void onUsersLoaded(List<UserRecommendEntity> users) {

    }

    @Override
    public void onUsersLoadedWithPosition(List<UserRecommendEntity> fixedBanners, int position) {
        userAdapter.appendRecommendations(fixedBanners);
    }

    @Override
    public void setEmptyView(boolean isEmpty) {

    }

    /**
     * The swipe spinner is driven by setLoadingMore, while setRefreshing only enables or disables
     * the pull gesture.
     */
    @Override
    public void setLoadingMore(boolean loadingMore) {
        mSwipeRefreshLayout.setRefreshing(loadingMore);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setEnabled(refreshing);
    }

    @Override
    public void onFollowChanged(int userid, boolean follow) {
        // In USER_RECOMMEND_FOR_LOGIN mode nothing is sent; choices are only recorded for
        // goToLogin.
        if(pageType == PageType.USER_RECOMMEND_FOR_LOGIN){
            if(follow){
                selectedUserIds.add(userid);
            }else {
                selectedUserIds.remove((Integer)userid);
            }
        }else {
            // Otherwise the activity is re-injected with a user_id parameter so the follow or
            // unfollow presenter acts on that user.
            Map<String, String> params = new HashMap<>();
            params.put("user_id", Integer.toString(userid));
            // The current recommendPresenter is saved and put back because the re-injection would
            // replace the one that owns the list's subscription.
            UserRecommendPresenter currentRecommend = recommendPresenter;
            if (follow) {
                createActivityComponent(new ActivityTaskFactory(this, params))
                        .inject(this);
                recommendPresenter = currentRecommend;
                followPresenter.execute();
            } else {
                createActivityComponent(new ActivityTaskFactory(this, params))
                        .inject(this);
                recommendPresenter = currentRecommend;
                unfollowPresenter.execute();
            }
        }
    }

    @Override
    public void onButtonClicked() {

    }

    @Override
    public void onPhotoClicked(int userid) {
        Intent it = new Intent(this, HaowanDetailActivity.class);
        // The tapped user's id is passed under INT to both the detail screen and the home-page
        // screen.
        it.putExtra("INT", userid);
        startActivity(it);
    }

    @Override
    public void onAvatarClicked(int userid) {
        Intent it = new Intent(this, PersonalHomePageActivity.class);
        it.putExtra("INT", userid);
        startActivity(it);
    }
}
