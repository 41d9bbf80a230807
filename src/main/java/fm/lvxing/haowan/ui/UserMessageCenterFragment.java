/*
 * Shows a refreshable list of notifications, either comments or likes, depending on a PageType
 * read from the arguments. onCreateView reads the type, and onViewCreated binds the views, sets up
 * the list and adapter, and calls loadData to pick the comment or like loader. Both loaders create
 * an RxJava Observable whose work runs on a new thread and whose results are delivered on the main
 * thread. Refresh, load-more and the reload button all go through loadData, and showState switches
 * the flipper between the loading, reload and other pages.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.NotificationHaowanComment;
import fm.lvxing.haowan.model.NotificationHaowanVote;
import fm.lvxing.haowan.ui.adapter.NotificationAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserMessageCenterFragment
        extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, NotificationAdapter.NotificationActionListener, ExtentedRecyclerView.OnLoadMoreListener, LoadingView.LoadingListener {

    /**
     * Starts true and is set true again by each refresh.
     */
    boolean needsRefresh = true;

    NotificationAdapter adapter;

    private PageType pageType;
    /**
     * Reset to zero only by onRefresh; load-more and reload keep its current value.
     */
    long offset;
    int pageSize = 30;

    @InjectView(R.id.extentedRecyclerView) ExtentedRecyclerView mList;
    @InjectView(R.id.viewflipper) ViewFlipper mFlipper;
    @InjectView(R.id.loadingview) LoadingView mLoadingView;

    @InjectView(R.id.public_default_empty_image)
    ImageView mEmptyLogo;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmptyTxt;

    public static UserMessageCenterFragment newInstance(PageType pageType) {
        Bundle args = new Bundle();
        args.putSerializable("PAGE", pageType);
        UserMessageCenterFragment fragment = new UserMessageCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments bundle must be present here; a missing type falls back to COMMENT.
        Bundle bundle = getArguments();
        pageType = (PageType) bundle.getSerializable("PAGE");
        if (pageType == null) pageType = PageType.COMMENT;
        return inflater.inflate(R.layout.fragment_user_message_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        mLoadingView.setOnLoadingListener(this);

        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setOnRefreshListener(this);
        mList.setOnLoadMoreListener(this);

        // Adapter mode is 0 for comments and 1 for any other type.
        adapter = new NotificationAdapter(getActivity(), pageType == PageType.COMMENT ? 0 : 1);
        adapter.setListener(this);
        mList.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        // Page types other than COMMENT and LIKED load nothing.
        switch (pageType) {
            case COMMENT:
                loadComments();
                break;
            case LIKED:
                loadLikes();
                break;
        }
    }

    /**
     * Any child other than 0 hides the loading view before the flipper switches.
     */
    void showState(int state) {
        if (state != 0) { // any states besides loading screen
            mLoadingView.hide();
        }
        mFlipper.setDisplayedChild(state);
    }

    @Override
    public void onRefresh() {
        offset = 0;
        needsRefresh = true;
        // Load-more is turned back on before loading again from offset zero.
        mList.setEnableLoadMore(true);
        loadData();
    }



    @Override
    public void onLoadMore(int startPageIndex, int pageSize, int followCount) {
        loadData();
    }

    @Override
    public void onCommentClick(int hwId, User commenter) {
        Intent intent = new Intent(getActivity(), HaowanDetailActivity.class);
        intent.putExtra("INT", hwId);
        intent.putExtra("ACTION", UiAction.REPLY);
        // The commenter extra is added only when there is one.
        if (commenter != null) intent.putExtra("ENTRY", commenter);
        startActivity(intent);
    }

    @Override
    public void onAvatarClick(int userId) {
        Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onLoadingTimeout() {
        mLoadingView.hide();
        // Child 2 is the reload page with btnload.
        showState(2);
    }

    @OnClick(R.id.btnload)
    void reload() {
        showState(0);
        mLoadingView.retry();
        loadData();
    }

    /**
     * The observable is built from MessageRefreshOnSubscribe over this fragment, and its results
     * reach MessageRefreshSubscriber on the main thread.
     */
    final void loadComments() {
        Observable.create(new MessageRefreshOnSubscribe(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageRefreshSubscriber(this))
        ;

    }

    /**
     * Same chain as loadComments, built with the load-more pair.
     */
    final void loadLikes() {
        Observable.create(new MessageLoadMoreOnSubscribe(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageLoadMoreSubscriber(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 消息中心接口兹对象
    class CommentListResponse extends ResponseResult<PagingListResult<NotificationHaowanComment>> {
    }

    class VoteListResponse extends ResponseResult<PagingListResult<NotificationHaowanVote>> {
    }
}
