/*
 * Shows one user's paged list of recommendation entries for a page type, reading that type and the
 * user id from the fragment arguments. onViewCreated binds the views, sets up the adapter and an
 * endless-scroll listener, then calls loadData, which builds the query map, injects a fresh
 * presenter and asks it to load. The presenter answers through onPageLoaded, which advances
 * mOffset, appends items and re-enables pull-to-refresh and paging. Pull-to-refresh, load-more,
 * the retry button and one activity result all lead back into loadData, while a ViewFlipper
 * switches between its children.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;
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

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.RecommendPageCallback;
import fm.lvxing.haowan.presenter.RecommendPagingPresenter;
import fm.lvxing.haowan.ui.adapter.MyRecommendAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.haowan.ui.callback.IdCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.Map;

public class MyRecommendListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecommendPageCallback, IdCallback, EndlessScrollListener.OnLoadMoreListener, LoadingView.LoadingListener {

    // Set by the injector component in loadData()
    RecommendPagingPresenter recommendPagingPresenter;

    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.progressbar_bottom)
    LinearLayout mLoadingMore;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmpty;

    private MyRecommendAdapter adapter;
    private EndlessScrollListener scroller;
    private Intent intent;
    private PageType pageType;
    private int userId;
    /**
     * Sent as the offset parameter and replaced by each loaded page's getPos; it is 0 before the
     * first page and after a refresh.
     */
    private int mOffset;
    /**
     * Set by onRefresh and cleared by the next onPageLoaded, so each refresh posts exactly one
     * RefreshEvent.
     */
    private boolean refreshPending = false;
    private boolean isSelf;

    /**
     * The keys "PAGE" and "INT" must match the ones read back in onCreateView.
     */
    public static MyRecommendListFragment newInstance(PageType type, int userId) {
        MyRecommendListFragment instance = new MyRecommendListFragment();
        Bundle args = new Bundle();
        args.putSerializable("PAGE", type);
        args.putInt("INT", userId);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_recommend, container, false);
        pageType = (PageType) getArguments().getSerializable("PAGE");
        userId = getArguments().getInt("INT");
        // isSelf picks the "my" or "he" variant of the empty-list hint in onPageLoaded.
        if (userId == UserPrefs.getUserId(getActivity()).intValue())
            isSelf = true;
        else
            isSelf = false;
        // Only MY_ANSWER and MY_ASK register a broadcast receiver, each for its own action name.
        if (pageType == PageType.MY_ANSWER) {
            registerReceiver("EDIT_TOPIC_SUCC", new MyRecommendListRefreshReceiver(this));
        }
        if (pageType == PageType.MY_ASK) {
            registerReceiver("ADD_QUESTION_SUCC", new MyRecommendListSecondRefreshReceiver(this));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        mSwipe.setColorSchemeResources(android.R.color.holo_red_light);
        mSwipe.setOnRefreshListener(this);
        mLoadingView.setOnLoadingListener(this);
        adapter = new MyRecommendAdapter(getActivity(), pageType, this);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(llm);
        mList.setAdapter(adapter);
        scroller = new EndlessScrollListener(llm, this);
        mList.addOnScrollListener(scroller);
        // Swipe starts disabled, so onRefresh ignores pulls until the first page arrives.
        setLoadingState(false, false, false);
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("offset", Integer.toString(mOffset));
        map.put("pagesize", Integer.toString(30));
        map.put("user_id", Integer.toString(userId));
        // Only these four page types add a list parameter; any other type sends the map without
        // one.
        switch (pageType) {
            case MY_ANSWER:
                map.put("list", "user_answered");
                break;
            case MY_ASK:
                map.put("list", "user_asked");
                break;
            case MY_COLLECT_ANSWER:
                map.put("list", "user_bookmarked");
                break;
            case MY_FOLLOW_ASK:
                map.put("list", "user_watched");
                break;
        }
        // A new component is built on every call, so recommendPagingPresenter is replaced each
        // time and must be attached again before load.
        createComponent(createActivityModule(map), new ProviderModule()).inject(this);
        recommendPagingPresenter.attachView(this);
        recommendPagingPresenter.load();
    }

    @Override
    public void onPageLoaded(PagingListResult<RecommendEntity> result) {
        showPage(1);
        // Posting only after the reload has returned means the event follows fresh data, not the
        // cleared list.
        if (refreshPending) {
            refreshPending = false;
            EventBus.getDefault().post(new MyRecommendActivity.RefreshEvent(UiAction.REFRESH));
        }
        // For example, if a page comes back with position 30, the next loadData sends offset 30;
        // if it comes back 0, onLoadMore stops asking.
        mOffset = result.getPos();
        if (result.getList() != null && result.getList().size() > 0)
            adapter.addRecommends(result.getList());
        setLoadingState(false, true, false);
        // Paging is enabled again only after a page has arrived.
        scroller.enableLoadMore();
        // The count is checked after appending, so the empty view appears only when the whole
        // list, not just this page, is empty.
        if (adapter.getItemCount() == 0) {
            showPage(3);
            switch (pageType) {
                case MY_ANSWER:
                    mEmpty.setText(isSelf ? getString(R.string.hint_my_answer) : getString(R.string.hint_he_answer));
                    break;
                case MY_ASK:
                    mEmpty.setText(isSelf ? getString(R.string.hint_my_ask) : getString(R.string.hint_he_ask));
                    break;
                case MY_COLLECT_ANSWER:
                    mEmpty.setText(isSelf ? getString(R.string.hint_my_collect_answer) : getString(R.string.hint_he_collect_answer));
                    break;
                case MY_FOLLOW_ASK:
                    mEmpty.setText(isSelf ? getString(R.string.hint_my_follow_question) : getString(R.string.hint_he_follow_question));
                    break;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    // 问题
    @Override
    public void onIdSelected(int id) {
        // Both detail screens use request code 200, but onActivityResult looks only at the result
        // code.
        intent = new Intent(getActivity(), QuestionDetailActivity.class);
        intent.putExtra("INT", id);
        startActivityForResult(intent, 200);
    }

    // 回答
    @Override
    public void onIdChanged(int id) {
        intent = new Intent(getActivity(), AnswerDetailActivity.class);
        intent.putExtra("INT", id);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onRefresh() {
        // A disabled swipe means a load is already running, so a pull at that moment does nothing.
        if (!mSwipe.isEnabled()) {
            return;
        }
        refreshPending = true;
        setLoadingState(true, true, false);
        adapter.clearItems();
        // The scroll listener is swapped for a new one built on the same layout manager, so paging
        // starts over with the cleared adapter.
        mList.removeOnScrollListener(scroller);
        scroller = new EndlessScrollListener((LinearLayoutManager) mList.getLayoutManager(), this);
        mList.addOnScrollListener(scroller);
        mOffset = 0;
        loadData();
    }

    /**
     * For example, (true, true, false) during a refresh shows the spinner and hides the bottom
     * bar, while (false, false, true) during load-more disables the swipe and shows the bottom
     * bar.
     */
    private void setLoadingState(boolean refreshing, boolean enabled, boolean showLoadMore) {
        mSwipe.setEnabled(enabled);
        mSwipe.setRefreshing(refreshing);
        if (showLoadMore) {
            mLoadingMore.setVisibility(View.VISIBLE);
        } else {
            mLoadingMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // An offset of 0 means no page has set a position yet, or the last page returned 0, so
        // there is nothing further to fetch.
        if (mOffset == 0) {
            return;
        }
        setLoadingState(false, false, true);
        loadData();
    }

    @Override
    public void showPage(int index) {
        mFlipper.setDisplayedChild(index);
        // Index 0 leaves the loading view as it is; any other index hides it.
        if (index > 0)
            mLoadingView.hide();
    }

    // 重新加载列表
    @OnClick(R.id.btnload)
    void reload() {
        // Loads with the current mOffset, so a retry repeats the request that failed.
        mLoadingView.retry();
        loadData();
    }

    @Override
    public void onLoadingTimeout() {
        showPage(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1039 triggers a refresh only on the MY_FOLLOW_ASK page; every other result
        // is ignored.
        switch (resultCode) {
            case 1039:
                if (pageType == PageType.MY_FOLLOW_ASK)
                    onRefresh();
                break;
        }
    }
}
