/*
 * Shows a location's items in a three-column grid with pull-to-refresh and endless scrolling.
 * Every load rebuilds a component from a request holding the current offset and location, and
 * hands this fragment to the presenter, which reports back through the HaowanListView callbacks:
 * items, empty or network-error pages, refresh and progress state. Loaded items move the offset
 * forward, and the first item of each non-empty batch is posted on the EventBus for the location
 * activity. While started, the fragment also handles GridEvent to open details or toggle swipe
 * refresh.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.HaowanEventType;
import fm.lvxing.haowan.data.api.request.HaowanListRequest;
import fm.lvxing.haowan.presenter.HaowanPresenter;
import fm.lvxing.haowan.view.HaowanListView;
import fm.lvxing.haowan.ui.adapter.HaowanGridAdapter;
import fm.lvxing.haowan.ui.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.UserUtils;
import fm.lvxing.widget.GridSpacingDecoration;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationHomeGridFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, HaowanListView,
        EndlessScrollListener.LoadMoreListener, LoadingView.LoadingListener {

    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefresh;
    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.progressbar_bottom)
    LinearLayout mProgressBar;


    private Intent detailIntent;
    private String location;
    private HaowanGridAdapter adapter;
    private EndlessScrollListener scrollListener;
    /**
     * Paging position sent with each request; reset to 0 by clearing or refreshing loads and
     * replaced by the value the presenter reports.
     */
    private int offset  ;

    HaowanPresenter haowanPresenter;

    public static LocationHomeGridFragment newInstance(String location) {
        LocationHomeGridFragment fragment = new LocationHomeGridFragment();
        Bundle args = new Bundle();
        args.putString("STR", location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The location comes from the "STR" argument set by newInstance.
        location = getArguments().getString("STR");
        View layout = inflater.inflate(R.layout.fragment_location_home_grid,
                container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        mSwipeRefresh.setColorSchemeResources(android.R.color.holo_red_light);
        mSwipeRefresh.setOnRefreshListener(this);
        mLoadingView.setOnLoadingListener(this);


        int spacing = getResources().getDimensionPixelSize(
                R.dimen.location_home_grid_spaces);
        adapter = new HaowanGridAdapter(getActivity(), spacing);
        // The span count 3 matches the column count given to GridSpacingDecoration.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mList.setLayoutManager(manager);
        mList.addItemDecoration(new GridSpacingDecoration(3, spacing, true));
        mList.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(manager, this);
        mList.addOnScrollListener(scrollListener);

        // The first load clears the adapter and counts as a pull-to-refresh, so offset starts at
        // 0.
        loadHaowans(true, false, false, true);
    }


    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Each page asks for 30 items starting at offset, sorted DESC, with the user's geo string
        // and this location.
        final int pagesize = 30;
        params.put("pagesize", Integer.toString(pagesize));
        params.put("offset", Long.toString(offset));
        params.put("sort", "DESC");
        params.put("geo", UserUtils.getGeoString(getActivity()));
        params.put("list", "location");
        params.put("location", location);

        return params;
    }

    private void loadHaowans(boolean clearAdapter, boolean showProgressBar,
                             boolean showLoading, boolean pullToRefresh) {

        // The reset has to happen before buildParams reads offset. Example: after a page left
        // offset at 30, a refresh sends offset 0, while a load-more sends 30.
        if (clearAdapter || pullToRefresh) {
            offset = 0;
        }

        buildComponent(new HaowanListRequest(buildParams())).inject(this);
        haowanPresenter.setView(this);
        haowanPresenter.load(clearAdapter, showProgressBar, showLoading, pullToRefresh);


    }

    @OnClick(R.id.btnload)
    void reload() {
        mLoadingView.b();
        loadHaowans(true, false, false, true);
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while the layout is disabled, for example after a
        // SWIPE_REFRESH_LAYOUT_ENABLE event with refreshEnabled false.
        if (mSwipeRefresh.isEnabled())
            loadHaowans(false, true, true, true);
    }

    @Override
    public void setRefreshEnabled(boolean b) {
        mSwipeRefresh.setEnabled(b);
    }

    @Override
    public void setRefreshing(boolean b) {
        mSwipeRefresh.setRefreshing(b);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            mProgressBar.setVisibility(View.VISIBLE);
        else
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onHaowansLoaded(List<Haowan> haowans, boolean noMoreData, int offset) {
        // The presenter's offset replaces the local one, so the next load-more continues from it.
        this.offset = offset;
        if (haowans.size() > 0) {
            EventBus.getDefault().post(
                    new LocationHomeActivity.HaowanEvent(HaowanEventType.HAOWAN, haowans.get(0)));
        }

        adapter.addItems(haowans);

        scrollListener.setLoaded();
    }


    @Override
    public void clearAdapter() {
        adapter.clear();

    }

    @Override
    public void onNetworkError() {
        showPage(3);
    }

    @Override
    public void onEmpty() {
        showPage(2);
    }

    @Override
    public void onMessage(String message){
        showMessage(message);
    }

    @Override
    public void showPage(int page) {
        // Child indices used here are 2 for the empty page and 3 for the network-error page; page
        // 0 calls a different loading-view method from every other page.
        mFlipper.setDisplayedChild(page);
        if (page == 0) {
            mLoadingView.a();
        } else{
            mLoadingView.c();
        }

    }

    public void onEvent(GridEvent e) {
        switch (e.type) {
            // Opens the detail screen with the tapped position under "INT".
            case IN_DETAILS:
                detailIntent = new Intent(getActivity(), HaowanDetailActivity.class);
                detailIntent.putExtra("INT", e.position);
                startActivity(detailIntent);
                break;
            case SWIPE_REFRESH_LAYOUT_ENABLE:
                mSwipeRefresh.setEnabled(e.refreshEnabled);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // While offset is 0 no load-more runs, which covers the time before the first page reports
        // an offset.
        if (offset != 0) loadHaowans(false, false, false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so GridEvent posts reach this fragment between onStart
        // and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The constructor sets only type and position; refreshEnabled stays false unless assigned
     * directly.
     */
    public static class GridEvent {
        HaowanEventType type;
        int position;
        boolean refreshEnabled;

        public GridEvent(HaowanEventType type, int position) {
            this.type = type;
            this.position = position;
        }

    }
}
