/*
 * Builds the coterie home list: ads, explore interest groups and hot coteries all go into one
 * CoterieAdapter. Three presenters are injected afresh on each refresh. refreshAll re-reads the
 * location and starts all three loads. Each presenter calls back into one of the on...Loaded
 * methods, which hands its list to the adapter. The swipe spinner is shared by every loading
 * callback and is cleared when the coteries arrive. Adapter callbacks open detail, search and
 * filter screens. A Timer and a Handler page a ViewPager every two seconds. While the fragment is
 * started, EventBus posts of CoterieEvent can refresh the list or enable and disable the swipe
 * gesture.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.AdCallback;
import fm.lvxing.haowan.listener.CoterieListCallback;
import fm.lvxing.haowan.listener.GroupListCallback;
import fm.lvxing.haowan.presenter.AdListSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriber;
import fm.lvxing.haowan.ui.GlobalSearchActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.TabSwitchFragmentsActivity;
import fm.lvxing.haowan.ui.adapter.CoterieAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UrlRouter;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.FloatingActionButtonNew;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CoterieFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GroupListCallback,
        AdCallback, CoterieListCallback, CoterieAdapter.CoterieListener, EndlessScrollListener.LoadMoreCallback, EndlessScrollListener.OnLoadMoreListener {
    @InjectView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.fab)
    FloatingActionButtonNew mFab;
    /**
     * Single adapter that receives the ads, the interest groups and the coteries from the three
     * separate loads.
     */
    private CoterieAdapter adapter;
    /**
     * Created only once per fragment instance and reused, but added to the recycler again each
     * time onViewCreated runs.
     */
    private EndlessScrollListener loadMoreListener;
    /**
     * These three presenters are reassigned by the inject call in loadAds, loadExplore and
     * loadHotGroups respectively.
     */
    AdListSubscriber adPresenter;
    PagingCoterieSubscriber hotGroupPresenter;
    InterestGroupListSubscriber explorePresenter;
    /**
     * Non-null exactly while banner paging is scheduled; startAutoScroll uses this to avoid a
     * second timer.
     */
    private Timer autoScrollTimer;
    /**
     * The user's selected location if one is set, otherwise the current location; every load sends
     * it as the location parameter.
     */
    private String location;

    public static CoterieFragment newInstance() {
        CoterieFragment fragment = new CoterieFragment();
        // An empty Bundle is set so getArguments never returns null for instances made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadLocation();
        return inflater.inflate(R.layout.fragment_coterie, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any use of mSwipe, mRecyclerView or mFab, which stay null until
        // injected.
        ButterKnife.inject(this, view);
        // Sets the colour of the pull-to-refresh spinner.
        mSwipe.setColorSchemeColors(Color.parseColor("#ffff4444"));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        adapter = new CoterieAdapter(view.getContext());
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        if (loadMoreListener == null) {
            loadMoreListener = new EndlessScrollListener(manager, this, this);
        }
        // The shared listener reports scroll direction back through onScrolledUp and
        // onScrolledDown, which show and hide the button.
        mRecyclerView.addOnScrollListener(loadMoreListener);
        mSwipe.setOnRefreshListener(this);
        // Every view creation, including a return from the back stack, reloads all three sections.
        refreshAll();
        getAnalyticsTracker().trackPage("home");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so onEvent sees CoterieEvent posts only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For example, an empty selected location with current location "A" leaves location as "A"; a
     * selected "B" always wins.
     */
    private void loadLocation() {
        String cur = UserPrefs.getLocation(getActivity());
        String set = UserPrefs.getSelectedLocation(getActivity());
        location = TextUtils.isEmpty(set) ? cur : set;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner even when the refresh comes from an event or reload rather than the
        // swipe gesture.
        mSwipe.setRefreshing(true);
        refreshAll();
    }

    @Override
    public void onLoadMore() {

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
     * Location is read first so all three requests carry the same value, although loadAds reads it
     * once more.
     */
    private void refreshAll() {
        loadLocation();
        loadAds();
        loadExplore();
        loadHotGroups();
    }

    @Override
    public void openSearch() {
        Intent intent = new Intent(getContext(), GlobalSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the stored geo value and the location as parameters. It builds a component around a
     * ProviderModule of them, then injects adPresenter and subscribes it with this fragment as its
     * view.
     */
    private void loadAds() {
        loadLocation();
        Map<String, String> map = new HashMap<>();
        String loc = UserPrefs.getGeo(getActivity());
        map.put("geo", loc);
        map.put("location", location);
        // inject must precede setView and subscribe, since it is what assigns the presenter used
        // on the next two lines.
        createComponent(new ProviderModule(map)).inject(this);
        adPresenter.setView(this);
        adPresenter.subscribe();
    }

    private void loadExplore() {
        Map<String, String> map = new HashMap<>();
        map.put("list", "explore");
        // Explore requests pages of 10 groups, while loadHotGroups asks for 4.
        map.put("pagesize", "10");
        map.put("location", location);
        // The list parameters travel in a params module, and inject assigns explorePresenter
        // before attachView uses it.
        createListComponent(createParamsModule(map), new ProviderModule()).inject(this);
        explorePresenter.attachView(this);
        explorePresenter.subscribe();
    }

    private void loadHotGroups() {
        Map<String, String> map = new HashMap<>();
        map.put("list", "hot");
        map.put("location", location);
        map.put("pagesize", "4");
        // Same component shape as loadExplore, but with list "hot"; inject assigns
        // hotGroupPresenter.
        createListComponent(createParamsModule(map), new ProviderModule()).inject(this);
        hotGroupPresenter.setView(this);
        hotGroupPresenter.subscribe();
    }

    @Override
    public void onAdsLoaded(List<Ad> ads) {
        adapter.setAds(ads);
        // Each ad delivery scrolls the list back to the top.
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onGroupsLoaded(PagingListResult<InterestGroupBean> result) {
        adapter.setInterestGroups(result.getList());
    }

    @Override
    public void onCoteriesLoaded(PagingListResult<CoterieEntity> result) {
        adapter.setCoteries(result.getList());
        // Only the coteries delivery clears the spinner here; ads and groups leave it to the
        // loading callbacks.
        mSwipe.setRefreshing(false);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipe.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        // setLoading and setCoteriesLoading both drive the one spinner, so whichever presenter
        // reports last decides its state.
        setRefreshing(loading);
    }

    @Override
    public void setCoteriesLoading(boolean loading) {
        setRefreshing(loading);
    }

    @Override
    public void showPage(int index) {
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void openNearbyFilterOne() {
        // The three nearby openers differ only in FILTER_TYPE: 1, 2 or 3, always with page NEAR
        // and action NEAR.
        Intent intent = new Intent(getActivity(), TabSwitchFragmentsActivity.class);
        intent.putExtra("PAGE", PageType.NEAR);
        intent.putExtra("FILTER_TYPE", 1);
        intent.putExtra("ACTION", UiAction.NEAR);
        startActivity(intent);
    }

    @Override
    public void openNearbyFilterTwo() {
        Intent intent = new Intent(getActivity(), TabSwitchFragmentsActivity.class);
        intent.putExtra("PAGE", PageType.NEAR);
        intent.putExtra("FILTER_TYPE", 2);
        intent.putExtra("ACTION", UiAction.NEAR);
        startActivity(intent);
    }

    @Override
    public void openNearbyFilterThree() {
        Intent intent = new Intent(getActivity(), TabSwitchFragmentsActivity.class);
        intent.putExtra("PAGE", PageType.NEAR);
        intent.putExtra("FILTER_TYPE", 3);
        intent.putExtra("ACTION", UiAction.NEAR);
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    void fabClick() {
        runAction(new AddImageListener(this));
    }

    @Override
    public void onItemClick(int id) {
        // The coterie id travels in the INT extra.
        Intent intent = new Intent(getActivity(), CoterieDetailActivity.class);
        intent.putExtra("INT", id);
        startActivity(intent);
    }

    @Override
    public void onExpandToggled(boolean expand) {
        // When expand is true, MyCoterieListener runs through runAction; otherwise
        // FindCoterieActivity opens with action FIND_COTERIE.
        if(expand) {
            runAction(new MyCoterieListener(this));
        }
        else {
            Intent intent = new Intent(getActivity(), FindCoterieActivity.class);
            intent.putExtra("ACTION", UiAction.FIND_COTERIE);
            startActivity(intent);
        }
    }

    @Override
    public void onUserClick(int uid) {
        Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", uid);
        startActivity(intent);
    }

    @Override
    public void onGroupClick(int id) {
        Intent intent = new Intent(getActivity(), InterestGroupDetailActivity.class);
        intent.putExtra("INT", id);
        startActivity(intent);
    }

    @Override
    public void onExpandChanged(boolean expand) {
        // True runs FindInterestGroupListener with the flag; false opens
        // FindInterestGroupActivity. That branch therefore always puts false in BOOL.
        if(expand) {
            runAction(new FindInterestGroupListener(this, expand));
        }
        else {
            Intent intent = new Intent(getActivity(), FindInterestGroupActivity.class);
            intent.putExtra("BOOL", expand);
            startActivity(intent);
        }
    }

    @Override
    public void startAutoScroll(View v) {
        // Only the first call schedules; later calls are ignored until stopAutoScroll clears the
        // timer. The first page turn comes 2000 ms after scheduling, and then every 2000 ms.
        if (autoScrollTimer == null) {
            autoScrollTimer = new Timer();
            // The Handler binds to the calling thread's Looper, so page changes run there even
            // though TimerTask.run is on the Timer's own thread.
            final AutoScrollHandler autoScrollHandler = new AutoScrollHandler(v);
            AutoScrollTask autoScrollTask = new AutoScrollTask(autoScrollHandler);
            autoScrollTimer.schedule(autoScrollTask, 2000L, 2000L);
        }
    }

    @Override
    public void stopAutoScroll(View v) {
        if (autoScrollTimer != null) {
            // cancel discards the scheduled task, and nulling lets a later startAutoScroll create
            // a new timer.
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }

    @Override
    public void onActionClick() {
        // A tap beside the banner pages does nothing; each page opens its own ad.
    }

    @Override
    public void openUrl(String url) {
        UrlRouter.routeUrl(getActivity(), url, true);
    }

    /**
     * Carries an action for onEvent. enabled is read only for IS_ENABLE, and the one-argument
     * constructor leaves it false.
     */
    public static class CoterieEvent {
        UiAction action;
        boolean enabled;

        public CoterieEvent(UiAction action) {
            this.action = action;
        }

        public CoterieEvent(UiAction action, boolean enabled) {
            this.action = action;
            this.enabled = enabled;
        }
    }

    /**
     * REFRESH behaves like a swipe refresh and IS_ENABLE turns the swipe gesture on or off; other
     * actions fall through unhandled.
     */
    public void onEvent(CoterieEvent event) {
        switch (event.action) {
            case REFRESH:
                onRefresh();
                break;
            case IS_ENABLE:
                mSwipe.setEnabled(event.enabled);
                break;
        }
    }

    public void reload() {
        // Re-reads the location, then refreshes with the spinner; refreshAll reads the location
        // again.
        loadLocation();
        onRefresh();
    }

    /**
     * Runs on the Timer's thread and only posts message 1 to the handler, which ignores what the
     * message holds.
     */
    private static class AutoScrollTask extends TimerTask {
        private AutoScrollHandler target;

        public AutoScrollTask(AutoScrollHandler t) {
            target = t;
        }

        @Override
        public void run() {
            target.sendEmptyMessage(1);
        }
    }

    private static class AutoScrollHandler extends Handler {
        /**
         * A weak reference lets the banner view be collected while ticks are still queued; after
         * that, messages do nothing.
         */
        private final WeakReference<View> viewRef;

        public AutoScrollHandler(View view) {
            viewRef = new WeakReference<View>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View view = viewRef.get();
            if (view != null) {
                // Assumes the view passed to startAutoScroll is a ViewPager.
                ViewPager banner = (ViewPager) view;
                // advance to the next page, wrapping back to the first one
                int idx = banner.getCurrentItem() + 1;
                // With 3 pages, item 2 gives idx 3, which is not less than 3, so paging returns to
                // 0; item 0 moves to 1.
                banner.setCurrentItem(idx >= banner.getAdapter().getCount() ? 0 : idx);
            }
        }
    }
}
