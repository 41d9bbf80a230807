/*
 * Shows one feed of haowan items in a RecyclerView, chosen by the PageType read in onCreateView:
 * the follow feed, an interest-group collection or an explore-tag list. Each load rebuilds request
 * parameters from the page type and the shared offset field, injects fresh presenters with
 * createPresenter, and gets results back through the HaowanFeedCallback methods, which append
 * items, move offset and switch ViewFlipper children. On the follow page an empty feed swaps in a
 * UserRecommendAdapter (recommendMode), and a refresh or onButtonClicked swaps the feed adapter
 * back. Item actions start activities, post a delayed collect request, or fire one-off presenters
 * keyed by hw_id, and ListEvent objects arriving on the EventBus between onStart and onStop can
 * force a reload or lock pull-to-refresh.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.HaowanFeedCallback;
import fm.lvxing.haowan.listener.UserRecommendCallback;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.HaowanListSubscriber2;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.LikeSubscriber;
import fm.lvxing.haowan.presenter.LikeSubscriber2;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;
import fm.lvxing.haowan.presenter.VoteResultPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter;
import fm.lvxing.haowan.presenter.VoteTagSubscriber;
import fm.lvxing.haowan.ui.adapter.HaowanListAdapter;
import fm.lvxing.haowan.ui.adapter.UserRecommendAdapter;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UrlRouter;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.FloatingActionButtonNew;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaowanListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, HaowanFeedCallback,
        UserRecommendCallback, ExploreCallback,
        UserRecommendAdapter.OnRecommendActionListener,
        EndlessScrollListener.LoadMoreCallback,
        EndlessScrollListener.OnLoadMoreListener, LoadingView.LoadingListener {

    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @InjectView(R.id.progressbar_bottom)
    LinearLayout mProgressBar;
    @InjectView(R.id.fab)
    FloatingActionButtonNew mFab;
    @InjectView(R.id.public_default_empty_image)
    ImageView mFollowEmptyImage;
    @InjectView(R.id.public_default_empty_txt)
    TextView mFollowEmptyTxt;

    /**
     * Bound to the looper of the thread that constructs the fragment; it only carries the
     * debounced likeTask posted by scheduleLikeAction.
     */
    private Handler handler = new Handler();

    PageType page;

    /**
     * For FOLLOW it holds the feed owner's id and falls back to the logged-in user when zero;
     * buildHaowanParams does not send it.
     */
    private int pageArg;
    private String sectionName;
    private int groupId;
    String tagName;

    /**
     * Set by setSelectedTab; on EXPLORE_TAG a value of 1 adds order=distance to the request.
     */
    private int selectedTab = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Saved state wins over the arguments, so a recreated fragment keeps the values
        // onSaveInstanceState wrote under the same keys; with neither source, page stays null.
        if (savedInstanceState != null) {
            page = (PageType) savedInstanceState.getSerializable("PAGE");
            pageArg = savedInstanceState.getInt("INT");
            groupId = savedInstanceState.getInt("GROUP_ID");
            tagName = savedInstanceState.getString("STR");
            sectionName = savedInstanceState.getString("ARG_SECTION_NAME");
        } else {
            Bundle extras = getArguments();
            if (extras != null) {
                page = (PageType) extras.getSerializable("PAGE");
                pageArg = extras.getInt("INT");
                groupId = extras.getInt("GROUP_ID");
                tagName = extras.getString("STR");
                sectionName = extras.getString("ARG_SECTION_NAME");
            }
        }
        if (page == PageType.FOLLOW) {
            // newInstance omits the INT key for non-positive values, so getInt yields 0 here and
            // the feed falls back to the logged-in user's id.
            if (pageArg == 0) {
                pageArg = UserPrefs.getUserId(getActivity());
            }
            // Decides whether the follow feed should fetch recommended users again; onFeedLoaded
            // recomputes it after each refresh.
            needsReload = UserPrefs.isHiddenRecommendUserExpired(getActivity());
        }
        return inflater.inflate(R.layout.fragment_haowan_list, container, false);
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the helpers below touch mSwipe, mList or mLoadingView.
        ButterKnife.inject(this, view);
        initSwipeAndLocation();
        initAdapter();
        mSwipe.setBackgroundColor(Color.parseColor("#ffffff"));
        addPageListener(new HaowanListRefreshAction(this));
        addEventListener(new FollowRefreshAction(this));
        // Only these three page types start a load here; any other PageType leaves the list empty
        // until a refresh.
        switch (page) {
            case FOLLOW:
                getHostComponent().trackPage("haowan/list/follows");
                initFollowList();
                break;
            case INTEREST_GROUP_REFINEMENT:
                getHostComponent().trackPage("collection/" + Integer.toString(groupId));
                loadFirstPage();
                break;
            case EXPLORE_TAG:
                refreshHaowans(true, false, false, true);
                break;
        }
    }

    /**
     * force and refresh both true reset offset to 0, so this always asks for the first page.
     */
    private void loadFirstPage() {
        refreshHaowans(true, false, false, true);
    }

    private void initFollowList() {
        // Receivers from an earlier call are dropped first, so repeated calls leave one
        // registration per action rather than duplicates.
        if (refreshFollowReceiver != null) {
            unregisterReceiver(refreshFollowReceiver);
        }
        if (removeHaowanReceiver != null) {
            unregisterReceiver(removeHaowanReceiver);
        }
        refreshFollowReceiver = new HaowanRefreshReceiver(this);
        registerReceiver("REFRESH_FOLLOW", refreshFollowReceiver);
        removeHaowanReceiver = new HaowanRefreshReceiverAlt(this);
        registerReceiver("REMOVE_HAOWAN_NOTIFY", removeHaowanReceiver);
        // Logged-out users see flipper child 4 with the login button instead of a feed, and the
        // add button is hidden.
        if (UserPrefs.isLoginStateValid(getActivity())) {
            showFollowList();
        } else {
            mFab.setVisibility(View.GONE);
            showPage(4);
        }
    }

    private void showFollowList() {
        mFab.setVisibility(View.VISIBLE);
        refreshHaowans(true, false, false, true);
    }

    // Runs the delayed collect / uncollect request for one haowan
    class DelayedCollectTask implements Runnable {

        /**
         * Overwritten by setPending on each tap; with a single instance only one request can be
         * pending at a time.
         */
        int haowanId;
        boolean collect;

        public void setPending(boolean collect, int haowanId) {
            this.collect = collect;
            this.haowanId = haowanId;
        }

        @Override
        public void run() {
            if (collect) {
                HaowanListFragment.this.collectHaowan(haowanId);
            } else {
                HaowanListFragment.this.uncollectHaowan(haowanId);
            }
        }
    }

    /**
     * Reused for every like tap so handler.removeCallbacks can cancel the previous unsent one.
     */
    private DelayedCollectTask likeTask = new DelayedCollectTask();

    /**
     * Filled by createPresenter(...).inject(this) with a user_id parameter just before execute;
     * the other presenter fields below follow the same inject-then-run pattern.
     */
    FollowSubscriber followUserPresenter;

    FollowSubscriber2 unfollowUserPresenter;

    @Override
    public void onFollowChanged(int userId, boolean follow) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", Integer.toString(userId));
        if (follow) {
            // Injection happens per call so the presenter carries this user's id; the follow
            // branch puts the recommend adapter into its loading state and the unfollow branch
            // ends it.
            createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
            followUserPresenter.execute();
            recommendAdapter.beginLoading();
        } else {
            createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
            unfollowUserPresenter.execute();
            recommendAdapter.endLoading();
        }
    }

    @Override
    public void onPhotoClicked(int id) {
        Intent intent = new Intent(getActivity(), HaowanDetailActivity.class);
        intent.putExtra("INT", id);
        startActivity(intent);
    }

    @Override
    public void onAvatarClicked(int userId) {
        Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivity(intent);
    }

    @Override
    public void onButtonClicked() {
        // Leaves recommendation mode: the divider decoration and recommendations go, a new feed
        // adapter and scroll listener replace them, and the white feed background returns before
        // page one is reloaded.
        recommendMode = false;
        mList.removeItemDecoration(recommendDecoration);
        if (recommendAdapter != null) {
            recommendAdapter.clearRecommendations();
        }
        initAdapter();
        mSwipe.setBackgroundColor(Color.parseColor("#ffffff"));
        refreshHaowans(true, false, false, true);
    }

    void refreshHaowans(boolean force, boolean pullToRefresh, boolean loadMore, boolean refresh) {
        requestHaowans(force, pullToRefresh, loadMore, refresh);
    }

    private void initSwipeAndLocation() {
        mLoadingView.setOnLoadingListener(this);
        mSwipe.setColorSchemeResources(android.R.color.holo_red_light);
        mSwipe.setOnRefreshListener(this);
        String curCity = UserPrefs.getLocationCity(getActivity());
        String flyCity = UserPrefs.getFlyCity(getActivity());
        // A non-empty fly city takes precedence; with an empty fly city and a set current city the
        // current city is used. The value is sent only for INTEREST_GROUP_REFINEMENT requests.
        location = !TextUtils.isEmpty(flyCity) ? flyCity : curCity;
    }

    private void initAdapter() {
        // A fresh layout manager is needed because showRecommendUsers installs its own, and the
        // new EndlessScrollListener must track this one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        haowanAdapter = new HaowanListAdapter(getActivity(), this);
        // The footer is shown for FOLLOW and INTEREST_GROUP_REFINEMENT; EXPLORE_TAG lists get
        // none.
        if (page == PageType.FOLLOW) {
            haowanAdapter.setShowFooter(true);
        }
        if (page == PageType.INTEREST_GROUP_REFINEMENT) {
            haowanAdapter.setShowFooter(true);
        }
        mList.setAdapter(haowanAdapter);
        // Removing the previous listener keeps a single EndlessScrollListener driving onLoadMore
        // after repeated calls to initAdapter.
        if (scrollListener != null) {
            mList.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(layoutManager, this, this);
        mList.addOnScrollListener(scrollListener);
    }

    private EndlessScrollListener scrollListener;
    private HaowanListAdapter haowanAdapter;
    private UserRecommendAdapter recommendAdapter;
    private String location;
    private BroadcastReceiver refreshFollowReceiver;
    private BroadcastReceiver removeHaowanReceiver;

    private Map<String, String> buildHaowanParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Fixed page size of 20; offset is whatever the last onFeedLoaded stored, or 0 after a
        // forced or refreshing request.
        params.put("pagesize", Integer.toString(20));
        params.put("offset", Long.toString(offset));
        params.put("sort", "DESC");
        // Common keys are set first; the switch then adds the list type and its page-specific
        // filters, and any other page type sends only the common keys.
        params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
        switch (page) {
            case FOLLOW:
                params.put("list", "forme");
                break;
            case INTEREST_GROUP_REFINEMENT:
                params.put("list", "collection");
                params.put("recommended", "1");
                params.put("location", location);
                params.put("collection_id", Integer.toString(groupId));
                params.put("section", sectionName);
                break;
            case EXPLORE_TAG:
                params.put("list", "explore_tag");
                // Explore-tag requests read the fly city directly rather than the location field
                // chosen in initSwipeAndLocation.
                params.put("location", UserPrefs.getFlyCity(getContext()));
                params.put("tag", tagName);
                if (selectedTab == 1) params.put("order", "distance");
                break;
        }
        return params;
    }

    /**
     * Paging cursor shared by buildHaowanParams, onLoadMore and onFeedLoaded; 0 means start from
     * the first item.
     */
    private int offset;

    HaowanListSubscriber2 haowanPresenter;

    private void requestHaowans(boolean force, boolean pullToRefresh, boolean loadMore, boolean refresh) {
        // Resetting before buildHaowanParams matters: the map captures offset when it is built, so
        // the order of these two steps decides which page is fetched.
        if (force || refresh) {
            offset = 0;
        }
        createPresenter(new ProviderModule(buildHaowanParams())
        ).inject(this);
        // The injected presenter is new on each call, so the view must be attached again before
        // load.
        haowanPresenter.attachView(this);
        haowanPresenter.load(force, pullToRefresh, loadMore, refresh);
    }

    UserRecommendPresenter userRecommendPresenter;

    /**
     * Fetches 20 recommended users near the last known geo; unlike showRecommendUsers it leaves
     * the feed adapter and recommendMode untouched.
     */
    private void loadFollowRecommend() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagesize", "20");
        params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
        params.put("location", UserPrefs.getFlyCity(getActivity()));
        createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
        userRecommendPresenter.setView(this);
        userRecommendPresenter.loadAll();
    }

    LikeSubscriber collectPresenter;

    LikeSubscriber2 uncollectPresenter;

    private Map<String, String> buildHwIdParams(int haowanId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hw_id", Integer.toString(haowanId));
        return params;
    }

    private void collectHaowan(int haowanId) {
        createPresenter(new ActivityTaskFactory(getActivity(), buildHwIdParams(haowanId)), new ProviderModule()).inject(this);
        // collect uses subscribe while uncollect uses execute; both rely on the hw_id map handed
        // to ActivityTaskFactory.
        collectPresenter.subscribe();
    }

    private void uncollectHaowan(int haowanId) {
        createPresenter(new ActivityTaskFactory(getActivity(), buildHwIdParams(haowanId)), new ProviderModule()).inject(this);
        uncollectPresenter.execute();
    }

    private void scheduleLikeAction(boolean collect, int haowanId) {
        // Debounce: a tap within 500 ms of the previous one cancels it, so only the last state is
        // sent. For example, like then unlike 300 ms apart sends a single uncollect request, 500
        // ms after the second tap.
        handler.removeCallbacks(likeTask);
        likeTask.setPending(collect, haowanId);
        handler.postDelayed(likeTask, 500L);
    }

    boolean recommendMode;

    private RecyclerView.ItemDecoration recommendDecoration = new HaowanListItemDecoration(this);

    /**
     * Replaces the feed with a user-recommendation grid for an empty follow feed and loads it
     * through userRecommendPresenter.refresh.
     */
    private void showRecommendUsers(boolean refresh) {
        mSwipe.setBackgroundColor(Color.parseColor("#f4f4f4"));
        recommendMode = true;
        // Avatar width fits four per row after 48dp of padding; a 1080px screen at density 3 gives
        // (1080 - 144) / 4 = 234px.
        int avatarSize = (getHostActivity().getScreenWidth() - CommonUtils.dipToPxInt(getActivity(), 48.0F)) / 4;
        haowanAdapter.clear();
        recommendAdapter = new UserRecommendAdapter(getActivity(),
                PageType.USER_RECOMMEND_FOR_EMPTY, avatarSize);
        recommendAdapter.setListener(this);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setAdapter(recommendAdapter);
        // Removed again in onButtonClicked and onRefresh when recommend mode ends.
        mList.addItemDecoration(recommendDecoration);
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagesize", "20");
        params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
        params.put("location", UserPrefs.getFlyCity(getActivity()));
        createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
        userRecommendPresenter.setView(this);
        userRecommendPresenter.refresh(refresh, false, false, false);
    }

    @OnClick({R.id.fab, R.id.public_default_empty_image})
    void fabClick() {
        runAction(new AddImageListener(this));
    }

    @OnClick({R.id.btnload, R.id.refresh_empty})
    void reload() {
        mLoadingView.retry();
        // In follow recommend mode the retry reloads recommendations instead of the feed, since
        // the feed adapter is not attached then.
        if (page == PageType.FOLLOW && recommendMode) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("pagesize", "20");
            params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
            params.put("location", UserPrefs.getFlyCity(getActivity()));
            createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
            userRecommendPresenter.setView(this);
            userRecommendPresenter.refresh(true, false, false, true);
        } else {
            refreshHaowans(true, false, false, true);
        }
    }

    @OnClick(R.id.login)
    void login() {
        runAction(new HaowanListLoginAction(this));
    }

    @Override
    public void onRefresh() {
        // A disabled swipe layout, set through setRefreshing or the IS_ENABLE event, also blocks
        // refreshes started from onEvent and setSelectedTab.
        if (!mSwipe.isEnabled()) {
            return;
        }
        // Recommend mode is left before the reload so the results land in a freshly attached feed
        // adapter.
        if (page == PageType.FOLLOW && recommendMode && recommendAdapter != null) {
            mList.removeItemDecoration(recommendDecoration);
            mSwipe.setBackgroundColor(Color.parseColor("#ffffff"));
            recommendAdapter.clearRecommendations();
            recommendAdapter = null;
            initAdapter();
        }
        // refresh=true resets offset, so pull-to-refresh always restarts at page one.
        refreshHaowans(false, true, true, true);
    }

    @Override
    public void onLoadMore() {
        // Offset 0 means no page has moved the cursor yet, so scrolling cannot ask for more until
        // onFeedLoaded stores a non-zero value.
        if (offset == 0) {
            return;
        }
        if (page == PageType.FOLLOW) {
            if (recommendMode) {
                return;
            }
        }
        // All flags false keep the current offset and ask for the following page.
        requestHaowans(false, false, false, false);
    }

    @Override
    public void onFeedLoaded(List<Haowan> haowans, boolean refresh, int lastOffset) {
        // The server-reported offset becomes the cursor for the next onLoadMore; items are only
        // appended here, so clearing on refresh happens in onRefreshDone.
        offset = lastOffset;
        haowanAdapter.appendHaowans(haowans);
        if (refresh) {
            mList.scrollToPosition(0);
        }
        // A non-zero position stored by a RELOAD event opens the share UI on that item once, then
        // is cleared.
        if (pendingPosition != 0) {
            haowanAdapter.showShare(pendingPosition);
            pendingPosition = 0;
        }
        // Load-more is enabled again only after a page arrives.
        scrollListener.enableLoadMore();
        // After a follow refresh the expiry check is repeated, so recommended users come back once
        // UserPrefs reports the hidden period as expired.
        if (page == PageType.FOLLOW && refresh) {
            needsReload = UserPrefs.isHiddenRecommendUserExpired(getActivity());
            if (needsReload) {
                loadFollowRecommend();
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The flag enables or disables the swipe gesture; the spinner itself is driven by
        // setLoadingMore.
        mSwipe.setEnabled(refreshing);
    }

    @Override
    public void setLoadingMore(boolean loading) {
        mSwipe.setRefreshing(loading);
    }

    @Override
    public void setEmptyView(boolean isEmpty) {
        if (isEmpty) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The request is sent only when logged in, but the HaowanListUnvoteTagAction listener is added
     * in every case. onTagVoted follows the same pattern.
     */
    @Override
    public void onTagUnvoted(int haowanId, String tag) {
        if (UserPrefs.isLoginStateValid(getActivity())) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("hw_id", Integer.toString(haowanId));
            params.put("tag", tag);
            createPresenter(new ActivityTaskFactory(getActivity(), params),
                    new ProviderModule()).inject(this);
            unvoteTagPresenter.execute();
        }
        runAction(new HaowanListUnvoteTagAction(this));
    }

    @Override
    public void onTagVoted(int haowanId, String tag) {
        if (UserPrefs.isLoginStateValid(getActivity())) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("hw_id", Integer.toString(haowanId));
            params.put("tag", tag);
            createPresenter(new ActivityTaskFactory(getActivity(), params),
                    new ProviderModule()).inject(this);
            voteTagPresenter.execute();
        }
        runAction(new HaowanListVoteTagAction(this));
    }

    @Override
    public void onEditCustomTagClicked(int haowanId) {
        runAction(new EditCustomTagListener(this, haowanId));
    }

    @Override
    public void onRefreshDone() {
        // onFeedLoaded only appends, so the old items are dropped here when a refresh completes.
        haowanAdapter.clear();
    }

    @Override
    public void onRefreshEmpty() {
        // An empty follow feed turns into the recommendation grid; other pages show flipper child
        // 3 with a hint image.
        if (page == PageType.FOLLOW) {
            showRecommendUsers(true);
        } else {
            // API 21 added the themed getDrawable overload; older versions use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= 21) {
                mFollowEmptyImage.setImageDrawable(getResources().getDrawable(R.drawable.hint_shot, null));
            } else {
                mFollowEmptyImage.setImageDrawable(getResources().getDrawable(R.drawable.hint_shot));
            }
            showPage(3);
        }
    }

    @Override
    public void onLoadDone() {
        // In normal follow mode the embedded recommendation block is removed; otherwise the
        // separate recommendation adapter, if one exists, is cleared.
        if (page == PageType.FOLLOW && !recommendMode) {
            haowanAdapter.setRecommendUsers(null);
        } else {
            if (recommendAdapter != null) {
                recommendAdapter.clearRecommendations();
            }
        }
    }

    @Override
    public void onUsersLoadedWithPosition(List<UserRecommendEntity> users, int position) {
        // Needs recommendAdapter, which showRecommendUsers creates before starting its load.
        recommendAdapter.appendRecommendations(users);
    }

    @Override
    public void onUsersLoaded(List<UserRecommendEntity> users) {
        // Puts the recommended users into the feed adapter and jumps to the top so they are
        // visible.
        haowanAdapter.setRecommendUsers(users);
        ((LinearLayoutManager) mList.getLayoutManager())
                .scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onLoadingTimeout() {
        // Child 2 is the timeout page, whose btnload retries through reload.
        mLoadingView.hide();
        showPage(2);
    }

    @Override
    public void showMessage(String hint) {
        showToast(hint);
    }

    @Override
    public void showPage(int viewState) {
        // Child indices used in this class: 0 loading, 2 timeout, 3 empty, 4 login; the loading
        // animation runs only on child 0.
        mFlipper.setDisplayedChild(viewState);
        if (viewState == 0) {
            mLoadingView.show();
        } else {
            mLoadingView.hide();
        }
    }

    /**
     * Shared by the navigation handlers below; each overwrites it before starting its activity.
     */
    Intent launchIntent;

    @Override
    public void onUserClicked(int userId) {
        launchIntent = new Intent(getActivity(), PersonalHomePageActivity.class);
        launchIntent.putExtra("INT", userId);
        startActivity(launchIntent);
    }

    @Override
    public void onPlaceSelected(String placename, Geo geo, String address, int poiId) {
        launchIntent = new Intent(getActivity(), LocationActivity.class);
        launchIntent.putExtra("location", placename);
        launchIntent.putExtra("geo", geo);
        launchIntent.putExtra("addr", address);
        launchIntent.putExtra("poi", poiId);
        // Request code 200 is used by several launches; onActivityResult switches on resultCode,
        // not requestCode.
        startActivityForResult(launchIntent, 200);
    }

    @Override
    public void openPhotoSlides(int haowanId, int photoIndex) {
        launchIntent = new Intent(getActivity(), SlideActivity.class);
        // The whole haowan is serialized to JSON with the inherited gson so the slide screen gets
        // it without a fetch; photoIndex travels as a string.
        String json = gson.toJson(haowanAdapter.findHaowan(haowanId), Haowan.class);
        launchIntent.putExtra("haowan_json", json);
        launchIntent.putExtra("str_current", Integer.toString(photoIndex));
        startActivity(launchIntent);
    }

    @Override
    public void onTagLabelClicked(String tag) {
        launchIntent = new Intent(getActivity(), HaowanTagActivity.class);
        launchIntent.putExtra("tag", tag);
        launchIntent.putExtra("PAGE", page);
        startActivityForResult(launchIntent, 200);
    }

    @Override
    public void onHaowanClicked(int haowanId) {
        launchIntent = new Intent(getActivity(), HaowanDetailActivity.class);
        launchIntent.putExtra("INT", haowanId);
        startActivity(launchIntent);
    }

    @Override
    public void onLoginRequired() {
        runAction(new HaowanListEmptyAction(this));
    }

    @Override
    public void onLikeClicked(int haowanId) {
        scheduleLikeAction(true, haowanId);
    }

    @Override
    public void onUnlikeClicked(int haowanId) {
        scheduleLikeAction(false, haowanId);
    }

    @Override
    public void onCommentClicked(int haowanId) {
        runAction(new HaowanListOpenCommentAction(this, haowanId));
    }

    @Override
    public void onShareClicked(int haowanId) {
        openSharePop(haowanAdapter.findHaowan(haowanId));
    }

    @Override
    public void onLikeCountClicked(int haowanId) {
        launchIntent = new Intent(getActivity(), UserListActivity.class);
        launchIntent.putExtra("ACTION", UiAction.LIKE_LIST);
        launchIntent.putExtra("STR", Integer.toString(haowanId));
        startActivity(launchIntent);
    }

    @Override
    public void onMoreCommentsClicked(int haowanId) {
        launchIntent = new Intent(getActivity(), HaowanDetailActivity.class);
        launchIntent.putExtra("INT", haowanId);
        launchIntent.putExtra("moreComment", true);
        startActivity(launchIntent);
    }

    @Override
    public void onTagDeleted(String tag, int haowanId) {
        deleteTag(tag, haowanId);
    }

    @Override
    public void onAdClicked(String url) {
        UrlRouter.open(getActivity(), url, true);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onTagSelected(ExploreTagEntity entity) {
    }

    public void onCloseDone() {
    }

    @Override
    public void openInterestGroups(List<InterestGroupBean> groups) {
        // One group opens its detail directly; otherwise, an empty list included, a chooser dialog
        // of titles is shown and InterestGroupPickListener receives the same groups list.
        if (groups.size() == 1) {
            launchIntent = new Intent(getActivity(), InterestGroupDetailActivity.class);
            launchIntent.putExtra("INT", groups.get(0).getId());
            startActivityForResult(launchIntent, 200);
        } else {
            int listSize = groups.size();
            String[] items = new String[listSize];
            for (int i = 0; i < listSize; i++) {
                items[i] = groups.get(i).getTitle();
            }
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("请选择")
                    .setItems(items, new InterestGroupPickListener(this, groups))
                    .create();
            dialog.show();
        }
    }

    @Override
    public void onNearbyTalkClicked(String talkTarget) {
        runAction(new HaowanListEmptyAction(this));
    }

    private String sharePicUrl;
    private String sharePicUrlWx;

    private String shareTitle;
    private String shareSummary;
    private String shareUrl;
    private int shareHaowanId;

    /**
     * An id with no haowan in the list shares nothing. UiAction values other than these four fill the share
     * fields but open nothing.
     */
    @Override
    public void onActionTriggered(UiAction action, int haowanId) {
        Haowan haowan = haowanAdapter.findHaowan(haowanId);
        if (haowan == null) {
            return;
        }
        fillShareData(haowan);
        switch (action) {
            case SHARE_WEIXIN:
                shareToWeixin("session");
                break;
            case SHARE_FRIEND:
                shareToWeixin("timeline");
                break;
            case SHARE_QZONE:
                shareToQzone();
                break;
            case SHARE_WEIBO:
                shareToWeibo();
                break;
        }
    }

    @Override
    public void onFollowClicked(int userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", Integer.toString(userId));
        createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
        followUserPresenter.execute();
        // A false result from dismissRecommendUser triggers a fresh fetch of recommendations.
        if (!haowanAdapter.dismissRecommendUser()) {
            loadFollowRecommend();
        }
    }

    @Override
    public void onRecommendMoreClicked() {
        Intent intent = new Intent(getActivity(), UserRecommendForFollowActivity.class);
        intent.putExtra("PAGE", PageType.USER_RECOMMEND_FOR_EMPTY_MORE);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onRecommendHeaderClicked() {
        startActivityForResult(new Intent(getActivity(), MoreRecommendUserActivity.class), 21);
    }

    HwIdSubscriber2 praisePresenter;

    /**
     * praise and unpraise back the to-go toggle; like and unlike below back the been toggle.
     */
    private void praiseHaowan(int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hw_id", Integer.toString(id));
        createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
        praisePresenter.execute();
    }

    HwIdRefreshSubscriber unpraisePresenter;

    private void unpraiseHaowan(int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hw_id", Integer.toString(id));
        createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
        unpraisePresenter.execute();
    }

    HwIdSubscriber likePresenter;

    private void likeHaowan(int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hw_id", Integer.toString(id));
        createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
        // Uses subscribe where most other one-off presenters here use execute.
        likePresenter.subscribe();
    }

    HwIdSubscriber3 unlikePresenter;

    private void unlikeHaowan(int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hw_id", Integer.toString(id));
        createPresenter(createActivityModule(params), new ProviderModule(params)).inject(this);
        unlikePresenter.execute();
    }

    VoteResultPresenter voteTagPresenter;

    VoteTagSubscriber unvoteTagPresenter;

    private void deleteTag(String tag, int haowanId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("hw_id", Integer.toString(haowanId));
        params.put("tag", tag);
        createPresenter(new ActivityTaskFactory(getActivity(), params),
                new ProviderModule()).inject(this);
        deleteTagPresenter.execute();
    }

    VoteTagPresenter deleteTagPresenter;

    /**
     * Read by the 1036 branch of onActivityResult as the haowan that receives the voted label.
     */
    int haowanId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode: 10 hides recommendations and records the time in UserPrefs, 11
        // chains to the extended recommendation page under request 21, and 21 leaves recommend
        // mode as the bottom button does.
        switch (resultCode) {
            case 10:
                haowanAdapter.setRecommendUsers(null);
                needsReload = false;
                UserPrefs.recordHiddenRecommendUserTime(getActivity());
                break;
            case 11:
                Intent intent = new Intent(getActivity(), UserRecommendForFollowActivity.class);
                intent.putExtra("PAGE", PageType.USER_RECOMMEND_FOR_EMPTY_MORE);
                startActivityForResult(intent, 21);
                break;
            case 21:
                onButtonClicked();
                break;
            // data must be non-null here. The label is sent through onTagVoted and mirrored in
            // the adapter as the current user's vote, without waiting for a reload.
            case 1036:
                if (data.hasExtra("STR")) {
                    String label = data.getStringExtra("STR");
                    if (!StringUtils.isEmpty(label)) {
                        onTagVoted(haowanId, label);
                        User me = new User(UserPrefs.getUserId(getActivity()), UserPrefs.getNickname(getActivity()),
                                UserPrefs.getAvatarAddress(getActivity()));
                        haowanAdapter.addVote(haowanId, label, me);
                    }
                }
                break;
        }
    }

    private void fillShareData(Haowan haowan) {
        shareHaowanId = haowan.getId();
        shareTitle = haowan.getTitle();
        // With an empty title, address "A" and location "B", the title becomes "AB" and the
        // summary empty; with a title present, "AB" stays as the summary.
        shareSummary = haowan.getAddress() + haowan.getLocation();
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = shareSummary;
            shareSummary = "";
        }
        shareUrl = haowan.getHaowanUrl();
        // Both picture URLs ask ImageUrlBuilder for the same 120 by 120 size.
        sharePicUrl = ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120);
        sharePicUrlWx = ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120);
    }

    private Boolean shareToWeixin(String mScene) {
        // Only "timeline" picks the timeline target; any other scene string falls to the chat
        // target. The method always returns true.
        String app = mScene.equals("timeline") ? "weixin_timeline" : "weixin";
        // Sharing is handed off as an ACTION_VIEW intent on the appshare URI with the share fields
        // as query parameters, so fillShareData must run first.
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", app)
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", shareTitle)
                .appendQueryParameter("desc", shareSummary)
                .appendQueryParameter("url", shareUrl)
                .appendQueryParameter("imgurl", sharePicUrlWx)
                .build();
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(uri);
        startActivity(it);
        return true;
    }

    private void shareToWeibo() {
        // Same URI shape as shareToWeixin with a different app value and sharePicUrlWx as the
        // image.
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", "weibo")
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", shareTitle)
                .appendQueryParameter("desc", shareSummary)
                .appendQueryParameter("url", shareUrl)
                .appendQueryParameter("imgurl", sharePicUrlWx)
                .build();
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(uri);
        startActivity(it);

    }

    private void shareToQzone() {
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", "qzone")
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", shareTitle)
                .appendQueryParameter("desc", shareSummary)
                .appendQueryParameter("url", shareUrl)
                .appendQueryParameter("imgurl", sharePicUrlWx)
                .build();
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(uri);
        startActivity(it);
    }

    private void openSharePop(Haowan haowan) {
        // Fills the share fields first, then passes them as extras; the fade animations replace
        // the default activity transition.
        fillShareData(haowan);
        launchIntent = new Intent(getActivity(), SharePopActivity.class);
        launchIntent.putExtra("haowanId", shareHaowanId);
        launchIntent.putExtra("shareSummary", shareSummary);
        launchIntent.putExtra("sharePicUrl", sharePicUrl);
        launchIntent.putExtra("shareTitle", shareTitle);
        launchIntent.putExtra("sharePicUrlWx", sharePicUrlWx);
        launchIntent.putExtra("shareUrl", shareUrl);
        startActivity(launchIntent);
        getActivity().overridePendingTransition(
                com.baidu.lib.R.anim.abc_fade_in,
                com.baidu.lib.R.anim.abc_fade_out);
    }

    /**
     * Each factory stores its inputs in arguments under the keys onCreateView reads back.
     */
    public static HaowanListFragment newInstanceWithGroup(PageType page, int groupId, String tag, String sectionName) {
        HaowanListFragment fragment = new HaowanListFragment();
        Bundle args = new Bundle();
        args.putSerializable("PAGE", page);
        args.putInt("GROUP_ID", groupId);
        args.putString("STR", tag);
        args.putString("ARG_SECTION_NAME", sectionName);
        fragment.setArguments(args);
        return fragment;
    }

    public static HaowanListFragment newInstanceWithTag(PageType page, String tag) {
        HaowanListFragment fragment = new HaowanListFragment();
        Bundle args = new Bundle();
        args.putSerializable("PAGE", page);
        args.putString("STR", tag);
        fragment.setArguments(args);
        return fragment;
    }

    public static HaowanListFragment newInstance(PageType page, int pageArg) {
        HaowanListFragment fragment = new HaowanListFragment();
        Bundle args = new Bundle();
        args.putSerializable("PAGE", page);
        // Non-positive values are left out, which onCreateView reads as 0 and turns into the
        // follow fallback.
        if (pageArg > 0) {
            args.putInt("INT", pageArg);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys mirror those read in onCreateView so a recreated fragment restores the same page.
        outState.putSerializable("PAGE", page);
        outState.putString("STR", tagName);
        outState.putString("ARG_SECTION_NAME", sectionName);
        outState.putInt("GROUP_ID", groupId);
        outState.putInt("INT", pageArg);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClicked(int haowanId) {
        Intent intent = new Intent(getActivity(), HaowanDetailActivity.class);
        intent.putExtra("INT", haowanId);
        startActivity(intent);
    }

    private int pendingPosition = 0;

    @Override
    public void onBeenToggled(int haowanId, boolean liked) {
        // liked describes the current state, so true sends unlike and false sends like; logged-out
        // users get the login action instead.
        if (UserPrefs.isLoginStateValid(getActivity())) {
            if (liked) {
                unlikeHaowan(haowanId);
                return;
            }
            likeHaowan(haowanId);
            return;
        }
        runAction(new HaowanListLikeAction(this));
    }

    /**
     * Opens the user list only for a positive total, passing haowanId as the STR value.
     * onToGoCountClicked does the same for the to-go list.
     */
    @Override
    public void onBeenCountClicked(int haowanId, int beenTotal) {
        if (beenTotal > 0) {
            launchIntent = new Intent(getActivity(), UserListActivity.class);
            launchIntent.putExtra("ACTION", UiAction.BEEN_USER_LIST);
            launchIntent.putExtra("STR", Integer.toString(haowanId));
            startActivity(launchIntent);
        }
    }

    @Override
    public void onToGoCountClicked(int haowanId, int toGoTotal) {
        if (toGoTotal > 0) {
            launchIntent = new Intent(getActivity(), UserListActivity.class);
            launchIntent.putExtra("ACTION", UiAction.TOGO_USER_LIST);
            launchIntent.putExtra("STR", Integer.toString(haowanId));
            startActivity(launchIntent);
        }
    }

    @Override
    public void onHaowanSelected(Haowan haowan) {
        // Builds the same share extras as openSharePop but straight from the haowan, leaving the
        // share fields untouched.
        Intent shareIntent = new Intent(getActivity(), SharePopActivity.class);
        shareIntent.putExtra("haowanId", haowan.getId());
        if (StringUtils.isEmpty(haowan.getTitle())) {
            shareIntent.putExtra("shareSummary", "");
            shareIntent.putExtra("shareTitle", String.format("%s%s", haowan.getAddress(), haowan.getLocation()));
        } else {
            shareIntent.putExtra("shareTitle", haowan.getTitle());
            shareIntent.putExtra("shareSummary", String.format("%s%s", haowan.getAddress(), haowan.getLocation()));
        }
        shareIntent.putExtra("shareUrl", haowan.getHaowanUrl());
        shareIntent.putExtra("sharePicUrlWx", ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120));
        shareIntent.putExtra("sharePicUrl", ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120));
        startActivity(shareIntent);
    }

    /**
     * Same shape as onBeenToggled: the praised flag picks the opposite request, and
     * HaowanListPraiseAction is added only when logged out.
     */
    @Override
    public void onToGoToggled(int haowanId, boolean praised) {
        if (UserPrefs.isLoginStateValid(getActivity())) {
            if (praised) {
                unpraiseHaowan(haowanId);
                return;
            }
            praiseHaowan(haowanId);
            return;
        }
        runAction(new HaowanListPraiseAction(this));
    }

    @Override
    public void onScrolledUp() {
        mFab.show();
    }

    @Override
    public void onScrolledDown() {
        mFab.hide();
    }


    /**
     * Each constructor sets one payload and the other keeps its default of 0 or false; RELOAD
     * reads intValue, IS_ENABLE reads flag.
     */
    public static class ListEvent {
        UiAction action;
        int intValue;
        boolean flag;

        public ListEvent(UiAction action, boolean flag) {
            this.action = action;
            this.flag = flag;
        }

        public ListEvent(UiAction action, int intValue) {
            this.action = action;
            this.intValue = intValue;
        }
    }

    /**
     * Delivered by EventBus only while registered, between onStart and onStop.
     */
    public void onEvent(ListEvent event) {
        switch (event.action) {
            case RELOAD:
                // The position is held until onFeedLoaded, which opens the share UI for it.
                pendingPosition = event.intValue;
                onRefresh();
                mList.scrollToPosition(0);
                // Removing the sticky event keeps registerSticky in the next onStart from
                // delivering it again and reloading a second time.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case IS_ENABLE:
                setRefreshing(event.flag);
                // Disabling also stops any running spinner, and while disabled onRefresh ignores
                // every call.
                if (!event.flag) {
                    setLoadingMore(false);
                }
                break;
        }
    }

    /**
     * Starts true; onCreateView and onFeedLoaded recompute it for FOLLOW, and result code 10
     * clears it.
     */
    private boolean needsReload = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers exist only after initFollowList, so pages other than FOLLOW skip both calls.
        if (refreshFollowReceiver != null) {
            unregisterReceiver(refreshFollowReceiver);
        }
        if (removeHaowanReceiver != null) {
            unregisterReceiver(removeHaowanReceiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also delivers the latest ListEvent posted while the fragment was
        // stopped.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void setSelectedTab(int tab) {
        // The same tab is ignored; a change refreshes from offset 0, so EXPLORE_TAG switches
        // between default and distance order.
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        onRefresh();
    }

}
