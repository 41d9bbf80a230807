/*
 * Shows one haowan item, chosen by the "INT" intent extra, with a list that switches between a
 * comment tab and a vote-tag tab. Each request follows the same pattern: build a parameter map,
 * inject a fresh activity component created from an ActivityTaskFactory holding that map into this
 * activity, then run the loader or presenter just injected, which reports back through callbacks
 * implemented here such as onHaowanLoaded, onCommentsLoaded and onTagsLoaded. Paging state lives
 * in commentOffset and voteTagOffset, and currentPage tells onLoadMore which list to extend. UI
 * events arrive as HaowanDetailEvent objects through EventBus between onStart and onStop.
 */
package fm.lvxing.haowan.ui;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CommentLoadCallback;
import fm.lvxing.haowan.listener.HaowanCallback;
import fm.lvxing.haowan.listener.PageSelectCallback;
import fm.lvxing.haowan.listener.ShareCallback;
import fm.lvxing.haowan.listener.SimpleCallback;
import fm.lvxing.haowan.listener.VoteTagCallback;
import fm.lvxing.haowan.presenter.CommentPostPresenter;
import fm.lvxing.haowan.presenter.DeleteFailurePresenter;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber2;
import fm.lvxing.haowan.presenter.HaowanSubscriber;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.SimpleResponsePresenter;
import fm.lvxing.haowan.presenter.VoteResultPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter2;
import fm.lvxing.haowan.presenter.VoteTagSubscriber;
import fm.lvxing.haowan.ui.adapter.HaowanDetailAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.LoadingView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好玩详情页面
 */
public class HaowanDetailActivity extends BaseActivity implements ShareCallback, HaowanCallback, PageSelectCallback, VoteTagCallback, SimpleCallback, CommentLoadCallback, EndlessScrollListener.OnLoadMoreListener {
    /**
     * Filled by fillShareData and passed to SharePopActivity as "sharePicUrlWx".
     */
    private String shareImageUrlWx;
    /**
     * User that the next comment replies to, set from the "ENTRY" extra or a REPLY event; when
     * non-null, onPageSelected prefixes the local comment with "@<id><name> " and then clears it.
     */
    User replyTarget;
    //用户的id
    private int ownerId;
    /**
     * Set to true only once the loaded item's author matches the logged-in user, and never set
     * back here; it controls whether the delete menu item is visible.
     */
    private boolean isOwner;
    /**
     * Comment count from the loaded item; 0 stops both paging and the first load when the comment
     * tab is chosen.
     */
    private int commentTotal;

    /**
     * Page switched by showPage, whose index comes from whoever calls that callback.
     */
    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;

    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.progressbar_bottom)
    LinearLayout mLoadingMore;
    @InjectView(R.id.et1)
    EditText mAskContent;
    @InjectView(R.id.target)
    TextView mTarget;
    @InjectView(R.id.tv1)
    TextView mAsk;
    @InjectView(R.id.linear1)
    LinearLayout mAskView;
    @InjectView(R.id.et2)
    EditText mVoteTagContent;
    @InjectView(R.id.tv2)
    TextView mVoteTagAdd;
    /**
     * Set from "moreComment" and then "comment", so "comment" wins when both are present; consumed
     * by the first onCommentsLoaded.
     */
    private boolean scrollToComment;

    /**
     * Two handlers are used so TOGO and BEEN events can be cancelled independently; both are
     * created with the activity, so their tasks run on the thread that built it.
     */
    private Handler handler = new Handler();
    private Handler delayHandler = new Handler();
    /**
     * Each task is a single reused instance, so removeCallbacks can cancel the one still pending
     * before it is posted again.
     */
    private DelayedTogoTask togoTask = new DelayedTogoTask();
    private DelayedBeenTask beenTask = new DelayedBeenTask();
    /**
     * Created in initViews but attached only in onHaowanLoaded and detached in reload, so paging
     * runs only while an item is loaded.
     */
    private EndlessScrollListener scrollListener;

    /**
     * Read by the delayed tasks, which skip their request while the activity is paused.
     */
    private boolean paused;


    /**
     * Set to InputMethodManager.SHOW_FORCED here and again whenever a reply target is chosen in
     * onEvent.
     */
    int backspaceCount = InputMethodManager.SHOW_FORCED;

    //加载好玩
    HaowanSubscriber haowanLoader;
    /**
     * These fields are assigned by each inject(this) call rather than constructed here. By the
     * methods that run them, togoLoader serves loadTogoUsers, beenLoader serves loadBeenUsers,
     * togoUsersLoader serves loadTogoStatus and beenUsersLoader serves loadBeenStatus.
     */
    HwIdSubscriber2 togoLoader;
    HwIdRefreshSubscriber beenLoader;
    HwIdSubscriber togoUsersLoader;
    HwIdSubscriber3 beenUsersLoader;
    //加载评论列表
    HaowanCommentListSubscriber2 commentLoader;


    /**
     * Starts on COMMENT even though the adapter is built with PageType.VOTETAG; only onEvent
     * changes it, and onLoadMore reads it.
     */
    private PageType currentPage = PageType.COMMENT;
    HaowanDetailAdapter adapter;
    /**
     * Holds the launch intent during onCreate and is later overwritten by each intent onEvent
     * starts.
     */
    private Intent intent;
    /**
     * Read from the "INT" extra with a default of 0, which makes deleteHaowan do nothing;
     * fillShareData overwrites it with the loaded item's id.
     */
    private int haowanId;
    private int subType;
    /**
     * Page the screen was opened from; USER_CENTER makes onShareCancel return result 1034.
     */
    private PageType page;
    /**
     * When this is REPLY and a replyTarget is present, the first comment load focuses the input;
     * it is then set to null so later pages do not do it again.
     */
    private UiAction action;
    private Haowan haowan;
    private int voteTagTotal;
    private String shareTitle;
    private String shareSummary;
    private String shareUrl;
    private String shareImageUrl;
    /**
     * -1 means no page has loaded yet and is sent as-is for the first request; each result
     * replaces it with the offset it reports. For example, if a result reports 30 the next request
     * sends offset=30, and once a result reports 0 onLoadMore stops asking. voteTagOffset below
     * follows the same rule.
     */
    private int commentOffset = -1;//评论起始偏移值
    private int voteTagOffset = -1;//标签列表偏移值
    /**
     * Attached to mAskContent in onCreate.
     */
    private View.OnKeyListener keyListener = new DetailKeyListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haowan_details);
        // Must run before any view field is used; setSupportActionBar below needs mToolbar.
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title is hidden because mTitle shows "user@location" once the item loads.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);

        intent = getIntent();

        // Missing extras fall back to 0; PAGE, ACTION and ENTRY below stay null when absent.
        haowanId = intent.getIntExtra("INT", 0);
        subType = intent.getIntExtra("INT_SUB", 0);
        if (intent.hasExtra("PAGE"))
            page = (PageType) intent.getSerializableExtra("PAGE");
        if (intent.hasExtra("ACTION"))
            action = (UiAction) intent.getSerializableExtra("ACTION");
        if (intent.hasExtra("ENTRY"))
            replyTarget = (User) intent.getSerializableExtra("ENTRY");
        // Tracks a path built from the id, e.g. id 42 gives "haowan/42".
        getAnalyticsTracker().trackPageView("haowan/" + Integer.toString(haowanId));

        mAskContent.setOnKeyListener(keyListener);

        // initViews must come before loadHaowan because the load callbacks use adapter and
        // scrollListener.
        initViews();
        loadHaowan();
        showAskView();
        if (intent.hasExtra("moreComment")) {
            scrollToComment = intent.getBooleanExtra("moreComment", false);
        }
        if (intent.hasExtra("comment")) {
            scrollToComment = intent.getBooleanExtra("comment", false);
        }

    }

    private void initViews() {


        // The same layout manager is shared by the list and the scroll listener, and
        // onCommentsLoaded later reads it back from mList to scroll.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(mLayoutManager);

        // The adapter gets subType from the "INT_SUB" extra.
        adapter = new HaowanDetailAdapter(this, PageType.VOTETAG, subType);
        mList.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(mLayoutManager, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onLoadMore() {
        // Each branch returns before the spinner shows when its offset is 0 (no more pages) or its
        // total is 0. Otherwise the next page is requested and mLoadingMore stays visible until
        // refreshList hides it. Any other currentPage value requests nothing but still shows the
        // spinner.
        switch (currentPage) {
            case VOTETAG:
                if (voteTagOffset == 0)
                    return;
                if(voteTagTotal ==0){
                    return;
                }
                loadVoteTags();
                break;
            case COMMENT:
                if (commentOffset == 0)
                    return;
                if(commentTotal ==0){
                    return;
                }
                loadComments();
                break;
        }
        mLoadingMore.setVisibility(View.VISIBLE);
    }

    //重新加载
    @OnClick(R.id.btnload)
    void reload() {
        // Offsets go back to -1 so the next loads start from the first page.
        commentOffset = -1;
        voteTagOffset = -1;
        // The listener is removed because onHaowanLoaded adds it again; RecyclerView keeps a list
        // of scroll listeners, so skipping this would add the same one twice.
        mList.removeOnScrollListener(scrollListener);
        loadHaowan();
    }


    //发表评论
    @OnClick(R.id.tv1)
    void ask() {
        // Both submit buttons go through requireLogin, passing an action object bound to this
        // activity.
        requireLogin(new DetailAskSubmitAction(this));
    }

    //添加标签
    @OnClick(R.id.tv2)
    void addVoteTag() {
        requireLogin(new DetailVoteTagSubmitAction(this));
    }


    private void loadHaowan() {
        // Only the "id" key is sent; injecting replaces haowanLoader, and attachView runs before
        // execute so results reach this activity.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", Integer.toString(haowanId));

        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        haowanLoader.attachView(this);
        haowanLoader.execute();

    }

    @Override
    public void onHaowanLoaded(Haowan haowan) {
        this.haowan = haowan;
        adapter.setHaowan(haowan);


        // For example, user "amy" at location "Park" gives the title "amy@Park".
        StringBuffer buffer = new StringBuffer();
        buffer.append(haowan.getUser().getUserName()).append("@").append(haowan.getLocation());
        mTitle.setText(buffer.toString());

        // Both totals are taken from the loaded item and gate onLoadMore and the tab switches in
        // onEvent.
        voteTagTotal = haowan.getVoteTags().getTotal();

        commentTotal = haowan.getComment().getTotal();

        ownerId = haowan.getUser().getId();

        // Paging starts only once the item is known.
        mList.addOnScrollListener(scrollListener);

        // The check runs only while isOwner is false and the login is valid. On a match the
        // title's horizontal offset is cleared and the menu is rebuilt so onCreateOptionsMenu
        // shows the delete item.
        if (!isOwner && UserPrefs.isLoginStateValid(this)) {
            if (haowan.getUser().getId() == UserPrefs.getUserId(this)) {
                isOwner = true;
                mTitle.setTranslationX(0);
                invalidateOptionsMenu();
            }
        }
    }

    private void loadVoteTags() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("hw_id", Integer.toString(haowanId));
        map.put("offset", Integer.toString(voteTagOffset));
        // Page size is fixed at 30; offset is -1 on the first request.
        map.put("pagesize", Integer.toString(30));

        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        voteTagLoader.setView(this);
        voteTagLoader.execute();

    }

    @Override
    public void onTagsLoaded(List<VoteTagBean> tags, int offset) {
        // Stores the offset the result reports for the next request, then hides the spinner and
        // re-enables paging.
        voteTagOffset = offset;
        adapter.setVoteTags(tags);
        refreshList();
    }

    private void loadComments() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("hw_id", Integer.toString(haowanId));
        map.put("offset", Integer.toString(commentOffset));
        map.put("pagesize", Integer.toString(30));

        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        commentLoader.setView(this);
        commentLoader.start();
    }

    @Override
    public void onCommentsLoaded(List<HaowanComment> comments, int offset) {
        commentOffset = offset;
        adapter.setComments(comments);
        refreshList();
        //点击评论数 的时候，要自动给对方评论
        if (action == UiAction.REPLY && replyTarget != null) {
            action = null;
            mAskContent.requestFocus();
            mAskContent.setHint(null);
            mAskContent.setFocusable(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mAskContent, InputMethodManager.SHOW_FORCED);
            mTarget.setText(String.format("@%s ", replyTarget.getUserName()));
        }

        // The list jumps to the adapter's operate-tab position; -1 means it was not found and no
        // scroll happens. The flag is cleared so later pages do not jump.
        if (scrollToComment) {

            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mList.getLayoutManager();
            int index = adapter.findOperateTabIndex();
            if (index > -1) {
                mLayoutManager.scrollToPositionWithOffset(index, 0);
            }
            scrollToComment = false;
        }
    }

    CommentPostPresenter askSender;//发送评论


    /**
     * Sends message as "content" unchanged; onPageSelected builds the local copy separately from
     * the input field.
     */
    final void sendComment(String message) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("hw_id", Integer.toString(haowanId));
        map.put("content", message);
        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        askSender.attachView(this);
        askSender.load();
    }


    @Override
    public void onPageSelected(int commentId) {
        if (commentId > 0) {
            // The text is captured before the input is cleared below, so this order must stay.
            final String text;
            if (replyTarget != null) {
                text = String.format("@<%d><%s> %s", replyTarget.getId(), replyTarget.getUserName(), mAskContent.getText().toString().trim());
            } else {
                text = mAskContent.getText().toString().trim();
            }
            replyTarget = null;
            mAskContent.setText(null);
            mTarget.setText(null);
            mAsk.setEnabled(true);

            InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mAskContent.getWindowToken(), 0);
            HaowanComment comment = new HaowanComment();
            comment.setId(commentId);
            comment.setContent(text);
            // The publish time comes from the device clock in the pattern yyyy-MM-dd HH:mm:ss.
            comment.setPublishTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            // The author is built from the stored login data, since only an id comes back.
            User user = new User();
            user.setId(UserPrefs.getUserId(this));
            user.setUserName(UserPrefs.getNickname(this));
            user.setHeadImgUrl(UserPrefs.getAvatarAddress(this));
            comment.setUser(user);
            adapter.addComment(comment);
            // Scrolls to the first position after the adapter's header rows.
            mList.scrollToPosition(adapter.getHeaderCount());
        }
    }

    private void deleteHaowan() {
        // Skipped when no id was supplied, i.e. when haowanId is 0.
        if (haowanId != 0) {
            HashMap<String, String> paraMap = new HashMap<String, String>();
            paraMap.put("id", Integer.toString(haowanId));
            createActivityComponent(new ActivityTaskFactory(this, paraMap)).inject(this);
            voteTagDeleter.attachView(this);
            voteTagDeleter.execute();
        }
    }

    @Override
    public void onShareCancel() {
        // When opened from USER_CENTER this returns result code 1034 with the id in "INT"; in
        // every case it broadcasts "REMOVE_HAOWAN_NOTIFY" and finishes.
        if (page != null && page == PageType.USER_CENTER) {
            Intent data = new Intent();
            data.putExtra("INT", haowanId);
            setResult(1034, data);
        }
        sendBroadcast(new Intent("REMOVE_HAOWAN_NOTIFY"));
        finish();
    }

    SimpleResponsePresenter commentDeleter;


    DeleteFailurePresenter voteTagDeleter;


    /**
     * The tag name goes in "tag" with the item id in "hw_id"; the adapter is updated at the call
     * site without waiting for the result.
     */
    final void sendVoteTag(final String name) {

        HashMap<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("hw_id", Integer.toString(haowanId));
        paraMap.put("tag", name);
        createActivityComponent(new ActivityTaskFactory(this, paraMap)).inject(this);
        voteTagSender.setView(this);
        voteTagSender.execute();
    }

    VoteResultPresenter voteTagSender;

    @Override
    public void onAction() {
        // Re-enables the add-tag button.
        mVoteTagAdd.setEnabled(true);
    }

    /**
     * Used for UN_VOTE_TAG and runs likeSender, whose presenter takes no view.
     */
    private void removeVoteTag(final String name) {
        HashMap<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("hw_id", Integer.toString(haowanId));
        paraMap.put("tag", name);
        createActivityComponent(new ActivityTaskFactory(this, paraMap)).inject(this);
        likeSender.execute();
    }

    VoteTagSubscriber likeSender;
    VoteTagPresenter unlikeSender;

    /**
     * Runs unlikeSender with the same "hw_id" and "tag" keys as removeVoteTag.
     */
    final void deleteVoteTag(String name) {
        HashMap<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("hw_id", Integer.toString(haowanId));
        paraMap.put("tag", name);
        createActivityComponent(new ActivityTaskFactory(this, paraMap)).inject(this);
        unlikeSender.execute();
    }

    VoteTagPresenter2 voteTagLoader;

    private void loadTogoUsers() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("hw_id", Integer.toString(haowanId));

        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        togoLoader.execute();
    }

    private void loadBeenUsers() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("hw_id", Integer.toString(haowanId));

        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        beenLoader.execute();
    }

    private void loadTogoStatus() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("hw_id", Integer.toString(haowanId));

        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        // Unlike the other loaders, this one starts through subscribe().
        togoUsersLoader.subscribe();
    }

    private void loadBeenStatus() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("hw_id", Integer.toString(haowanId));

        createActivityComponent(new ActivityTaskFactory(this, map)).inject(this);
        beenUsersLoader.execute();
    }


    /**
     * Only "comment_id" is sent, with no item id.
     */
    void deleteComment(int commentId) {
        HashMap<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("comment_id", Integer.toString(commentId));
        createActivityComponent(new ActivityTaskFactory(this, paraMap)).inject(this);

        commentDeleter.execute();
    }


    /**
     * Both callbacks only hide the spinner and re-enable paging.
     */
    @Override
    public void onPageEnd() {
        refreshList();
    }

    @Override
    public void onVoteDone() {
        refreshList();
    }

    @Override
    public void onShare(String platform) {
        showToast(platform);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPage(int page) {
        mFlipper.setDisplayedChild(page);
    }

    /**
     * EventBus calls this for each posted HaowanDetailEvent while the activity is registered. Each
     * case reads only the fields its event constructor set.
     */
    public void onEvent(HaowanDetailEvent model) {

        switch (model.type) {
            case IN_BIG_PHOTO://进入大图
                intent = new Intent(this, SlideActivity.class);
                // Needs haowan to be loaded; the photo index is passed as a string.
                intent.putExtra("haowan_json", gson.toJson(haowan));
                intent.putExtra("str_current", Integer.toString(model.intValue));
                startActivity(intent);
                break;
            case IN_LABEL_HOME://标签
                intent = new Intent(this, HaowanTagActivity.class);
                intent.putExtra("tag", model.text);
                startActivityForResult(intent, 200);

                break;

            // BEEN and TOGO are debounced by 500 ms: each event cancels the pending task and posts
            // it again, so only the last flag runs. For example, true then false within 500 ms
            // leads only to loadBeenStatus for BEEN.
            case BEEN:
                delayHandler.removeCallbacks(beenTask);
                beenTask.setShow(model.flag);
                delayHandler.postDelayed(beenTask, 500);
                break;

            case TOGO:
                handler.removeCallbacks(togoTask);
                togoTask.setShow(model.flag);
                handler.postDelayed(togoTask, 500);
                break;

            case LOGIN:
                requireLogin(new DetailEmptyAction(this));
                break;
            case IN_SHARE://分享
                // fillShareData must run first because the extras below read the fields it sets.
                fillShareData();
                intent = new Intent(this, SharePopActivity.class);
                intent.putExtra("haowanId", haowanId);
                intent.putExtra("shareSummary", shareSummary);
                intent.putExtra("sharePicUrl", shareImageUrl);
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("sharePicUrlWx", shareImageUrlWx);
                intent.putExtra("shareUrl", shareUrl);
                startActivity(intent);
                overridePendingTransition(com.baidu.lib.R.anim.abc_fade_in, com.baidu.lib.R.anim.abc_fade_out);
                break;
            case IN_USER_CENTER://点击头像，进入用户个人中心
                intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("INT", model.intValue);
                startActivity(intent);
                break;
            case IN_LOCATION://点击地点进入地图
                intent = new Intent(this, LocationActivity.class);
                intent.putExtra("location", model.text);
                intent.putExtra("geo", model.geo);
                intent.putExtra("addr", model.address);
                // Dereferences haowan, so the item must be loaded.
                intent.putExtra("poi", haowan.getPoiId());
                startActivityForResult(intent, 200);/**加载地图*/
                break;
            case REPLY://别人的好玩点击评论回复
                // Users cannot reply to their own comments; the keyboard is forced open after
                // focusing the input.
                if (UserPrefs.getUserId(this) != model.user.getId()) {
                    replyTarget = model.user;
                    mTarget.setText(String.format("@%s ", replyTarget.getUserName()));
                    mAskContent.setHint(null);
                    mAskContent.setFocusable(true);
                    mAskContent.requestFocus();
                    mAsk.setEnabled(true);

                    InputMethodManager im = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    im.showSoftInput(mAskContent, InputMethodManager.SHOW_FORCED);/**点击回复评论之后就弹出软键盘*/
                    backspaceCount = InputMethodManager.SHOW_FORCED;
                }
                break;
            case DEL_ASK://删除评论
                // Only the comment's author gets the delete dialog; intValue goes along as the
                // item position.
                if (UserPrefs.getUserId(this) == model.authorId) {/**检查 当前用户 id 是否是 评论发表者的id*/
                    showDeleteCommentDialog(model.intValue, model.commentId);
                }
                break;
            case DEL_VOTE_TAG:
                // Only the item's owner may delete a tag.
                if (ownerId == UserPrefs.getUserId(this)) {
                    showDeleteVoteTagDialog(model.text);
                }
                break;
            case VOTETAG:
                currentPage = PageType.VOTETAG;
                // The first tag page loads only when the adapter has none and the total is above
                // 0; otherwise null is passed to the adapter. The ask bar is hidden on this tab.
                if (!adapter.hasVoteTags()&&voteTagTotal>0) {
                    loadVoteTags();
                } else {
                    adapter.setVoteTags((List<VoteTagBean>) null);
                }
                hideAskView();
                break;
            case ASK:
                currentPage = PageType.COMMENT;
                // Same rule for comments, and the ask bar is shown again.
                if (!adapter.hasComments()&& commentTotal>0) {
                    loadComments();
                } else {
                    adapter.setComments((List<HaowanComment>) null);
                }
                showAskView();
                break;
            case UN_VOTE_TAG:
                // The request is sent and the adapter updated at once, without waiting for the
                // result.
                removeVoteTag(model.text);
                adapter.unvoteTag(model.text);
                break;
            case VOTE_TAG:
                sendVoteTag(model.text);
                adapter.voteTag(model.text);
                break;
            case TOGO_USER_LIST://进入去过用户列表
                // "STR" carries the id as a string with the matching list action.
                intent = new Intent(this, UserListActivity.class);
                intent.putExtra("ACTION", UiAction.TOGO_USER_LIST);
                intent.putExtra("STR", Integer.toString(model.intValue));
                startActivity(intent);
                break;
            case BEEN_USER_LIST://进入没去过用户列表
                intent = new Intent(this, UserListActivity.class);
                intent.putExtra("ACTION", UiAction.BEEN_USER_LIST);
                intent.putExtra("STR", Integer.toString(model.intValue));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Hiding clears the vote-tag input, while showAskView clears the comment input.
     */
    private void hideAskView() {
        mAskView.setVisibility(View.GONE);
        mVoteTagContent.setText(null);
    }

    private void showAskView() {
        mAskView.setVisibility(View.VISIBLE);
        mAskContent.setText(null);
    }

    private void refreshList() {
        // Ends a page load: hides the spinner and lets the scroll listener trigger the next load.
        mLoadingMore.setVisibility(View.GONE);
        scrollListener.enableLoadMore();
    }

    /**
     * The confirm listener receives both the list position and the comment id.
     */
    private void showDeleteCommentDialog(int itemId, int commentId) {/**删除评论*/
        new AlertDialog.Builder(this).setMessage("你确定要删除这条评论吗？").setNegativeButton("取消", new DetailDismissDialogListener(this)).setPositiveButton("确定", new DetailConfirmDeleteListener(this, itemId, commentId)).create().show();
    }


    private void showDeleteVoteTagDialog(String voteTag) {/**删除标签*/
        new AlertDialog.Builder(this).setMessage("你确定要删除这条标签吗？").setNegativeButton("取消", new DetailCancelDialogListener(this)).setPositiveButton("确定", new DetailTagConfirmListener(this, voteTag)).create().show();
    }


    /**
     * When the title is empty, the address plus location becomes the title and the summary becomes
     * empty. Both image URLs are built at 120 by 120 from the same photo.
     */
    private void fillShareData() {
        haowanId = haowan.getId();
        shareTitle = haowan.getTitle();
        shareSummary = haowan.getAddress() + haowan.getLocation();/**地址信息*/
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = shareSummary;
            shareSummary = "";
        }
        shareUrl = haowan.getHaowanUrl();
        shareImageUrl = ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120);
        shareImageUrlWx = ImageUrlBuilder.buildUrl(haowan.getPhoto().getImage().getUrl(), 120, 120);

    }

    /**
     * Carries one UI action plus whatever its constructor sets; unset ints stay 0, references stay
     * null and flag stays false.
     */
    public static class HaowanDetailEvent {
        UiAction type;
        int intValue;
        int authorId;
        int commentId;
        User user;
        String text;
        String address;
        Geo geo;
        boolean flag;

        public HaowanDetailEvent(UiAction type, int intValue, int authorId, int commentId) {
            this.type = type;
            this.intValue = intValue;
            this.authorId = authorId;
            this.commentId = commentId;
        }

        public HaowanDetailEvent(UiAction type, User user) {
            this.type = type;
            this.user = user;
        }

        public HaowanDetailEvent(UiAction type) {
            this.type = type;
        }

        public HaowanDetailEvent(UiAction type, boolean flag) {
            this.type = type;
            this.flag = flag;
        }

        public HaowanDetailEvent(UiAction type, int intValue) {
            this.type = type;
            this.intValue = intValue;
        }

        public HaowanDetailEvent(UiAction type, String text) {
            this.type = type;
            this.text = text;
        }

        public HaowanDetailEvent(UiAction type, String text, String address, Geo geo) {
            this.type = type;
            this.text = text;
            this.address = address;
            this.geo = geo;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {/**删除好玩*/
        // The delete item is visible only to the owner; invalidateOptionsMenu in onHaowanLoaded
        // runs this again once ownership is known.
        getMenuInflater().inflate(R.menu.haowan_detail_v2_menu, menu);
        menu.findItem(R.id.delete_haowan).setVisible(isOwner);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Up navigation just finishes; unhandled items go to the superclass.
            case android.R.id.home:
                finish();
                break;
            case R.id.delete_haowan:
                deleteHaowan();/**删除好玩*/
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while stopped are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Posted for TOGO events: show true loads through togoLoader, false through beenLoader. A task
     * that fires while paused is dropped, not retried.
     */
    class DelayedTogoTask implements Runnable {
        boolean show;

        public void setShow(boolean show) {
            this.show = show;
        }

        @Override
        public void run() {
            if (!paused) {
                if (show)
                    loadTogoUsers();
                else
                    loadBeenUsers();
            }
        }
    }

    /**
     * Posted for BEEN events: show true runs loadTogoStatus, false runs loadBeenStatus, under the
     * same paused check.
     */
    class DelayedBeenTask implements Runnable {
        boolean show;

        public void setShow(boolean show) {
            this.show = show;
        }

        @Override
        public void run() {
            if (!paused) {
                if (show)
                    loadTogoStatus();
                else
                    loadBeenStatus();
            }
        }
    }


}
