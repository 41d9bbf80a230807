package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.AdCallback;
import fm.lvxing.haowan.listener.ExploreTagCallback;
import fm.lvxing.haowan.listener.HaowanListCallback;
import fm.lvxing.haowan.presenter.AdListSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.HaowanPageSubscriber;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.TagListSubscriber;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;
import fm.lvxing.haowan.ui.adapter.HaowanEntryAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purpose: to display haowan list, for follow or explore entry
 */
public class HaowanEntryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ExploreTagCallback, HaowanListCallback, AdCallback, HaowanEntryAdapter.ActionListener,
        ExtentedRecyclerView.OnLoadMoreListener, LoadingView.LoadingListener {
    /**
     * Presenter
     */
    HaowanPageSubscriber listPresenter;
    AdListSubscriber explorePresenter;
    TagListSubscriber localExplorePresenter;
    HwIdSubscriber2 likePresenter;
    HwIdRefreshSubscriber unlikePresenter;
    HwIdSubscriber favorPresenter;
    HwIdSubscriber3 unfavorPresenter;
    UserRecommendPresenter shareCountPresenter;
    FollowSubscriber adPresenter;
    /**
     * View
     */
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.extentedRecyclerView)
    ExtentedRecyclerView mExtentedRecyclerView;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;

    /**
     * Fields
     */
    private String fragmentTag;
    private ExploreTagEntity exploreTag;
    private HaowanEntryAdapter adapter;
    private int offset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("fragmentTag", fragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_haowan_entry, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /**
         * check fragment tag
         */
        fragmentTag = getArguments().getString("fragmentTag");
        // The arguments must carry a non-null "fragmentTag" (one of "explore", "explore_tag" or
        // "follow"), or this call throws. exploreTag is read only for "explore_tag", which is the
        // only case where buildRequestParams uses it.
        if (fragmentTag.equals("explore_tag")) {
            exploreTag = (ExploreTagEntity) getArguments().getSerializable("exploreTag");
        }

        mExtentedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mExtentedRecyclerView.addItemDecoration(new HaowanEntryItemDecoration(this));
        // The last argument is true only for the "explore" entry.
        adapter = new HaowanEntryAdapter(getActivity(), getHostActivity().getScreenWidth(),
                fragmentTag.equals("explore"));
        adapter.setActionListener(this);
        mExtentedRecyclerView.setAdapter(adapter);
        mLoadingView.setOnLoadingListener(this);
        mExtentedRecyclerView.setOnLoadMoreListener(this);
        mExtentedRecyclerView.setOnRefreshListener(this);

        // The list load comes first; the explore entry also fetches its two extra feeds in
        // parallel with it.
        loadList(true);
        if (fragmentTag.equals("explore")) {
            loadExploreFeeds();
            loadLocalExploreFeeds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each presenter is only injected after its load call has run, and the explore presenters
        // only on the "explore" entry, so any of them may still be null here.
        if (listPresenter != null) {
            listPresenter.release();
        }
        if (explorePresenter != null) {
            explorePresenter.unsubscribe();
        }
        if (localExplorePresenter != null) {
            localExplorePresenter.release();
        }
        if (likePresenter != null) {
            likePresenter.cancelRequest();
        }
        if (unlikePresenter != null) {
            unlikePresenter.cancel();
        }
        if (favorPresenter != null) {
            favorPresenter.unsubscribe();
        }
        if (unfavorPresenter != null) {
            unfavorPresenter.cancel();
        }
    }

    /**
     * Load haowan list data (follows, explore or tag related,
     * not including explore ads)
     *
     * @param refresh loading type(refresh/loadmore)
     */
    private void loadList(boolean refresh) {
        // The refresh spinner is switched off before each request; progress is shown through the
        // loading view and the flipper instead.
        mExtentedRecyclerView.setRefreshing(false);
        // The request params are built from the current offset, so offset must already hold the
        // wanted page before this runs. listPresenter is used right after, so this relies on
        // inject to set it.
        createPresenter(new ProviderModule(buildRequestParams())).inject(this);
        listPresenter.attachView(this);
        listPresenter.executeLoadMore(refresh);
    }

    /**
     * Load explore entry data for the default city
     */
    private void loadExploreFeeds() {
        Map<String, String> queries = new HashMap<>();
        queries.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
        // Unlike the list and the local tags, this feed always asks for this fixed location and
        // ignores the user's chosen city.
        queries.put("location", "杭州");

        createPresenter(new ProviderModule(queries)).inject(this);
        explorePresenter.setView(this);
        explorePresenter.subscribe();
    }

    /**
     * Load local city tags
     */
    private void loadLocalExploreFeeds() {
        Map<String, String> queries = new HashMap<>();
        queries.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
        queries.put("location", UserPrefs.getFlyCity(getActivity()));

        createPresenter(new ProviderModule(queries)).inject(this);
        localExplorePresenter.attachView(this);
        localExplorePresenter.execute();
    }

    /**
     * like haowan method
     *
     * @param haowanId haowan id
     */
    private void likeHaowan(int haowanId) {
        Map<String, String> queries = new HashMap<>();
        queries.put("hw_id", Integer.toString(haowanId));

        // Each toggle builds a new component from its own "hw_id" query before the matching
        // presenter runs.
        createPresenter(createActivityModule(queries), new ProviderModule(queries)).inject(this);
        likePresenter.execute();
    }

    /**
     * unlike haowan method
     *
     * @param haowanId haowan id
     */
    private void unlikeHaowan(int haowanId) {
        Map<String, String> queries = new HashMap<>();
        queries.put("hw_id", Integer.toString(haowanId));

        createPresenter(createActivityModule(queries), new ProviderModule(queries)).inject(this);
        unlikePresenter.execute();
    }

    /**
     * favor haowan method
     *
     * @param haowanId haowan id
     */
    private void favorHaowan(int haowanId) {
        Map<String, String> queries = new HashMap<>();
        queries.put("hw_id", Integer.toString(haowanId));

        createPresenter(createActivityModule(queries), new ProviderModule(queries)).inject(this);
        favorPresenter.subscribe();
    }

    /**
     * unfavor haowan method
     *
     * @param haowanId haowan id
     */
    private void unfavorHaowan(int haowanId) {
        Map<String, String> queries = new HashMap<>();
        queries.put("hw_id", Integer.toString(haowanId));

        createPresenter(createActivityModule(queries), new ProviderModule(queries)).inject(this);
        unfavorPresenter.execute();
    }

    /**
     * Construct request url parameters(Map)
     *
     * @return request url parameter
     */
    private HashMap<String, String> buildRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        // Pages are 20 items. The offset is the one the last response returned, or 0 after a
        // refresh.
        params.put("pagesize", Integer.toString(20));
        params.put("offset", Long.toString(offset));

        // An unknown fragmentTag sends only pagesize and offset.
        switch (fragmentTag) {
            case "explore":
                params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
                params.put("location", UserPrefs.getFlyCity(getActivity()));
                params.put("list", "explore_tag");
                break;
            case "explore_tag":
                // Type 0 filters by tag name, and types 1 and 2 select a list without a tag. Any
                // other type adds no "list" key, but geo and location are still sent.
                switch (exploreTag.getType()) {
                    case 0:
                        params.put("list", "explore_tag");
                        params.put("tag", exploreTag.getName());
                        break;
                    case 1:
                        params.put("list", "range2");
                        break;
                    case 2:
                        params.put("list", "range3");
                        break;
                }
                params.put("geo", UserPrefs.getGeoLastLocation(getActivity()));
                params.put("location", UserPrefs.getFlyCity(getActivity()));
                break;
            case "follow":
                // The follow list is not filtered by geo or location.
                params.put("list", "follows");
                break;
        }

        return params;
    }

    /**
     * show page 2 of the view flipper
     */
    @Override
    public void onLoadingTimeout() {
        showPage(2);
    }

    /**
     * reload me click
     */
    @OnClick({R.id.btnload, R.id.refresh_empty})
    void reload() {
        mLoadingView.retry();
        // This keeps the current offset, so a retry requests the same page that failed instead of
        // starting over.
        loadList(false);
    }

    /**
     * reset offset and load list when
     * user refresh page
     */
    @Override
    public void onRefresh() {
        // The offset must be reset before loadList, because the request params read it.
        offset = 0;
        loadList(true);
        if (fragmentTag.equals("explore")) {
            loadExploreFeeds();
            loadLocalExploreFeeds();
        }
    }

    /**
     * Load the next page of the list
     * @param visibleItemCount visible item count
     * @param lastVisibleItem last visible position
     * @param totalItemCount total items count
     */
    @Override
    public void onLoadMore(int visibleItemCount, int lastVisibleItem, int totalItemCount) {
        loadList(false);
    }

    /**
     * Show message
     *
     * @param msg toast message content
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Show the page for the given state
     *
     * @param status index of the view flipper child to display
     */
    @Override
    public void showPage(int status) {
        // The status is a child index of the flipper: 2 is shown by onLoadingTimeout and 3
        // by onListEmpty. The loading view stays visible only for child 0.
        mViewFlipper.setDisplayedChild(status);
        if (status > 0) {
            mLoadingView.hide();
        }
    }

    /**
     * RecyclerView add haowan list
     *
     * @param mHaowans haowan list
     * @param mOffset  current offset
     * @param mode     set items when true, append them otherwise
     */
    @Override
    public void onHaowansLoaded(List<Haowan> mHaowans, int mOffset, boolean mode) {
        // A returned offset of 0 marks the last page, so load-more is turned off.
        mExtentedRecyclerView.setEnableLoadMore(mOffset > 0);
        offset = mOffset;
        // A true mode replaces the adapter's items (first page or refresh), and false appends the
        // next page.
        if (mode) {
            adapter.setHaowans(mHaowans);
        } else {
            adapter.appendHaowans(mHaowans);
        }
    }

    /**
     * show the empty page unless this is the follow list
     */
    @Override
    public void onListEmpty() {
        // On the follow entry an empty result leaves the current page in place.
        if (!fragmentTag.equals("follow")) {
            showPage(3);
        }
    }

    /**
     * load data if ads loaded
     *
     * @param ads ad list
     */
    @Override
    public void onAdsLoaded(List<Ad> ads) {
        adapter.setAds(ads);
    }

    /**
     * load data if tags loaded
     *
     * @param exploreTags tag list
     */
    @Override
    public void onTagsLoaded(List<ExploreTagEntity> exploreTags) {
        adapter.setExploreTags(exploreTags);
    }

    /**
     * start haowan detail activity
     *
     * @param id haowan id
     */
    @Override
    public void onTitleClick(int id) {
        Intent intent = new Intent(getActivity(), HaowanDetailActivity.class);
        intent.putExtra("INT", id);
        // Request code 200 is shared with the like-user list.
        startActivityForResult(intent, 200);
    }

    /**
     * start haowan location activity
     *
     * @param address location name
     * @param type   poi value
     */
    @Override
    public void onLocationClick(String address, int type) {
        Intent intent = new Intent(getActivity(), LocationActivity.class);
        intent.putExtra("location", address);
        intent.putExtra("poi", type);
        startActivity(intent);
    }

    /**
     * start personal home page activity
     *
     * @param user user id
     */
    @Override
    public void onAuthorClick(int user) {
        Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", user);
        startActivity(intent);
    }

    /**
     * open haowan photos
     *
     * @param haowan current haowan
     */
    @Override
    public void onHaowanClick(Haowan haowan) {
        Intent intent = new Intent(getActivity(), SlideActivity.class);
        // The haowan is passed as JSON, and the photo position as a decimal string.
        intent.putExtra("haowan_json", new Gson().toJson(haowan, Haowan.class));
        intent.putExtra("str_current", Integer.toString(haowan.getPhotoPosition()));
        startActivityForResult(intent, 1000);
    }

    /**
     * start tag detail activity
     *
     * @param tagName tag name
     */
    @Override
    public void onTagClick(String tagName) {
        Intent intent = new Intent(getActivity(), HaowanTagActivity.class);
        intent.putExtra("tag", tagName);
        startActivity(intent);
    }

    /**
     * start like user list page
     *
     * @param haowanId haowan id
     */
    @Override
    public void onVoteUserClick(int haowanId) {
        Intent intent = new Intent(getActivity(), UserListActivity.class);
        intent.putExtra("ACTION", UiAction.LIKE_LIST);
        intent.putExtra("STR", Integer.toString(haowanId));
        startActivityForResult(intent, 200);
    }

    /**
     * start haowan detail activity
     *
     * @param haowanId haowan id
     */
    @Override
    public void onAskClick(int haowanId) {
        Intent intent = new Intent(getActivity(), HaowanDetailActivity.class);
        intent.putExtra("INT", haowanId);
        startActivity(intent);
    }

    /**
     * favor or unfavor haowan
     *
     * @param id   haowan id
     * @param mode true to unfavor, false to favor
     */
    @Override
    public void onBeenToggled(int id, boolean mode) {
        // mode is the current favored state, so true unfavors and false favors.
        if (mode) {
            unfavorHaowan(id);
        } else {
            favorHaowan(id);
        }

    }

    /**
     * like or unlike haowan
     *
     * @param id   haowan id
     * @param mode true to unlike, false to like
     */
    @Override
    public void onToGoToggled(int id, boolean mode) {
        // mode is the current liked state, so true unlikes and false likes.
        if (mode) {
            unlikeHaowan(id);
        } else {
            likeHaowan(id);
        }
    }

    /**
     * Not used by this fragment
     *
     * @param state loading state
     */
    @Override
    public void setLoading(boolean state) {
    }

    /**
     * start share haowan action
     *
     * @param haowan current haowan
     */
    @Override
    public void onShareClick(Haowan haowan) {
        Intent intent = new Intent(getActivity(), SharePopActivity.class);
        intent.putExtra("haowanId", haowan.getId());

        // Without a title, the place text becomes the title and the summary is empty. Otherwise
        // the place text is the summary. The address and location are joined with no separator,
        // e.g. "A" and "B" give "AB".
        if (StringUtils.isEmpty(haowan.getTitle())) {
            intent.putExtra("shareSummary", "");
            intent.putExtra("shareTitle", String.format("%s%s", haowan.getAddress(), haowan.getLocation()));
        } else {
            intent.putExtra("shareTitle", haowan.getTitle());
            intent.putExtra("shareSummary", String.format("%s%s", haowan.getAddress(), haowan.getLocation()));
        }

        intent.putExtra("shareUrl", haowan.getHaowanUrl());
        // Both share images use the same 120x120 thumbnail of the haowan's photo.
        intent.putExtra("sharePicUrlWx", ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120));
        intent.putExtra("sharePicUrl", ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120));
        startActivity(intent);
    }

    /**
     * jump to explore tag page
     *
     * @param tag tag name
     */
    @Override
    public void onExploreTagClick(String tag) {
        Intent intent = new Intent(getActivity(), ExploreTagActivity.class);
        intent.putExtra("exploreTag", tag);
        startActivity(intent);
    }
}
