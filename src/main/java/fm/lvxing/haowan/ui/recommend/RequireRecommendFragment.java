/*
 * Shows one paged list of recommendation questions for a tag ("hot" or "recent") and a city.
 * loadData builds the request map from fragmentTag, city and offset, injects a presenter with it
 * and starts a load. The presenter reports back through onPageLoaded, which replaces or appends
 * rows and advances offset. Swipe-to-refresh, the end-of-list scroll listener and setCity all
 * funnel into loadData. showPage switches the ViewFlipper between the loading, list, timeout and
 * empty pages, and the two broadcast receivers registered in onViewCreated are removed in
 * onDestroy.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.presenter.RecommendPagingPresenter;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.adapter.QuestionRecommendAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.haowan.listener.RecommendPageCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.FloatingActionButtonNew;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;

public class RequireRecommendFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        RecommendPageCallback,
        QuestionRecommendAdapter.QuestionRecommendListener,
        EndlessScrollListener.LoadMoreCallback,
        EndlessScrollListener.OnLoadMoreListener,
        LoadingView.LoadingListener {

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
    FloatingActionButtonNew mFloatingMenu;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmpty;

    /**
     * Paging cursor sent as "offset". A value of 0 means the next result replaces the list; any
     * other value makes it append.
     */
    int offset;
    /**
     * Set to 12 dp converted to pixels in onCreateView.
     */
    int spacing;

    private String fragmentTag;
    private String city;
    QuestionRecommendAdapter adapter;
    RecommendPagingPresenter presenter;
    private BroadcastReceiver addQuestionReceiver;
    private BroadcastReceiver editTopicReceiver;
    private EndlessScrollListener scrollListener;

    /**
     * Any tag other than "hot", null included, is stored as "recent", so the argument always holds
     * one of two values.
     */
    public static RequireRecommendFragment newInstance(String fragmentTag) {
        RequireRecommendFragment fragment = new RequireRecommendFragment();
        String tag;
        if ("hot".equals(fragmentTag)) {
            tag = "hot";
        } else {
            tag = "recent";
        }
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fragmentTag", fragmentTag);
        outState.putString("city", city);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state wins over the arguments. city is only restored from saved state, so a fresh
        // fragment starts with no city and loadData falls back to the UserPrefs city.
        if (savedInstanceState != null) {
            fragmentTag = savedInstanceState.getString("fragmentTag");
            city = savedInstanceState.getString("city");
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                fragmentTag = bundle.getString("fragmentTag");
            }
        }
        spacing = CommonUtils.dipToPxInt(getActivity(), 12.0F);
        return inflater.inflate(R.layout.fragment_require_recommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        mSwipe.setColorSchemeColors(Color.parseColor("#ffff4444"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new RequireFragmentItemDecoration(this));
        adapter = new QuestionRecommendAdapter(getActivity());
        adapter.setListener(this);
        mList.setAdapter(adapter);
        // Created once and kept across view recreation, so its load-more state carries over. It is
        // still added to each new RecyclerView.
        if (scrollListener == null) {
            scrollListener = new EndlessScrollListener(layoutManager, this, this);
        }
        mList.addOnScrollListener(scrollListener);

        mLoadingView.setOnLoadingListener(this);
        mSwipe.setOnRefreshListener(this);

        // The list page is shown at once, with the bottom progress bar visible while the first
        // page loads.
        mProgressBar.setVisibility(View.VISIBLE);
        loadData();
        showPage(1);
        addQuestionReceiver = new RequireFragmentRefreshReceiver(this);
        registerReceiver("ADD_QUESTION_SUCC", addQuestionReceiver);
        editTopicReceiver = new RequireFragmentReloadReceiver(this);
        registerReceiver("EDIT_TOPIC_SUCC", editTopicReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(addQuestionReceiver);
        unregisterReceiver(editTopicReceiver);
    }

    public void setCity(String city) {
        this.city = city;
        // Resets to the first page so onPageLoaded replaces, rather than appends to, the rows for
        // the old city.
        offset = 0;
        loadData();
    }

    private void loadData() {
        // A new map is built on each call. "pagesize" is fixed at 12, and "location" prefers the
        // city set here over the saved preference. Example: tag "hot", offset 12 and no city give
        // list=hot, pagesize=12, offset=12 and the UserPrefs city.
        HashMap<String, String> map = new HashMap<>();
        map.put("list", fragmentTag);
        map.put("pagesize", "12");
        map.put("offset", Integer.toString(offset));
        if (!StringUtils.isEmpty(city)) {
            map.put("location", city);
        } else {
            map.put("location", UserPrefs.getRequireRecommendCity(getActivity()));
        }
        // Injection is redone on every load with modules built from this map, so the presenter
        // attached and loaded below works with the current parameters.
        createPresenter(createActivityModule(map), new ProviderModule(map))
                .inject(this);
        presenter.attachView(this);
        presenter.load();
    }

    /**
     * Flipper indexes used here are 0 on reload, 1 for the list, 2 from onLoadingTimeout,
     * and 3 for the empty message. Any index above 0 hides the loading view first.
     */
    @Override
    public void showPage(int page) {
        if (page > 0) {
            mLoadingView.hide();
        }
        mFlipper.setDisplayedChild(page);
    }

    @Override
    public void onPageLoaded(PagingListResult<RecommendEntity> listResult) {
        mFloatingMenu.setVisibility(View.VISIBLE);
        // The swipe spinner is stopped only for a first-page result; later pages come from
        // load-more.
        if (offset == 0) {
            mSwipe.setRefreshing(false);
        }
        boolean replace = offset == 0;
        adapter.addRecommends(listResult.getList(), replace);

        // The position in the result becomes the next offset. Example: a first load with offset 0
        // replaces the rows, and pos 12 then makes the next loadData send offset 12 and append.
        offset = listResult.getPos();
        // The empty page depends on the adapter's total, not on this page alone, so an empty later
        // page keeps the list visible.
        if (adapter.getItemCount() > 0) {
            showPage(1);
        } else {
            mEmpty.setText("还没有关于这个地方的提问和推荐");
            showPage(3);
        }
        mProgressBar.setVisibility(View.GONE);
        // enableLoadMore is called only when pos is above zero. A pos of 0 does not turn load-more
        // back on.
        if (offset > 0) {
            scrollListener.enableLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onScrolledDown() {
        mFloatingMenu.hide();
    }

    @Override
    public void onLoadingTimeout() {
        mLoadingView.hide();
        showPage(2);
    }

    @Override
    public void onScrolledUp() {
        mFloatingMenu.show();
    }

    @OnClick(R.id.fab)
    void edit() {
        runCallback(new RequireFragmentAddCallback(this));
    }

    @OnClick(R.id.btnload)
    void reload() {
        // Restarts the loading view and returns to page 0. showPage skips hide for index 0, so the
        // loading view stays up.
        mLoadingView.retry();
        showPage(0);
    }

    @Override
    public void onLoadMore() {
        mProgressBar.setVisibility(View.VISIBLE);
        loadData();
    }


    @Override
    public void onRefresh() {
        // Resetting offset makes the result replace the list. Load-more is enabled again before
        // the request goes out.
        offset = 0;
        scrollListener.enableLoadMore();
        mProgressBar.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    public void onAnswerClick(int uid, String url, boolean isMe) {
        runCallback(new RequireFragmentOpenCallback(this, isMe, uid, url));
    }

    @Override
    public void onQuestionClick(int id) {
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        intent.putExtra("INT", id);
        startActivity(intent);
    }

    /**
     * Takes the same path as a tapped question: QuestionDetailActivity receives the id in "INT".
     */
    @Override
    public void openQuestion(int id) {
        onQuestionClick(id);
    }

    @Override
    public void openUserCenter(int uid) {
        Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", uid);
        startActivity(intent);
    }
}
