/*
 * Shows one group either as a detail page or as a talk tab, chosen by the PageType in its
 * arguments. Every request follows the same steps: build a params map, inject the loader fields
 * from a component built with it, then start one loader. Results come back through
 * onCoterieLoaded, onTipsLoaded and onCommentsLoaded, which fill the TipListAdapter and flip the
 * ViewFlipper. On the detail page the tip list loads only after the group arrives, because
 * onCoterieLoaded calls loadTalkPage. pageOffset is the shared paging cursor, zeroed by onRefresh
 * and replaced by each result. Broadcast receivers and the EventBus subscription let outside
 * events reach the fragment, and they are released in onDestroy and onStop.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Comment;
import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.CommentListCallback;
import fm.lvxing.haowan.listener.CoterieCallback;
import fm.lvxing.haowan.listener.TipListCallback;
import fm.lvxing.haowan.presenter.CoterieSubscriber;
import fm.lvxing.haowan.presenter.CoterieWatchPresenter;
import fm.lvxing.haowan.presenter.CoterieWatchSubscriber;
import fm.lvxing.haowan.presenter.CoterieCheckSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.TipListSubscriber;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.SharePopActivity;
import fm.lvxing.haowan.ui.ViewPagerActivity;
import fm.lvxing.haowan.ui.adapter.TipListAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.FloatingActionButtonNew;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback target for the list adapter, the scroll listeners, the loading view and
 * every loader it starts.
 */
public class CoterieDetailFragment extends BaseFragment implements TipListCallback, CommentListCallback, CoterieCallback, TipListAdapter.TipListener, EndlessScrollListener.LoadMoreCallback, EndlessScrollListener.OnLoadMoreListener, ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener {
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.listLayoutView)
    ListLayoutView mRecyclerView;
    @InjectView(R.id.fab)
    FloatingActionButtonNew mFab;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmptyTxt;
    @Inject
    TipListSubscriber talkLoader;
    @Inject
    CoterieSubscriber detailLoader;
    @Inject
    CoterieWatchPresenter followLoader;
    @Inject
    CoterieWatchSubscriber unfollowLoader;
    @Inject
    CoterieCheckSubscriber groupInfoLoader;
    @Inject
    TipBookmarkSubscriber topicLiker;
    @Inject
    TipBookmarkSubscriber2 topicUnliker;
    @Inject
    HaowanCommentListSubscriber topicCommentLoader;

    TipListAdapter adapter;
    /**
     * Read from the arguments and sent as group_id with every group request.
     */
    int groupId;
    /**
     * Sent as offset by loadTalkPage. onRefresh sets it to 0 and onTipsLoaded replaces it with the
     * result's pos, so a pos of 0 also ends paging.
     */
    int pageOffset; // 指定页数，或偏移量
    private String title;
    private String iconUrl;
    private int ownerId;
    Intent intent;
    private BroadcastReceiver groupEditReceiver;
    private BroadcastReceiver deleteTopicReceiver;
    private BroadcastReceiver editTopicReceiver;
    private BroadcastReceiver commentUpdateReceiver;
    private PageType pageType;
    private CoterieEntity coterie;
    /**
     * Starts at -1; onCommentsLoaded writes loaded comments into the adapter row at this index.
     */
    int commentPosition = -1;
    private EndlessScrollListener endlessScrollListener;

    /**
     * Stores groupId under INT and the page type under PAGE, the keys onCreateView reads back.
     */
    public static CoterieDetailFragment newInstance(PageType pageType, int groupId) {
        CoterieDetailFragment fragment = new CoterieDetailFragment();
        Bundle args = new Bundle();
        args.putInt("INT", groupId);
        args.putSerializable("PAGE", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coterie_detail, null);
        Bundle bundle = getArguments();
        // Depends on the arguments set by newInstance; a fragment created without them has no
        // bundle to read.
        groupId = bundle.getInt("INT");
        pageType = (PageType) bundle.getSerializable("PAGE");

        // These three receivers are registered together, once per fragment, for every page type
        // and unregistered in onDestroy.
        if (editTopicReceiver == null) {
            editTopicReceiver = new ResetAndReloadReceiver(this);
            registerReceiver("EDIT_TOPIC_SUCC", editTopicReceiver);

            deleteTopicReceiver = new ResetAndRefetchReceiver(this);
            registerReceiver("DEL_TOPIC_SUCC", deleteTopicReceiver);

            commentUpdateReceiver = new FragmentIdReceiver(this);
            registerReceiver("TOPIC_COMMENT_UPDATE", commentUpdateReceiver);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any view field is touched, since the view fields stay null until
        // injection.
        ButterKnife.inject(this, view);

        adapter = new TipListAdapter(getActivity());
        adapter.setTipListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int spacing = CommonUtils.dipToPxInt(getActivity(), 12.0F);
        int left = CommonUtils.dipToPxInt(getActivity(), 20.0F);
        mRecyclerView.addItemDecoration(new FragmentSpacingDecoration(this, left, spacing));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The scroll listener is created once per fragment, so a recreated view gets the same
        // instance added to it.
        if (endlessScrollListener == null) {
            endlessScrollListener = new EndlessScrollListener(layoutManager, this, this);
        }
        mRecyclerView.addOnScrollListener(endlessScrollListener);
        mLoadingView.setOnLoadingListener(this);
        // Group info loads for both page types, ahead of the page-specific load.
        loadGroupInfo(groupId);
        // Any other page type loads nothing more, and a null page type makes this switch throw a
        // NullPointerException.
        switch (pageType) {
            case COTERIE_DETAIL:
                loadDetailPage();
                break;
            case INTEREST_GROUP_TALK:
                loadTalkTab();
                break;
        }
    }

    private void loadTalkTab() {
        loadTalkPage();
    }

    private void loadDetailPage() {
        loadDetail();
        // The group-edit receiver is only needed on the detail page and is registered at most
        // once.
        if (groupEditReceiver == null) {
            groupEditReceiver = new FragmentRefreshReceiver(this);
            registerReceiver("GROUP_EDIT_SUCC", groupEditReceiver);
        }
    }

    @OnClick(R.id.fab)
    void addTip() {
        runAction(new AddTopicClickCallback(this));
    }

    @OnClick(R.id.btnload)
    void reLoad() {
        // Restarts the loading view before reloading; which load runs depends on the page type, as
        // in onRefresh.
        mLoadingView.retry();
        // Shows the loading child again; showPage(1) switches back to content once data
        // arrives.
        mViewFlipper.setDisplayedChild(0);
        switch (pageType) {
            case COTERIE_DETAIL:
                loadDetail();
                break;
            case INTEREST_GROUP_TALK:
                loadTalkPage();
                break;
        }
    }

    /**
     * The fab shows while scrolling up and hides while scrolling down.
     */
    @Override
    public void onScrolledUp() {
        mFab.show();
    }

    @Override
    public void onScrolledDown() {
        mFab.hide();
    }

    @Override
    public void onLoadingTimeout() {
        // After a timeout the flipper moves to child 2, and showPage hides the loading view.
        showPage(2);
    }

    @Override
    public void onRefresh() {
        // Zeroing the offset first makes the next tip request fetch the first page, which
        // onTipsLoaded treats as a fresh list and uses to end refreshing. On the detail page the
        // group reloads first and its callback then requests the tips.
        pageOffset = 0;
        switch (pageType) {
            case COTERIE_DETAIL: {
                loadDetail();
                break;
            }
            case INTEREST_GROUP_TALK: {
                loadTalkPage();
                break;
            }
        }
    }

    /**
     * This variant does nothing; paging runs through the three-argument one below, which ignores
     * its arguments and relies on pageOffset.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemsCount, int pagesize) {
        loadTalkPage();
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", Integer.toString(groupId));
        // build the request component and inject the loaders with these params
        createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
        detailLoader.setView(this);
        detailLoader.subscribe();
    }

    /**
     * Requests one topic's comments with a page size of 2, building its component from
     * createParamsModule rather than ActivityTaskFactory.
     */
    final void loadTopicComments(int topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", Integer.toString(topicId));
        params.put("pagesize", "2");

        createPresenter(createParamsModule(params), new ProviderModule()).inject(this);
        topicCommentLoader.attachView(this);
        topicCommentLoader.execute();
    }

    @Override
    public void onCoterieLoaded(CoterieEntity coterie) {
        adapter.setCoterie(coterie);
        // The cached coterie is what the EDIT event and share read later.
        this.coterie = coterie;
        ownerId = coterie.getUser().getId();
        iconUrl = coterie.getIconUrl();
        title = coterie.getTitle();
        ((CoterieDetailActivity) getActivity()).setTitleText(coterie.getTitle());
        // The host must be a CoterieDetailActivity for the casts here. The edit menu appears only
        // when the group owner's id equals the user id stored in UserPrefs.
        if (coterie.getUser().getId() == UserPrefs.getUserId(getActivity())) {
            ((CoterieDetailActivity) getActivity()).showEditMenu();
        }

        // Tips are requested only now, so on the detail page the list waits for the group.
        loadTalkPage();
        showPage(1);
        // An offset of 0 means this load came from the first display or a refresh, so the refresh
        // indicator is cleared.
        if (pageOffset == 0) {
            mRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onCommentsEmpty() {

    }

    @Override
    public void onCommentsLoaded(int total, List<HaowanComment> comments, int position) {
        // Wraps the total and the comments into one Comment so the adapter can update a single
        // row.
        Comment commentList = new Comment();
        commentList.setTotal(total);
        commentList.setComments(comments);
        adapter.updateTipComment(commentPosition, commentList);
    }

    /**
     * Requests 20 tips starting at pageOffset. For example, if offset 0 returns pos 20, the next
     * call sends offset=20, and once a result's pos is 0 load-more is switched off.
     */
    final void loadTalkPage() {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", Integer.toString(groupId));
        params.put("offset", Integer.toString(pageOffset));
        params.put("pagesize", "20");

        createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
        // attachView comes before execute so onTipsLoaded reaches this fragment.
        talkLoader.attachView(this);
        talkLoader.execute();
    }

    @Override
    public void onTipsLoaded(PagingListResult<TipEntity> result) {
        // Only the talk tab flips here; the detail page already showed its content in
        // onCoterieLoaded.
        if (pageType == PageType.INTEREST_GROUP_TALK) {
            showPage(1);
        }
        // Read before pageOffset is replaced two lines down, since afterwards it would hold the
        // next page's position.
        boolean firstPage = pageOffset == 0;
        adapter.setTips(result.getTopics(), firstPage);
        pageOffset = result.getPos();
        // Load-more stays on only while the result's pos is positive; a pos of 0 turns it off.
        mRecyclerView.setEnableLoadMore(pageOffset > 0);
        mRecyclerView.setLoading(false);
        // Checked against the offset this result was requested with, so refreshing is cleared
        // here after a first-page load.
        if (firstPage) {
            mRecyclerView.setRefreshing(false);
        }
    }

    /**
     * Follow and unfollow send only group_id and start their loader right after injection.
     */
    final void loadGroupFollow(int groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", Integer.toString(groupId));
        createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
        followLoader.execute();
    }

    final void loadGroupUnfollow(int groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", Integer.toString(groupId));

        createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
        unfollowLoader.execute();
    }

    private void loadGroupInfo(int groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", Integer.toString(groupId));

        createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
        groupInfoLoader.subscribe();
    }

    /**
     * Like and unlike send only topic_id, each starting its own loader.
     */
    final void likeTopic(int topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", Integer.toString(topicId));
        createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
        topicLiker.subscribe();
    }

    final void unlikeTopic(int topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", Integer.toString(topicId));
        createPresenter(new ActivityTaskFactory(getActivity(), params), new ProviderModule()).inject(this);
        topicUnliker.execute();
    }

    @Override
    public void openGroupCenter(int groupId) {
    }

    /**
     * Hands the group and both the count and follow views to FollowToggleCallback through
     * runAction.
     */
    @Override
    public void onFollow(CoterieEntity coterie, TextView tvFollowCount, TextView followView) {
        runAction(new FollowToggleCallback(this, coterie, followView, tvFollowCount));
    }

    @Override
    public void onUserCenter(int userId) {
        // The shared intent field is overwritten by each launch in this class.
        intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivity(intent);
    }

    @Override
    public void openTip(int topicId, int groupId, String title, String content, boolean delEnable) {
        // Extras are the topic id as INT, the groupId argument as GROUP_OWNER_ID, title as URL and
        // content as STR; delEnable is not forwarded.
        intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("INT", topicId);
        intent.putExtra("GROUP_OWNER_ID", groupId);
        intent.putExtra("URL", title);
        intent.putExtra("STR", content);
        startActivity(intent);
    }

    @Override
    public void toggleLike(TipEntity tip, TextView likeView) {
        runAction(new FragmentAgreeCallback(this, tip, likeView));
    }

    @Override
    public void showImages(List<HaowanPhoto.Image> photos, int position) {
        intent = new Intent(getActivity(), ViewPagerActivity.class);
        intent.putExtra("PAGE", PageType.ANSWER_DETAIL);
        // Each photo becomes an AnswerImage with its id and url, in the same order, so position
        // still picks the tapped image; the viewer opens with request code 200.
        ArrayList<AnswerImage> images = new ArrayList<>();
        for (int i = 0 ; i < photos.size() ; i++) {
            HaowanPhoto.Image photo = photos.get(i);
            AnswerImage image = new AnswerImage(2, photo.getId(), photo.getUrl());
            images.add(image);
        }
        intent.putParcelableArrayListExtra("ENTRY", images);
        intent.putExtra("INT", position);
        startActivityForResult(intent, 200);
    }

    @Override
    public void showPage(int index) {
        // Child 0 is the loading state, 1 is the content and 2 is reached from
        // onLoadingTimeout. Any index above 0 hides the loading view.
        mViewFlipper.setDisplayedChild(index);
        if (index > 0) {
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Carried over EventBus to onEvent. The enabled flag matters only for IS_ENABLE and stays
     * false with the one-argument constructor.
     */
    public static class ActionEvent {
        UiAction action;
        boolean enabled;

        public ActionEvent(UiAction action, boolean enabled) {
            this.action = action;
            this.enabled = enabled;
        }

        public ActionEvent(UiAction action) {
            this.action = action;
        }
    }

    void updateLikeIcon(TextView likeView, boolean aggreed) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = getResources().getDrawable(aggreed ? R.drawable.post_like_select : R.drawable.post_like);
        } else {
            drawable = getResources().getDrawable(aggreed ? R.drawable.post_like_select : R.drawable.post_like);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first or the icon may not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        likeView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Delivered only between onStart and onStop, while registered. EDIT reads the cached coterie,
     * so onCoterieLoaded must have run first. Disabling the list through IS_ENABLE also stops any
     * refresh in progress.
     */
    public void onEvent(CoterieDetailFragment.ActionEvent event) {
        switch (event.action) {
            case EDIT:

                intent = new Intent(getActivity(), EditCoterieActivity.class);
                intent.putExtra("ACTION", UiAction.EDIT);
                intent.putExtra("title", coterie.getTitle());
                intent.putExtra("content", coterie.getContent());
                intent.putExtra("city", coterie.getLocation());
                intent.putExtra("ICON_ID", coterie.getIconId());
                intent.putExtra("GROUP_ID", coterie.getId());
                intent.putExtra("URL", coterie.getIconUrl());
                startActivityForResult(intent, 200);
                break;
            case SHARE:
                share();
                break;
            case IS_ENABLE:
                mRecyclerView.setEnabled(event.enabled);
                if (!event.enabled) {
                    mRecyclerView.setRefreshing(false);
                }
        }
    }

    void share() {
        // Does nothing until the group is loaded, or when the 120x120 icon url comes back empty.
        // Any exception while building the share intent is dropped, leaving no share screen.
        if (coterie != null) {
            try {
                String url = ImageUrlBuilder.buildUrl(coterie.getIconUrl(), 120, 120);
                if (!StringUtils.isEmpty(url)) {
                    intent = new Intent(getActivity(), SharePopActivity.class);
                    intent.putExtra("shareSummary", coterie.getContent());
                    intent.putExtra("sharePicUrl", url);
                    intent.putExtra("shareTitle", coterie.getTitle());
                    intent.putExtra("sharePicUrlWx", url);
                    // The share link is built from the group id; for example, id 42 gives a path
                    // ending in /group/42.html.
                    String href = String.format("http://share.example/group/%d.html", coterie.getId());
                    intent.putExtra("shareUrl", href);
                    startActivity(intent);
                }
            } catch (Exception ignore) {}
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop bound when onEvent can fire.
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
        // Each loader field is null until its first injection, hence the checks, and each is
        // stopped by its own method.
        if (detailLoader != null) {
            detailLoader.unsubscribe();
        }
        if (talkLoader != null) {
            talkLoader.cancelRequest();
        }
        if (followLoader != null) {
            followLoader.unsubscribe();
        }
        if (unfollowLoader != null) {
            unfollowLoader.cancel();
        }
        if (groupInfoLoader != null) {
            groupInfoLoader.unsubscribe();
        }
        if (topicLiker != null) {
            topicLiker.finish();
        }
        if (topicUnliker != null) {
            topicUnliker.cancel();
        }
        if (topicCommentLoader != null) {
            topicCommentLoader.cancelRequest();
        }
        // The group-edit receiver exists only on the detail page. The other three are created
        // together in onCreateView.
        if (groupEditReceiver != null) {
            unregisterReceiver(groupEditReceiver);
        }
        if (editTopicReceiver != null) {
            unregisterReceiver(editTopicReceiver);
        }
        if (deleteTopicReceiver != null) {
            unregisterReceiver(deleteTopicReceiver);
        }
        if (commentUpdateReceiver != null) {
            unregisterReceiver(commentUpdateReceiver);
        }
    }
}
