/*
 * Shows one group topic with its paged comments and handles commenting, replying, deleting, liking
 * and sharing. onCreate reads the topic id and other extras, sets up a three-column grid and loads
 * the topic. onTipLoaded then picks the menu, attaches paging and loads the first comment page,
 * and each onCommentsLoaded advances offset for the next page. Every server call builds a fresh
 * component from a parameter map, injects this activity and starts the matching injected
 * subscriber or presenter, whose results come back through the callback methods. UI actions arrive
 * as TopicEvent objects on the EventBus while the screen is started.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.CommentId;
import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CommentCallback;
import fm.lvxing.haowan.listener.CommentListCallback;
import fm.lvxing.haowan.listener.EditTopicCallback;
import fm.lvxing.haowan.listener.TipCallback;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.presenter.CommentPostSubscriber;
import fm.lvxing.haowan.presenter.DeleteCommentSubscriber;
import fm.lvxing.haowan.presenter.EditTopicPresenter;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2;
import fm.lvxing.haowan.presenter.TipSubscriber;
import fm.lvxing.haowan.ui.EditTopicActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.SharePopActivity;
import fm.lvxing.haowan.ui.ViewPagerActivity;
import fm.lvxing.haowan.ui.adapter.TopicDetailAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.LoadingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailActivity extends BaseActivity
        implements CommentCallback, CommentListCallback, TipCallback, EditTopicCallback, EndlessScrollListener.OnLoadMoreListener {

    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.et1)
    EditText mInput;
    @InjectView(R.id.submit_loading)
    ProgressBar mSubmitLoading;
    @InjectView(R.id.tv1)
    TextView mSubmit;
    @InjectView(R.id.target)
    TextView mTarget;

    /**
     * title and url come from the launch extras and are used only as share fallbacks when the
     * loaded topic has no usable text or images.
     */
    private String title, url;
    private int topicId, groupOwnerId;
    private Intent intent;
    private TipEntity topic;

    TipSubscriber topicLoader;
    HaowanCommentListSubscriber commentLoader;
    CommentPostSubscriber commentSender;
    DeleteCommentSubscriber commentDeleter;
    EditTopicPresenter topicDeleter;
    TipBookmarkSubscriber topicLiker;
    TipBookmarkSubscriber2 topicUnliker;

    TopicDetailAdapter adapter;
    GridLayoutManager layoutManager;
    EndlessScrollListener loadMoreListener;

    /**
     * Starts at 2 and is set back to 2 each time onEvent chooses a reply target.
     */
    int backspaceCount = 2;
    /**
     * Selects the options menu: 1 when the signed-in user wrote the topic, 2 when that user owns
     * the group, and 3 otherwise. It stays 3 until the topic loads.
     */
    private int menuType = 3;
    /**
     * Offset of the next comment page. Zero means there is no further page to fetch, because
     * onLoadMore does nothing then; onTipLoaded resets it to 0 before the first page is requested.
     */
    private int offset;

    /**
     * Trimmed text of the last submitted comment, kept so onCommentDeleted can build the local
     * copy without the reply prefix that was sent.
     */
    private String commentContent;
    User replyUser;
    /**
     * Guards the TOPIC_COMMENT_UPDATE broadcast, so posting and deleting together send it at most
     * once per screen instance.
     */
    private boolean commentUpdateSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        intent = getIntent();
        // Missing extras fall back to 0 for the ids and null for the strings; GROUP_OWNER_ID later
        // decides whether the owner menu is shown.
        topicId = intent.getIntExtra("INT", 0);
        groupOwnerId = intent.getIntExtra("GROUP_OWNER_ID", 0);
        url = intent.getStringExtra("URL");
        title = intent.getStringExtra("STR");
        mInput.setOnKeyListener(inputKeyListener);

        setupList();

        loadTopic();

        // topic update receiver
        addReceiver("EDIT_TOPIC_SUCC", new ScrollListenerResetReceiver(this));

        // The tracked page path embeds the topic id; for example, id 42 gives group/topic/42.
        getAnalyticsTracker().trackPage(String.format("group/topic/%d", topicId));
    }

    private void setupList() {
        // The span lookup set below decides how many of the three columns each position takes. The
        // scroll listener is built here but is only attached after the topic loads.
        layoutManager = new GridLayoutManager(this, 3);
        mList.setLayoutManager(layoutManager);
        adapter = new TopicDetailAdapter(this);
        mList.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new TopicSpanSizeLookup(this));
        loadMoreListener = new EndlessScrollListener(layoutManager, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after invalidateOptionsMenu in onTipLoaded, so the choice follows the
        // menuType set there; a value outside 1 to 3 leaves the menu empty.
        switch (menuType) {
            case 1:
                getMenuInflater().inflate(R.menu.topic_detail, menu);
                break;
            case 2:
                getMenuInflater().inflate(R.menu.topic_detail_group_owner, menu);
                break;
            case 3:
                getMenuInflater().inflate(R.menu.topic_detail_other, menu);
                break;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.title_edit:
                if (null != topic) {
                    // This overwrites the intent field, so the launch intent read in onCreate is
                    // no longer held there once editing starts.
                    intent = new Intent(this, EditTopicActivity.class);
                    intent.putExtra("ACTION", UiAction.EDIT_TOPIC);
                    intent.putExtra("INT", topicId);
                    intent.putExtra("STR", topic.getContent());
                    List<HaowanPhoto.Image> images = topic.getImages();
                    // Images are added only when the topic has some; each becomes an AnswerImage
                    // built from 2, the image id and its url.
                    if (null != images && images.size() > 0) {
                        ArrayList<AnswerImage> imageList = new ArrayList<AnswerImage>();
                        for (HaowanPhoto.Image image : images) {
                            imageList.add(new AnswerImage(2, image.getId(), image.getUrl()));
                        }
                        intent.putParcelableArrayListExtra("ENTRY", imageList);
                    }
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.title_share:
                shareTopic();
                break;
            case R.id.title_del:
                deleteTopic();
                break;
        }
        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void shareTopic() {
        if (null != topic) {
            // Each share field starts from a launch extra and is replaced by topic data when
            // present. The picture url becomes a 150 by 150 thumbnail of the first image, the
            // summary becomes the topic title, and the share title becomes the topic content
            // instead of the launch title with a suffix. The same picture url is sent as both
            // picture extras.
            String shareUrl = url;
            String shareTitle;
            String shareSummary;
            String shareWxUrl;
            List<HaowanPhoto.Image> images = topic.getImages();
            if (null != images && images.size() > 0) {
                shareUrl = ImageUrlBuilder.buildUrl(images.get(0).getUrl(), 150, 150);
            }
            shareWxUrl = shareUrl;
            shareSummary = title;
            if (!TextUtils.isEmpty(topic.getTitle())) {
                shareSummary = topic.getTitle();
            }
            shareTitle = title + "[多图]";
            if (!TextUtils.isEmpty(topic.getContent())) {
                shareTitle = topic.getContent();
            }

            Intent shareIntent = new Intent(this, SharePopActivity.class);
            shareIntent.putExtra("shareSummary", shareSummary);
            shareIntent.putExtra("sharePicUrl", shareUrl);
            shareIntent.putExtra("shareTitle", shareTitle);
            shareIntent.putExtra("sharePicUrlWx", shareWxUrl);
            shareIntent.putExtra("shareUrl", String.format("http://topic-share.example/group/topic/%d.html", topic.getId()));
            startActivity(shareIntent);
        }
    }

    /**
     * All request methods follow this pattern: the parameter map goes into a new
     * ActivityTaskFactory, the component built from it injects this activity, and only then is the
     * injected loader attached and run.
     */
    final void loadTopic() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topic_id", Integer.toString(topicId));

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        topicLoader.attachView(this);
        topicLoader.execute();
    }

    @Override
    public void onTipLoaded(TipEntity tip) {
        // Caches the topic for editing and sharing and hands it to the adapter. tip.getUser() must
        // be set, because its name and id are read directly.
        topic = tip;
        mTitle.setText(tip.getUser().getUserName() + "的帖子");
        adapter.setTopic(tip);
        offset = 0;
        // The author check comes first, so a signed-in user who both wrote the topic and owns the
        // group gets menuType 1.
        if (UserPrefs.getUserId(this) == tip.getUser().getId()) {
            menuType = 1;
        } else if (UserPrefs.getUserId(this) == groupOwnerId) {
            menuType = 2;
        } else {
            menuType = 3;
        }
        invalidateOptionsMenu();
        // Paging is attached only once a topic exists, so scrolling before then cannot request
        // comments.
        mList.addOnScrollListener(loadMoreListener);
        loadComments();
    }

    private void loadComments() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topic_id", Integer.toString(topicId));
        // Page size is fixed at 20; offset is 0 for the first page and the previous reply's
        // nextOffset after that.
        params.put("offset", Integer.toString(offset));
        params.put("pagesize", Integer.toString(20));

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        commentLoader.attachView(this);
        commentLoader.execute();
    }

    @Override
    public void onCommentsLoaded(int total, List<HaowanComment> commentList, int nextOffset) {
        // The server's nextOffset is kept both here and in the adapter; load-more is re-enabled
        // after every reply, including an empty one in onCommentsEmpty.
        offset = nextOffset;
        adapter.appendComments(commentList, nextOffset);
        loadMoreListener.enableLoadMore();
    }

    @Override
    public void onCommentsEmpty() {
        loadMoreListener.enableLoadMore();
    }

    @Override
    public void onLoadMore() {
        // A zero offset means the last reply reported no next page, so reaching the end stops
        // loading; it also skips loading before any page has arrived.
        if (offset != 0) {
            loadComments();
        }
    }

    private void sendComment(String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topic_id", Integer.toString(topicId));
        params.put("content", content);

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        commentSender.attachView(this);
        commentSender.execute();
    }

    /**
     * Receives a comment id and inserts a locally built HaowanComment with that id, the stored
     * text and the signed-in user's id, nickname and avatar. It then resets the input area.
     */
    @Override
    public void onCommentDeleted(CommentId commentId) {
        // The stored text takes a different form from the one sent. For reply user id 7 named Ann
        // and the text hi, submitComment sends @u7 hi while the inserted copy reads @<7><Ann> hi.
        if (null != replyUser) {
            commentContent = String.format("@<%d><%s> %s", replyUser.getId(), replyUser.getUserName(),
                    commentContent);
        }
        HaowanComment newComment = new HaowanComment();
        newComment.setId(commentId.commentId);
        newComment.setContent(commentContent);
        // The publish time is the device's current time in yyyy-MM-dd HH:mm:ss form.
        newComment.setPublishTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        User loginUser = new User();
        loginUser.setId(UserPrefs.getUserId(this));
        loginUser.setUserName(UserPrefs.getNickname(this));
        loginUser.setHeadImgUrl(UserPrefs.getAvatarAddress(this));
        newComment.setUser(loginUser);
        adapter.insertComment(newComment);

        // reset ui
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        // Scrolls to the adapter's first comment position and swaps the progress bar back for the
        // submit text.
        mList.scrollToPosition(adapter.getCommentStartIndex());
        setSubmitVisibility(View.VISIBLE, View.GONE);
        mInput.setText(null);
        // Clearing replyUser here stops the next submission from being sent as a reply.
        replyUser = null;
        mTarget.setText(null);

        // tell group update comment
        if (!commentUpdateSent) {
            Intent topicUpdateIntent = new Intent("TOPIC_COMMENT_UPDATE");
            topicUpdateIntent.putExtra("INT", topicId);
            sendBroadcast(topicUpdateIntent);
            commentUpdateSent = true;
        }
    }

    @Override
    public void onCommentFailed() {
    }

    /**
     * Starts the delete request. The broadcast below goes out right after the request starts,
     * without waiting for its result.
     */
    void deleteComment(int commentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_id", Integer.toString(commentId));

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        commentDeleter.attachView(this);
        commentDeleter.execute();

        if (!commentUpdateSent) {
            Intent i = new Intent("TOPIC_COMMENT_UPDATE");
            i.putExtra("INT", topicId);
            sendBroadcast(i);
            commentUpdateSent = true;
        }
    }

    private void deleteTopic() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topic_id", Integer.toString(topicId));

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        topicDeleter.attachView(this);
        topicDeleter.execute();
    }

    @Override
    public void onTopicError() {
    }

    /**
     * Broadcasts DEL_TOPIC_SUCC with the topic id from the bean and closes this screen.
     */
    @Override
    public void onTopicLoaded(EditTopicBean editTopicBean) {
        // notify topic list
        Intent i = new Intent("DEL_TOPIC_SUCC");
        i.putExtra("INT", editTopicBean.topicId);
        sendBroadcast(i);
        finish();
    }

    /**
     * Unlike the other requests, the liker is not attached to this activity before it runs, and it
     * is started with subscribe instead of execute.
     */
    final void likeTopic() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topic_id", Integer.toString(topicId));

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        topicLiker.subscribe();
    }

    final void unlikeTopic() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("topic_id", Integer.toString(topicId));

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        topicUnliker.execute();
    }

    /**
     * The login check receives a ConditionalHideCallback built on this activity; no comment is
     * sent directly from here.
     */
    @OnClick(R.id.tv1)
    void submit() {
        requireLogin(new ConditionalHideCallback(this));
    }

    /**
     * The submit text is swapped for the progress bar before the empty check. Blank or
     * whitespace-only input shows a toast and returns false; otherwise the comment is sent and
     * true is returned.
     */
    final boolean submitComment() {
        setSubmitVisibility(View.GONE, View.VISIBLE);
        commentContent = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            showToast("说点什么吧");
            return false;
        } else {
            String content = commentContent;
            if (null != replyUser) {
                content = String.format("@u%d %s", replyUser.getId(), commentContent);
            }
            sendComment(content);
            return true;
        }
    }

    void setSubmitVisibility(int textViewVisibility, int progressbarVisibility) {
        mSubmit.setVisibility(textViewVisibility);
        mSubmitLoading.setVisibility(progressbarVisibility);
    }

    @Override
    public void showPage(int page) {
        mFlipper.setDisplayedChild(page);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Dispatches UI actions posted on the EventBus. The signed-in user limits two cases: nobody
     * can reply to themselves, and only the comment's author gets the delete dialog. Liking and
     * unliking go through requireLogin first.
     */
    public void onEvent(TopicEvent event) {
        switch (event.action) {
            case REPLY_COMMENT:
                if (UserPrefs.getUserId(this) != event.user.getId()) {
                    replyUser = event.user;
                    mTarget.setText(String.format("@%s ", replyUser.getUserName()));
                    mInput.setHint(null);
                    mInput.setFocusable(true);
                    mInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    // The keyboard is forced open after focus moves to the input, so the reply can
                    // be typed at once.
                    imm.showSoftInput(mInput, InputMethodManager.SHOW_FORCED);
                    backspaceCount = 2;
                }
                break;
            case DELETE_COMMENT:
                if (UserPrefs.getUserId(this) == event.userId) {
                    confirmDeleteComment(event.commentId);
                }
                break;
            case USER_CENTER:
                intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("INT", event.index);
                startActivity(intent);
                break;
            case IN_BIG_PHOTO:
                intent = new Intent(this, ViewPagerActivity.class);
                intent.putExtra("PAGE", PageType.PREVIEW_TOPIC_PHOTO);
                // The viewer gets the adapter's full image list plus the position of the tapped
                // image, found from event.index by indexOfImage.
                intent.putExtra("ENTRY", adapter.getImages());
                intent.putExtra("INT", adapter.indexOfImage(event.index));
                startActivityForResult(intent, 200);
                break;
            case LIKE:
                requireLogin(new DataUpdateCallback(this));
                break;
            case UN_LIKE:
                requireLogin(new ReloadDataCallback(this));
                break;
        }
    }

    /**
     * Each button gets a listener built on this activity; the positive one also carries the id of
     * the comment to delete.
     */
    private void confirmDeleteComment(final int commentId) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("你确定要删除这条评论吗？")
                .setNegativeButton("取消", new DismissDialogListener(this))
                .setPositiveButton("确定", new SelectDialogClickListener(this, commentId))
                .create();
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pair up, so onEvent fires only while the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    /**
     * Built as a field initializer, so it already exists when onCreate attaches it to the input
     * box.
     */
    private View.OnKeyListener inputKeyListener = new BackspaceKeyListener(this);

    /**
     * Event carrying a UI action. Each constructor fills only the fields that action needs and
     * leaves the rest at 0 or null. onEvent reads user for REPLY_COMMENT, userId and commentId for
     * DELETE_COMMENT, and index for USER_CENTER and IN_BIG_PHOTO.
     */
    public static class TopicEvent {
        public UiAction action;
        public int index, userId, commentId;
        public User user;

        public TopicEvent(UiAction action) {
            this.action = action;
        }

        public TopicEvent(UiAction action, int index) {
            this.action = action;
            this.index = index;
        }

        public TopicEvent(UiAction action, User user) {
            this.action = action;
            this.user = user;
        }

        public TopicEvent(UiAction action, int userId, int commentId) {
            this.action = action;
            this.userId = userId;
            this.commentId = commentId;
        }
    }
}
