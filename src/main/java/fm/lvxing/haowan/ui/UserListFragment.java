/*
 * Shows a paged, refreshable list of users for one of several list kinds chosen by a UiAction, and
 * handles follow and profile taps on its rows. onCreate restores the kind, keyword, user id and
 * ownership flag, and onViewCreated sets up the list and starts loadPage. Each load injects the
 * loaders again from a fresh parameter map, then runs the loader for the current kind. Results
 * come back through onUsersLoaded, which appends users, advances page and offset and decides
 * whether more can be loaded. Refresh, keyword events and the reload button reset or reuse that
 * paging state before calling loadPage again; onDestroy releases the loaders.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.UserPageCallback;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.PagingUserSubscriber;
import fm.lvxing.haowan.presenter.UserListPresenter;
import fm.lvxing.haowan.presenter.UserListReloadSubscriber;
import fm.lvxing.haowan.presenter.UserListSubscriber;
import fm.lvxing.haowan.presenter.UserPageCompletingSubscriber;
import fm.lvxing.haowan.presenter.UserPageSubscriber;
import fm.lvxing.haowan.ui.adapter.UserListAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        UserPageCallback, UserListAdapter.UserActionListener, ExtentedRecyclerView.OnLoadMoreListener, LoadingView.LoadingListener {

    /**
     * Every switch in onViewCreated, loadPage and onUsersLoaded branches on this, so it must be
     * non-null before the view is created; a switch on a null enum throws NullPointerException.
     */
    private UiAction listType;
    /**
     * Sent as keyword for SEARCH_USER_LIST and as hw_id for the like, been and togo lists.
     */
    private String keyword;
    /**
     * Zero means no user_id parameter is sent for the follow and fans lists.
     */
    private int userId = 0;
    /**
     * Selects the empty-page messages used for one's own follow and fans lists.
     */
    private boolean isOwnList;

    private UserListAdapter adapter;

    /**
     * Only the search request sends it; onUsersLoaded increments it after each page and onRefresh
     * sets it back to 1.
     */
    private int page = 1;//默认全部从第一页开始加载
    /**
     * Holds the pos of the last loaded page and is sent as offset by the like, fans, been and togo
     * requests; after a load, zero turns load-more off for those kinds.
     */
    private long offset = 0;//用于标识列表项加载位置
    private final int pageSize = 30;//每一页个数
    /**
     * True until the first page after creation or a refresh arrives, so that page replaces the
     * adapter contents instead of appending to them.
     */
    private boolean isFirstPage = true;

    @InjectView(R.id.extentedRecyclerView) ExtentedRecyclerView mList;
    @InjectView(R.id.viewflipper) ViewFlipper mFlipper;
    @InjectView(R.id.loadingview) LoadingView mLoadingView;

    @InjectView(R.id.public_default_empty_image)
    ImageView mEmptyLogo;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmptyTxt;

    /**
     * These stay null until loadPage or setFollowState first injects this fragment.
     */
    @Inject UserPageCompletingSubscriber followUsersLoader;
    @Inject UserPageSubscriber fansLoader;
    @Inject UserListSubscriber searchLoader;
    @Inject FollowSubscriber unfollowRequest;
    @Inject FollowSubscriber2 followRequest;
    @Inject UserListPresenter likeLoader;
    @Inject PagingUserSubscriber beenLoader;
    @Inject UserListReloadSubscriber togoLoader;
    private Intent intent;

    /**
     * Uses the same keys that onSaveInstanceState writes, so onCreate reads either bundle with one
     * set of lookups.
     */
    public static UserListFragment newInstance(UiAction actionType, String keyword, int userId, boolean isOwnList) {
        UserListFragment fragment = new UserListFragment();
        Bundle args = new Bundle();
        args.putSerializable("ACTION", actionType);
        args.putString("STR", keyword);
        args.putInt("INT", userId);
        args.putBoolean("BOOL", isOwnList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("ACTION", listType);
        outState.putString("STR", keyword);
        outState.putInt("INT", userId);
        outState.putBoolean("BOOL", isOwnList);

        super.onSaveInstanceState(outState);
    }

    /**
     * Saved state takes precedence over the arguments; a key missing from the bundle leaves its
     * field at the default, and isOwnList falls back to false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("STR")) {
                keyword = savedInstanceState.getString("STR");
            }
            if (savedInstanceState.containsKey("ACTION")) {
                listType = (UiAction) savedInstanceState.getSerializable("ACTION");
            }
            if (savedInstanceState.containsKey("INT")) {
                userId = savedInstanceState.getInt("INT");
            }
            isOwnList = savedInstanceState.getBoolean("BOOL", false);
        } else {
            Bundle intentBundle = getArguments();
            if (intentBundle != null) {
                if (intentBundle.containsKey("STR")) {
                    keyword = intentBundle.getString("STR");
                }
                if (intentBundle.containsKey("ACTION")) {
                    listType = (UiAction) intentBundle.getSerializable("ACTION");
                }
                if (intentBundle.containsKey("INT")) {
                    userId = intentBundle.getInt("INT");
                }
                isOwnList = intentBundle.getBoolean("BOOL", false);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        // Eight density-independent pixels in screen pixels, used as item spacing for search
        // results; this local shadows the paging offset field.
        int offset = CommonUtils.dipToPxInt(getContext(), 8.0F);
        // Search results get a grey background and spaced rows; the follow list has load-more
        // turned off from the start.
        switch (listType) {
            case SEARCH_USER_LIST:
                mList.setBackgroundColor(Color.parseColor("#eeeeee"));
                mList.addItemDecoration(new UserListFragment.UserListTopSpacingDecoration(this, offset));
                break;
            case FOLLOW_USERS:
                mList.setEnableLoadMore(false);
                break;
        }

        mLoadingView.setOnLoadingListener(this);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserListAdapter(getActivity());
        adapter.setListener(this);
        mList.setAdapter(adapter);
        mList.setOnRefreshListener(this);
        mList.setOnLoadMoreListener(this);

        loadPage();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Flipper children used here: 0 is loading, 2 is the reload page, 3 is empty. Any child
     * other than 0 hides the loading view.
     */
    @Override
    public void showPage(int index) {
        mFlipper.setDisplayedChild(index);
        if (index > 0) mLoadingView.hide();
    }

    /**
     * Every loader reports here. Example: a first like-list page with pos 30 sets offset to 30 and
     * page to 2 and keeps load-more on; a later page with pos 0 turns it off.
     */
    @Override
    public void onUsersLoaded(PagingListResult<User> usersRequest) {
        if (isFirstPage) {
            adapter.clear();
            isFirstPage = false;
        }
        adapter.addUsers(usersRequest.getUsers());

        //下一页
        offset = usersRequest.getPos();
        page++;
        switch (listType) {
            case SEARCH_USER_LIST:
                mList.setEnableLoadMore(usersRequest.getTotal() > 0);
                break;
            case LIKE_LIST:
            case MY_FANS:
            case BEEN_USER_LIST:
            case TOGO_USER_LIST:
                // FOLLOW_USERS is not listed, so its load-more stays as onViewCreated set it.
                mList.setEnableLoadMore(offset > 0);
                break;
        }

        // Checked after the append, so an empty first page shows the empty screen while an empty
        // later page keeps the rows already shown.
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }

    }

    /**
     * Switches to flipper child 3 and shows the same drawable for every kind, with a message
     * chosen first by isOwnList and then by listType.
     */
    public void showEmpty() {
        showPage(3);
        // API 21 added the getDrawable overload that takes a theme; older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            mEmptyLogo.setImageDrawable(getResources().getDrawable(R.drawable.hint_like, null));
        } else {
            mEmptyLogo.setImageDrawable(getResources().getDrawable(R.drawable.hint_like));
        }
        if (isOwnList) {
            switch (listType) {
                case FOLLOW_USERS:
                    mEmptyTxt.setText("你竟然一个人都没关注，好高冷，我喜欢");
                    break;
                case MY_FANS:
                    mEmptyTxt.setText("怎么还没人鸟你，看来得去露个脸");
                    break;
                default:
                    mEmptyTxt.setText("奉献爱心，人人有责");
            }
        } else {
            switch (listType) {
                case SEARCH_USER_LIST:
                    mEmptyTxt.setText("未搜到相关用户");
                    break;
                default:
                    mEmptyTxt.setText("奉献爱心，人人有责");
            }
        }
    }


    /**
     * Builds parameters from the current page, offset and keyword and runs the loader for
     * listType; other kinds load nothing. Each branch builds a new component from this call's map
     * and injects this fragment again before attaching and starting the loader, so load-more and
     * refresh pass the current paging state along.
     */
    private void loadPage() {
        Map<String, String> params = new HashMap<>();
        switch (listType) {
            // The follow list sends no paging parameters.
            case FOLLOW_USERS:
                if (userId > 0) {
                    params.put("user_id", Integer.toString(userId));
                }
                createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
                followUsersLoader.attachView(this);
                followUsersLoader.execute();
                break;
            case SEARCH_USER_LIST:
                // Search pages by page number, while the other paged kinds page by offset.
                params.put("pagesize", Integer.toString(pageSize));
                params.put("page", Long.toString(page));
                params.put("keyword", keyword);
                createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
                searchLoader.attachView(this);
                searchLoader.execute();
                break;
            case LIKE_LIST:
                params.put("pagesize", Integer.toString(pageSize));
                params.put("offset", Long.toString(offset));
                params.put("hw_id", keyword);
                createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
                likeLoader.setView(this);
                likeLoader.execute();
                break;
            case MY_FANS:
                if (userId > 0) {
                    params.put("user_id", Integer.toString(userId));
                }
                params.put("pagesize", Integer.toString(pageSize));
                params.put("offset", Long.toString(offset));
                createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
                fansLoader.attachView(this);
                fansLoader.execute();
                break;
            case BEEN_USER_LIST:
                params.put("pagesize", Integer.toString(pageSize));
                params.put("offset", Long.toString(offset));
                params.put("hw_id", keyword);
                createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
                beenLoader.setView(this);
                beenLoader.subscribe();
                break;
            case TOGO_USER_LIST:
                params.put("pagesize", Integer.toString(pageSize));
                params.put("offset", Long.toString(offset));
                params.put("hw_id", keyword);
                createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
                togoLoader.attachView(this);
                togoLoader.execute();
                break;
        }

    }

    /**
     * A true state runs followRequest and a false one runs unfollowRequest, each after injecting
     * again with toUserId as user_id.
     */
    private void setFollowState(boolean state, int toUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Integer.toString(toUserId));
        if (state) {
            createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
            followRequest.execute();
        } else {
            createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
            unfollowRequest.execute();
        }
    }

    @Override
    public void onLoadMore(int startPageIndex, int pageSize, int followCount) {
        loadPage();
    }


    @Override
    public void onRefresh() {
        // Reset before loading so the next result clears the adapter and paging starts over.
        isFirstPage = true;
        page = 1;
        offset = 0;

        // The follow list keeps load-more off, as onViewCreated set it.
        if (listType != UiAction.FOLLOW_USERS) {
            mList.setEnableLoadMore(true);
        }
        loadPage();
    }


    @OnClick(R.id.btnload)
    void reload() {
        // Restarts the loading view and returns to child 0, then retries with the unchanged paging
        // state.
        mLoadingView.retry();
        showPage(0);
        loadPage();
    }


    @Override
    public void onFollowClick(int toUserId, boolean isFollowCancelled) {
        // The row changes before the request is sent; the adapter's boolean is passed unchanged as
        // setFollowState's state.
        adapter.toggleFollow(toUserId);
        setFollowState(isFollowCancelled, toUserId);
    }

    @Override
    public void onUserClick(int userId) {
        // Opens the profile with the tapped id under INT, using request code 200.
        intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivityForResult(intent, 200);
    }


    @Override
    public void onLoadingTimeout() {
        // Child 2 is the reload page that holds btnload.
        showPage(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each loader is released with its own call; the null checks cover loaders that were never
        // injected.
        if (followUsersLoader != null) followUsersLoader.release();
        if (fansLoader != null) fansLoader.release();
        if (searchLoader != null) searchLoader.cancelRequest();
        if (likeLoader != null) likeLoader.unsubscribe();
        if (unfollowRequest != null) unfollowRequest.release();
        if (followRequest != null) followRequest.cancel();
        if (beenLoader != null) beenLoader.unsubscribe();
        if (togoLoader != null) togoLoader.cancelRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        // KeywordEvents are received only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A different keyword shows the refresh indicator and restarts the list from page 1; an equal
     * keyword is ignored.
     */
    public void onEvent(UserListFragment.KeywordEvent event) {
        if (!keyword.equals(event.keyword)) {
            mList.setRefreshing(true);
            keyword = event.keyword;
            onRefresh();
        }
    }

    public static class KeywordEvent {
        public String keyword;

        public KeywordEvent(String keyword) {
            this.keyword = keyword;
        }
    }

    /**
     * Adds offset pixels below every item and above only the first. Example: with offset 16, the
     * first item gets 16 above and below, and later items get 0 above and 16 below, so rows end up
     * 16 apart.
     */
    class UserListTopSpacingDecoration extends RecyclerView.ItemDecoration {
        UserListFragment fragment;
        int offset;

        UserListTopSpacingDecoration(UserListFragment fragment, int offset) {
            this.fragment = fragment;
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.top = (itemPosition == 0) ? offset : 0;
            outRect.bottom = offset;
        }
    }
}
