/*
 * Drives a paged RecyclerView of recommended users, nearby places or nearby users, chosen by the
 * PageType argument. Each load method resets or keeps offset, builds request parameters from it,
 * injects a fresh loader through buildComponent and starts it. The loader reports back through the
 * NearbyFeedCallback methods, which append items, store the next offset and re-enable endless
 * scrolling. Pull-to-refresh, the reload button and scrolling to the end all reach the same three
 * load methods with different flag combinations. Follow flag changes are stored and a delayed
 * refreshTask is posted to handler.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.NearbyFeedCallback;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.NearAddrListSubscriber;
import fm.lvxing.haowan.presenter.NearUserListSubscriber;
import fm.lvxing.haowan.presenter.UserRecommendListPresenter;
import fm.lvxing.haowan.ui.adapter.HaowanListAdapter2;
import fm.lvxing.haowan.ui.callback.LocationCallback;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One fragment serves three lists, chosen by PageType: recommended users, nearby places and nearby
 * users. Flipper child 0 is loading, child 2 is shown by onLoadingTimeout, and child 3 is
 * the empty hint.
 */
public class SimilNearAddrFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NearbyFeedCallback, LocationCallback,EndlessScrollListener.OnLoadMoreListener, LoadingView.LoadingListener {
//公共属性*************************************************************************************
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;//装载加载视图和列表
    @InjectView(R.id.swipe)
    SwipeRefreshLayout mSwipe;//下拉刷新
    @InjectView(R.id.list)
    RecyclerView mList;//列表
    //加载更多标志
    @InjectView(R.id.progressbar_bottom)
    LinearLayout mLoadMore;
    @InjectView(R.id.public_default_empty_image)
    ImageView mNearEmptyImage;
    @InjectView(R.id.public_default_empty_txt)
    TextView mNearEmptyTxt;


    //专有属性*************************************************************************************
    UserRecommendListPresenter recommendLoader;
    /**
     * These loader fields, with recommendLoader above, are filled only by the inject calls in the
     * load methods and loadFollow, so any of them can still be null in onDestroy.
     */
    NearAddrListSubscriber nearAddrLoader;
    NearUserListSubscriber nearUserLoader;
    FollowSubscriber followLoader;
    FollowSubscriber2 followListLoader;
    private PageType pageType;//页面类型
    private EndlessScrollListener scrollListener;//加载更多的滚动监听器

    //私有属性
    private HaowanListAdapter2 adapter;
    private Intent intent;
    /**
     * userId and followMode hold the latest onFlagChanged values and feed buildUserParams and
     * loadFollow.
     */
    private int userId;
    private Geo geo;
    private boolean followMode;
    /**
     * Created once with the fragment and reused for every post, so removeCallbacks in
     * onFlagChanged can find a pending copy.
     */
    Runnable refreshTask = new SimilNearAddrMessageRunnable(this);
    /**
     * Paging cursor sent as the offset parameter. 0 means the first page, and each result callback
     * overwrites it with the loader's pOrder. onLoadMore requests nothing while it is 0.
     */
    private int offset;
    /**
     * True between onPause and the next onResume.
     */
    boolean paused;
    //存放参数*************************************************************************************
    public static SimilNearAddrFragment newInstance(PageType pageType) {
        SimilNearAddrFragment fragment = new SimilNearAddrFragment();
        Bundle args = new Bundle();
        args.putSerializable("PAGE", pageType);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The geo argument overrides the stored location in buildPageParams for both nearby page
     * types.
     */
    public static SimilNearAddrFragment newInstance(PageType pageType,Geo geo) {
        SimilNearAddrFragment fragment = new SimilNearAddrFragment();
        Bundle args = new Bundle();
        args.putSerializable("PAGE", pageType);
        args.putParcelable("geo",geo);
        fragment.setArguments(args);
        return fragment;
    }

    //生命周期*************************************************************************************
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is set only by newInstance; a fragment created any other way gets a null
        // Bundle here.
        pageType = (PageType) getArguments().getSerializable("PAGE");
        if (getArguments().containsKey("geo")){
                geo=(Geo)getArguments().getParcelable("geo");
            }
        return inflater.inflate(R.layout.public_standard_recyclerview, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before any view use below. initList has to run before the first
        // load so the adapter and scroll listener exist when results arrive.
        ButterKnife.inject(this, view);
        mSwipe.setColorSchemeResources(android.R.color.holo_red_light);
        mLoadingView.setOnLoadingListener(this);
        mSwipe.setOnRefreshListener(this);
        initList();
        // Every branch starts with clearbefore and isCancelable true, so the first request always
        // uses offset 0.
        switch (pageType) {
            case USER_RECOMMEND:
                loadRecommend();
                break;
            case NEAR_ADDR:
                getHostComponent().trackPage("haowan/nearby/locations");
                loadNearAddrPage(true,false,false,true);
                break;
            case NEAR_USER:
                loadNearUsers();
                break;
        }
    }
    /**
     * 设置分割线
     */
    private void initList() {
        int topMargin = getResources().getDimensionPixelSize(R.dimen.item_decoration_3);
        adapter = new HaowanListAdapter2(getActivity(), pageType, this);//作为ViewHolder的事件
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());//LayoutManager决定了布局的方式和每个item的大小
        manager.setOrientation(LinearLayoutManager.VERTICAL);//竖直布局
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, topMargin, 0, 0, 0);
        itemDecoration.setBackgroundColor(getResources().getColor(R.color.piazza_default_bg));//获取背景颜色
        mList.setLayoutManager(manager);//设置布局管理器
        mList.addItemDecoration(itemDecoration);//给每个Item添加间隔
        mList.setAdapter(adapter);//设置Adapter
        // Each result callback calls enableLoadMore on this listener.
        scrollListener = new EndlessScrollListener(manager, this);
        mList.addOnScrollListener(scrollListener);
    }
    /**
     * 该Fragment属于USER_RECOMMEND页面的加载
     */
    private void loadRecommend(){
        // The first page is requested before the retry and load callbacks are registered with
        // BaseFragment.
        loadRecommendPage(true, false, false, true);
        setRetryFunc(new SimilNearAddrReloadCallback(this));
        setLoadFunc(new SimilNearAddrLoadCallback(this));
    }
    /**
     * 该Fragment属于NEAR_USER页面的加载
     */
    private void loadNearUsers() {
        getHostComponent().trackPage("haowan/nearby/users");
        loadNearUserPage(true, false, false, true);
        setRetryFunc(new SimilNearAddrRefreshCallback(this));
        setLoadFunc(new SimilNearAddrRetryCallback(this));
    }
//参数封装********************************************************************************************
    /** 加载页面的参数 **/
    private Map<String, String> buildPageParams() {
        Map<String, String> params=new HashMap<String,String>();
        switch (pageType){
            case USER_RECOMMEND:
                params.put("offset", Integer.toString(offset));
                params.put("pagesize", Integer.toString(30));
                break;
            case NEAR_ADDR:
                params.put("offset", Integer.toString(offset));
                params.put("pagesize", Integer.toString(30));
                if (geo==null) {
                    params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
                    params.put("geo_type", "baidu");
                }else{
                    params.put("geo", geo.toString());
                    params.put("geo_type","baidu");
                }
                break;
            case NEAR_USER:
                params.put("offset", Integer.toString(offset));
                params.put("pagesize", Integer.toString(30));
                if (geo==null) {
                    params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
                    params.put("geo_type", "baidu");
                } else {
                    params.put("geo", geo.toString());
                    params.put("geo_type", "baidu");
                }
                break;
        }
        return params;
    }
    /** 加载推荐用户 **/
    final void loadRecommendPage(boolean clearbefore, boolean refresh, boolean
            fromCache, boolean isCancelable){
        //初始化Offset
        if(clearbefore || isCancelable){
            // Either flag restarts paging, so reload and onRefresh (isCancelable true) both fetch
            // from 0, while onLoadMore passes all false and keeps the stored offset. The reset
            // must come before buildPageParams, which copies offset into the request.
            offset = 0;
        }
        //设置参数
        buildComponent(new ProviderModule(buildPageParams())).inject(this);
        //装配loader
        recommendLoader.setView(this);
        //请求接口
        recommendLoader.refresh(clearbefore,refresh,fromCache,isCancelable);
    }
    /** 推荐附近地址 **/
    private void loadNearAddrPage(boolean clearbefore, boolean refresh, boolean
            fromCache, boolean isCancelable){
        //初始化Offset
        if(clearbefore || isCancelable){
            // Same offset rule as loadRecommendPage; this loader is attached with attachView and
            // started with load.
            offset = 0;
        }
        //设置参数
        buildComponent(new ProviderModule(buildPageParams())).inject(this);
        //装配loader
        nearAddrLoader.attachView(this);
        //请求接口
        nearAddrLoader.load(clearbefore,refresh,fromCache,isCancelable);
    }
    /** 推荐附近用户**/
    final void loadNearUserPage(boolean clearbefore, boolean refresh,
                                       boolean fromCache, boolean isCancelable) {
        //初始化Offset
        if(clearbefore || isCancelable){
            // Same offset rule and ordering as the other two load methods.
            offset = 0;
        }
        //设置参数
        buildComponent(new ProviderModule(buildPageParams())).inject(this);
        //装配loader
        nearUserLoader.attachView(this);
        //请求接口
        nearUserLoader.load(clearbefore,refresh,fromCache,isCancelable);
    }
//参数封装********************************************************************************************
    private Map<String, String> buildUserParams(){
        // Only the user id from the latest onFlagChanged goes into the follow request.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Integer.toString(userId));
        return params;
    }
    /**
     * 根据关注标志调用对应的加载器
     */
    final void loadFollow(){
        // Injects the follow loaders with the user params. When followMode is true followLoader
        // runs and returns early; otherwise followListLoader runs.
        buildFollowComponent(new ActivityTaskFactory(getActivity(),buildUserParams()),
                new ProviderModule()).inject(this);
        if(followMode==true){
            followLoader.execute();
            return;
        }
        followListLoader.execute();
    }
//点击事件*************************************************************************************
    /**
     * 加载更多
     * **/
    @Override
    public void onLoadMore(){
        // Runs when EndlessScrollListener reaches the end of the list. An offset of 0 means no
        // page has reported yet or a reset just happened, so nothing is requested. Passing all
        // flags false keeps the stored offset and appends the next page.
        switch (pageType){
            case USER_RECOMMEND:
                if(offset != 0){
                    loadRecommendPage(false,false,false,false);
                }
                break;
            case NEAR_ADDR:
                if(offset != 0){
                    loadNearAddrPage(false,false,false,false);
                }
                break;
            case NEAR_USER:
                if(offset != 0){
                    loadNearUserPage(false,false,false,false);
                }
                break;
        }
    }
    /** 初始化重新加载事件 **/
    @OnClick(R.id.btnload)
    void reload() {
        // Restarts the loading animation, then reloads the current type from offset 0 as a first
        // load.
        mLoadingView.retry();
        switch (pageType) {
            case USER_RECOMMEND:
                loadRecommendPage(true, false, false, true);
                break;
            case NEAR_ADDR:
                loadNearAddrPage(true, false, false, true);
                break;
            case NEAR_USER:
                loadNearUserPage(true, false, false, true);
                break;
        }
    }
    @Override
    public void onLoadingTimeout() {
        // Flips to the timeout panel; showPage hides the loading view because the page is not 0.
        showPage(2);
    }
    @Override public void onRefresh(){
        // setRefreshing can disable the swipe, and then pulls are ignored. A refresh passes
        // refresh and fromCache true with clearbefore false, but isCancelable true still resets
        // offset to 0.
        if(mSwipe.isEnabled()){
            switch (pageType){
                case USER_RECOMMEND :
                    loadRecommendPage(false,true,true,true);
                    break;
                case NEAR_ADDR:
                    loadNearAddrPage(false,true,true,true);
                    break;
                case NEAR_USER:
                    loadNearUserPage(false,true,true,true);
                    break;
            }
        }
    }
//接口回调*************************************************************************************
    @Override
    public void onUsersRecommended(List<UserRecommendEntity> userRecommendEntities,
    int pOrder){
        // Recommendations are appended without the empty check the nearby callbacks make.
        offset = pOrder;
        adapter.addRecommends(userRecommendEntities);
        scrollListener.enableLoadMore();
    }

    @Override
    public void onAddrsLoaded(List<NearAddrEntity> nearAddrEntities,int pOrder){
        // offset becomes the loader's pOrder, so the next onLoadMore asks from there.
        offset = pOrder;
        adapter.addNearAddrs(nearAddrEntities);
        scrollListener.enableLoadMore();
        // The count is taken after appending, so the empty hint shows only when the whole list is
        // empty, not just this page.
        if (adapter.getNearAddrCount() == 0) {
            mNearEmptyImage.setBackgroundResource(R.drawable.hint_content);
            mNearEmptyTxt.setText(R.string.hint_near_empty);
            showPage(3);
        }
    }

    @Override
    public void onNearUsersLoaded(List<NearUserEntity> nearUserEntities, int pOrder) {
        offset = pOrder;
        adapter.addNearUsers(nearUserEntities);
        scrollListener.enableLoadMore();
        // Same whole-list empty check as onAddrsLoaded, using the near-user count.
        if (adapter.getNearUserCount() == 0) {
            mNearEmptyImage.setBackgroundResource(R.drawable.hint_content);
            mNearEmptyTxt.setText(R.string.hint_near_empty);
            showPage(3);
        }
    }
    /**
     * 判断是否刷新
     */
    @Override
    public void setRefreshing(boolean pPullToRefresh) {
        // Turns pull-to-refresh on or off; onRefresh checks this before loading.
        mSwipe.setEnabled(pPullToRefresh);
    }
    @Override
    public void setLoadingMore(boolean pLoadingMore) {
        // Drives the swipe spinner; the footer is handled by setEmptyView.
        mSwipe.setRefreshing(pLoadingMore);
    }
    @Override
    public void onFeedDone() {
        // Clears only the list that belongs to this page type.
        switch (pageType) {
            case NEAR_ADDR:
                adapter.clearNearAddrList();
                break;
            case NEAR_USER:
                adapter.clearNearUserList();
                break;
            case USER_RECOMMEND:
                adapter.clearRecommendList();
                break;
        }
    }
    /**
     * 判断是否显示底部
     */
    @Override
    public void setEmptyView(boolean emptyView){
        // true shows the progressbar_bottom footer; false removes it from the layout.
        if (emptyView){
            mLoadMore.setVisibility(View.VISIBLE);
        }else {
            mLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String pMsg) {
        showToast(pMsg);
    }

    /**
     * 设置加载页面是的加载方式
     */
    @Override
    public void showPage(int page) {
        // Child 0 is the loading panel, so only there does the LoadingView keep animating.
        mViewFlipper.setDisplayedChild(page);
        if (page == 0) {
            mLoadingView.show();
        } else {
            mLoadingView.hide();
        }
    }
    /**
     * 跳转到PersonalHomePageActivity
     * **/
    @Override
    public void onItemSelected(int position) {
        // The adapter position goes along as the INT extra.
        intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", position);
        startActivity(intent);
    }

    /**
     * 跳转到HaowanDetailActivity
     *
     */
    @Override
    public void onItemLongPressed(int position) {
        intent = new Intent(getActivity(), HaowanDetailActivity.class);
        intent.putExtra("INT", position);
        startActivity(intent);
    }
    /**
     * 收到flag后延迟加载数据
     *
     * @param pUserId   用户Id
     * @param pFollowed flag标志
     */
    @Override
    public void onFlagChanged(int pUserId, boolean pFollowed) {
        // Stores the latest values, then replaces any pending refreshTask with one due in 1000 ms.
        // Three changes within a second lead to a single run using the last userId and followMode.
        userId = pUserId;
        followMode = pFollowed;
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 1000L);
    }
    /**
     * 跳转到LocationActivity
     * @param pLabel   标签
     * @param pGeo     位置
     */
    @Override
    public void onLocationPicked(String pLabel, Geo pGeo, int pOrder) {
        intent = new Intent(getActivity(), LocationActivity.class);
        intent.putExtra("location", pLabel);
        intent.putExtra("geo", pGeo);
        intent.putExtra("poi", pOrder);
        startActivity(intent);
    }
    @Override
    public void onReset() {
        // Replaces the retry callback that loadRecommend or loadNearUsers registered.
        setRetryFunc(new SimilNearAddrEmptyCallback(this));
    }
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each loader is null-checked because only the load paths that actually ran injected it.
        if (followListLoader != null) {
            followListLoader.cancel();
        }
        if (followLoader != null) {
            followLoader.release();
        }
        if (nearUserLoader != null) {
            nearUserLoader.subscribe();
        }
        if (nearAddrLoader != null) {
            nearAddrLoader.subscribe();
        }
        if (recommendLoader != null) {
            recommendLoader.destroy();
        }
    }
    /**
     * The handler that onFlagChanged posts refreshTask to; it is created with the fragment.
     */
    Handler handler = new SimilNearAddrHandler(this);
}
