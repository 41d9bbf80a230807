/*
 * Lists places matching a keyword in two stages. search injects a TitleValuePresenter whose result
 * goes to onItemsLoaded, which sets an exact keyword match as the list header and then calls
 * loadPois. loadPois injects a NearByPresenter for one page of places, and onNearbyPageLoaded
 * appends it and stores the next offset. A ViewFlipper switches between loading (0), list (1),
 * timeout (2) and empty (3) pages. A KeywordEvent received between onStart and onStop, a pull to
 * refresh or a filter toggle restarts the loading.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.NearbyPageCallback;
import fm.lvxing.haowan.listener.TitleValueCallback;
import fm.lvxing.haowan.presenter.NearByPresenter;
import fm.lvxing.haowan.presenter.TitleValuePresenter;
import fm.lvxing.haowan.ui.adapter.SearchLocationAdapter;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLocationFragment extends BaseFragment
        implements TitleValueCallback,
        NearbyPageCallback,
        SearchLocationAdapter.SearchLocationListener,
        ListLayoutView.OnLoadMoreListener,
        LoadingView.LoadingListener {

    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;

    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;

    @InjectView(R.id.listLayoutView)
    ListLayoutView mListLayoutView;

    @InjectView(R.id.public_default_empty_txt)
    TextView mEmptyView;

    @InjectView(R.id.public_default_empty_image)
    ImageView mEmptyLogo;

    private SearchLocationAdapter adapter;
    private String keyword;
    /**
     * Start position for the next place page, taken from the last page's pos; reset to 0 when a
     * search restarts or the filter changes.
     */
    private int offset;

    TitleValuePresenter titleValuePresenter;
    NearByPresenter nearByPresenter;

    /**
     * The keyword goes under "STR", the same key onSaveInstanceState uses, so onCreate can read
     * either bundle.
     */
    public static SearchLocationFragment newInstance(final String keyword) {
        SearchLocationFragment fragment = new SearchLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STR", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("STR", keyword);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments so a keyword changed by a KeywordEvent survives
        // recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("STR"))
            keyword = savedInstanceState.getString("STR");
        else {
            Bundle arguments = getArguments();
            if (arguments != null && arguments.containsKey("STR"))
                keyword = arguments.getString("STR");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters stay null until the first search or place load injects them.
        if(titleValuePresenter != null) {
            titleValuePresenter.stopLoading();
        }
        if(nearByPresenter != null) {
            nearByPresenter.stopLoading();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_location, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingView.setOnLoadingListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mListLayoutView.setLayoutManager(layoutManager);
        mListLayoutView.addItemDecoration(new SearchLocationItemDecoration(this));
        mListLayoutView.setListener(this);

        // The adapter is given the city stored in UserPrefs.
        adapter = new SearchLocationAdapter(getContext(), UserPrefs.getFlyCity(getContext()));
        adapter.setListener(this);
        adapter.setKeyword(keyword);
        mListLayoutView.setAdapter(adapter);

        search(keyword);
    }

    /**
     * Each call builds a new component and re-injects, replacing the presenter fields; this stage
     * asks for 20 results.
     */
    private void search(final String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pagesize", "20");

        createSearchComponent(createActivityModule(map), new ProviderModule()).inject(this);

        titleValuePresenter.attachView(this);
        titleValuePresenter.load();
    }

    @Override
    public void showPage(final int child) {
        // Any page other than loading (0) also hides the loading view.
        mViewFlipper.setDisplayedChild(child);
        if (child > 0)
            mLoadingView.hide();
    }

    @Override
    public void onNearbyPageLoaded(PagingListResult<NearByEntity> list) {
        adapter.addItems(list.getList());
        offset = list.getPos();

        mListLayoutView.setLoading(false);
        mListLayoutView.setRefreshing(false);
        // Load-more stays on while the result reports a positive pos; for example pos 30 makes the
        // next request use offset 30, and pos 0 stops paging.
        mListLayoutView.setEnableLoadMore(offset > 0);
        showPage(1);

        // 第一页没有数据提示
        if (adapter.getItemCount() == 1 && !adapter.isFilterAll()) {
            showPage(3);
            mEmptyLogo.setVisibility(View.GONE);
            mEmptyView.setText("未搜到相关地点");
        }
    }

    // 加载POI
    private void loadPois() {
        // Place pages ask for 30 items sorted by distance from the last saved location. The city
        // filter is added only when filterAll is on.
        HashMap<String,String> map = new HashMap<>();
        map.put("offset", Integer.toString(offset));
        map.put("pagesize", "30");
        map.put("geo", UserPrefs.getGeoLastLocation(getContext()));
        map.put("sort", "distance");
        map.put("geo_type", "baidu");
        map.put("keyword", keyword);
        if (adapter.isFilterAll()) {
            map.put("location", UserPrefs.getFlyCity(getContext()));
        }

        // A new component per page replaces nearByPresenter before it is attached and loaded.
        createNearByComponent(new ProviderModule(map)).inject(this);

        nearByPresenter.attachView(this);
        nearByPresenter.load();
    }

    // 搜索第一个item
    @Override
    public void onItemsLoaded(List<TitleValueBean> items) {
        // The header is set only when exactly one item comes back and its title equals the keyword
        // exactly; an empty list or any other result clears it. Places load in every case.
        if (items.size() == 1 && items.get(0).title.equals(keyword)) {
            adapter.setHeader(items.get(0));
        } else {
            adapter.setHeader((TitleValueBean) null);
        }

        // 加载POI
        loadPois();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onLoadMore(int fromIndex, int itemCount, int childCount) {
        loadPois();
    }

    /**
     * Resets paging and the filter, then reruns both stages; before the view exists the adapter is
     * null and nothing is reloaded.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        if (adapter != null) {
            adapter.setFilterAll(false);
            search(keyword);
        }
    }

    @OnClick(R.id.btnload)
    void reload() {
        mLoadingView.retry();
        showPage(0);
        search(keyword);
    }

    @Override
    public void onLoadingTimeout() {
        mViewFlipper.setDisplayedChild(2);
        mLoadingView.hide();
    }

    @Override
    public void onPhotoClick(int haowanId, int index) {
        Intent intent = new Intent(getActivity(), HaowanDetailActivity.class);
        intent.putExtra("INT", haowanId);
        intent.putExtra("INT_SUB", index);
        startActivity(intent);
    }

    @Override
    public void onLocationClick(String location, int poi) {
        Intent intent = new Intent(getActivity(), LocationActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("poi", poi);
        startActivity(intent);
    }

    @Override
    public void onLocationSelected(int groupId) {
        Intent intent = new Intent(getActivity(), InterestGroupDetailActivity.class);
        intent.putExtra("INT", groupId);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onFilterToggled(boolean filterAll) {
        adapter.setFilterAll(filterAll);
        offset = 0;
        adapter.clearItems();
        loadPois();
    }

    /**
     * A keyword equal to the current one is ignored; otherwise the refresh spinner shows, keyword
     * and adapter are updated, and onRefresh restarts the search.
     */
    public void onEvent(KeywordEvent event) {
        if (!keyword.equals(event.keyword)) {
            mListLayoutView.setRefreshing(true);
            keyword = event.keyword;
            adapter.setKeyword(event.keyword);
            onRefresh();
        }
    }

    /**
     * Carries a new query to this fragment over the EventBus.
     */
    public static class KeywordEvent {
        public String keyword;

        public KeywordEvent(String keyword) {
            this.keyword = keyword;
        }
    }
}
