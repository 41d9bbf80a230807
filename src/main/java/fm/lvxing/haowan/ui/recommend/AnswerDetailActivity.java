/*
 * Shows one answer with its question, its paged comments, vote and bookmark controls and a comment
 * box, in two start modes chosen by intent extras. Every server call follows one pattern: build a
 * params map, inject the activity component from an ActivityTaskFactory, then start the freshly
 * injected subscriber or presenter, handing it this activity where a view is set. Loading the
 * answer chains into loading its question and its first comment page. Reply state is kept in
 * replyUser and commentText between onReply, sendComment and onPageChanged, and menu choices
 * return as result codes to onActivityResult.
 */
package fm.lvxing.haowan.ui.recommend;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.AnswerCommentCallback;
import fm.lvxing.haowan.listener.AnswerListCallback;
import fm.lvxing.haowan.listener.AnswerLoadCallback;
import fm.lvxing.haowan.listener.IndexCallback;
import fm.lvxing.haowan.listener.PageCallback;
import fm.lvxing.haowan.listener.RangeCallback;
import fm.lvxing.haowan.listener.RecommendCallback;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.presenter.AnswerCommentListSubscriber;
import fm.lvxing.haowan.presenter.AnswerListSubscriber;
import fm.lvxing.haowan.presenter.AnswerSubscriber2;
import fm.lvxing.haowan.presenter.CommentAnswerSubscriber;
import fm.lvxing.haowan.presenter.DeleteAnswerCommentPresenter;
import fm.lvxing.haowan.presenter.DeleteAnswerPresenter;
import fm.lvxing.haowan.presenter.QuestionAndAnswerOperSubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperNotifySubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperPresenter;
import fm.lvxing.haowan.presenter.QuestionAnswerOperReplySubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriber2;
import fm.lvxing.haowan.presenter.RecommendPresenter;
import fm.lvxing.haowan.ui.EditTopicActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.SharePopActivity;
import fm.lvxing.haowan.ui.ViewPagerActivity;
import fm.lvxing.haowan.ui.adapter.AnswerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements the list, paging, loading and adapter callbacks itself, so the adapter, the list
 * view, the loading view and the injected objects all report back to this one instance.
 */
public class AnswerDetailActivity extends BaseActivity implements RecommendCallback,
        AnswerCommentCallback, AnswerListCallback, AnswerLoadCallback,
        PageCallback, IndexCallback, RangeCallback, AnswerAdapter.AnswerListener,
        ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener {

    /**
     * The subscriber and presenter fields are never constructed in this class.
     * createActivityComponent(factory).inject(this) fills them, built from the params map of that
     * one request. Each request method must call it before touching its subscriber.
     */
    AnswerSubscriber2 answerSubscriber;
    AnswerCommentListSubscriber answerCommentListSubscriber;
    QuestionAnswerOperSubscriber questionAnswerOperSubscriber;
    QuestionAnswerOperNotifySubscriber questionAnswerOperNotifySubscriber;
    QuestionAndAnswerOperSubscriber questionAndAnswerOperSubscriber;
    QuestionAnswerOperReplySubscriber questionAnswerOperReplySubscriber;
    QuestionAnswerOperSubscriber2 questionAnswerOperSubscriber2;
    QuestionAnswerOperPresenter questionAnswerOperPresenter;
    CommentAnswerSubscriber commentAnswerSubscriber;
    DeleteAnswerCommentPresenter deleteAnswerCommentPresenter;
    AnswerListSubscriber answerListSubscriber;

    RecommendPresenter recommendPresenter;
    DeleteAnswerPresenter deleteAnswerPresenter;

    /**
     * showPage selects its children: 1 for a loaded answer, 2 after a loading timeout, 3 when the
     * question has no matching answer.
     */
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.listLayoutView)
    ListLayoutView mExtentedRecyclerView;

    @InjectView(R.id.tv3)
    TextView mTargetView;
    @InjectView(R.id.tv2)
    TextView mCommentBtn;
    @InjectView(R.id.et1)
    EditText mEditText;
    @InjectView(R.id.img2)
    ImageView mEdit;

    /**
     * Only one of these two is filled from the "INT" extra; answerId > 0 selects loadAnswer over
     * loadFirstAnswer in onCreate, reload and onRefresh, and onAnswersLoaded fills answerId so
     * later reloads take the direct path.
     */
    private int questionId;
    private int answerId;
    private BroadcastReceiver editTopicReceiver;

    private InputMethodManager inputMethodManager;

    AnswerAdapter adapter;
    /**
     * Null until onAnswerLoaded; every request that reads answer.getId(), and edit, shareAnswer
     * and sendComment, need it set first.
     */
    AnswerEntity answer;
    private RecommendEntity recommend;
    /**
     * Offset for the next comment page: starts at 0, is replaced by the server's position in
     * onCommentsLoaded and set back to 0 by onRefresh.
     */
    private int commentOffset;
    /**
     * Both count labels are handed in by the adapter through showCounts and stay null until then,
     * which is why toggleBookmark checks bookmarkView.
     */
    private TextView bookmarkView;
    TextView commentCountView;

    /**
     * Set by onReply and cleared by onPageChanged; while non-null, sendComment tags the outgoing
     * comment with this user.
     */
    User replyUser;
    String commentText;
    private View.OnKeyListener keyListener = new AnswerDetailBackspaceKeyListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With "BOOL" true the "INT" extra is a question id, otherwise an answer id; a missing
        // extra leaves both ids at 0, which routes to loadFirstAnswer with question id 0.
        boolean questionQuery = getIntent().getBooleanExtra("BOOL", false);
        if (questionQuery) {
            questionId = getIntent().getIntExtra("INT", 0);
        } else {
            answerId = getIntent().getIntExtra("INT", 0);
            // The screen is tracked here only for a known answer id; the question path tracks it
            // later in onAnswersLoaded once the id is known.
            getAnalyticsTracker().trackScreen("question/answer/" + answerId);
        }
        setContentView(R.layout.activity_answer_detail);
        // Binds the @InjectView fields and click handlers; all view setup below needs them
        // non-null.
        ButterKnife.inject(this);

        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        mEditText.setOnKeyListener(keyListener);
        mExtentedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnswerAdapter(this);
        adapter.setListener(this);
        mExtentedRecyclerView.setAdapter(adapter);
        // Load-more stays off until onCommentsLoaded reports a further page.
        mExtentedRecyclerView.setEnableLoadMore(false);
        mExtentedRecyclerView.setListener(this);
        mLoadingView.setOnLoadingListener(this);
        if (answerId > 0) {
            loadAnswer();
        } else {
            loadFirstAnswer();
        }
        // Registered under "EDIT_TOPIC_SUCC" here and removed in onDestroy.
        editTopicReceiver = new AnswerDetailRefreshReceiver(this);
        addReceiver("EDIT_TOPIC_SUCC", editTopicReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A field is null unless a request of its kind ran, since injection happens only inside
        // the request methods, so every stop call is guarded.
        if (null != answerSubscriber) answerSubscriber.finish();
        if (null != recommendPresenter) recommendPresenter.stopLoading();
        if (null != answerCommentListSubscriber) answerCommentListSubscriber.finish();
        if (null != questionAnswerOperSubscriber) questionAnswerOperSubscriber.unsubscribe();
        if (null != questionAnswerOperNotifySubscriber) questionAnswerOperNotifySubscriber.cancel();
        if (null != questionAnswerOperSubscriber2) questionAnswerOperSubscriber2.cancel();
        if (null != questionAnswerOperPresenter) questionAnswerOperPresenter.unsubscribe();
        if (null != questionAnswerOperReplySubscriber) questionAnswerOperReplySubscriber.cancel();
        if (null != questionAndAnswerOperSubscriber) questionAndAnswerOperSubscriber.finish();
        if (null != commentAnswerSubscriber) commentAnswerSubscriber.unsubscribe();
        if (null != deleteAnswerCommentPresenter) deleteAnswerCommentPresenter.unsubscribe();
        if (null != deleteAnswerPresenter) deleteAnswerPresenter.unsubscribe();
        if (null != answerListSubscriber) answerListSubscriber.finish();
        removeReceiver(editTopicReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode alone, not requestCode, so any activity started for result here
        // that returns one of these codes triggers the action; other codes do nothing.
        switch (resultCode) {
        case 1049:
            // Opens the editor for this answer, adding the question title only once
            // onRecommendLoaded has stored it.
            Intent intent = new Intent(AnswerDetailActivity.this, EditTopicActivity.class);
            intent.putExtra("ACTION", UiAction.EDIT_ANSWER);
            intent.putExtra("ENTRY", answer);
            if (null != recommend) {
                intent.putExtra("STR", recommend.getTitle());
            }
            startActivityForResult(intent, 200);
            break;
        case 1040:
            showDeleteAnswerDialog();
            break;
        case 1051:
            shareAnswer();
            break;
        case 1053:
            requireLogin(new AnswerDetailRefreshCallback(this));
            break;
        case 1055:
            toggleBookmark();
            break;
        }
    }

    /**
     * Fetches one answer by answerId, with this activity set as the subscriber's view.
     */
    final void loadAnswer() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answerId));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        answerSubscriber.setView(this);
        answerSubscriber.start();
    }

    private void loadQuestion(int questionId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("question_id", Integer.toString(questionId));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        recommendPresenter.attachView(this);
        recommendPresenter.load();
    }

    /**
     * Requests up to 20 comments starting at commentOffset: offset 0 first, then the position
     * onCommentsLoaded stored, such as 20. Needs answer set.
     */
    private void loadAnswerComments() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        params.put("pagesize", "20");
        params.put("offset", Integer.toString(commentOffset));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        answerCommentListSubscriber.setView(this);
        answerCommentListSubscriber.start();
    }

    /**
     * Flips the local flag before sending: a bookmarked answer goes through
     * questionAnswerOperNotifySubscriber, an unbookmarked one through
     * questionAnswerOperSubscriber.
     */
    final void toggleBookmark() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        if (answer.isBookmarked()) {
            answer.setIsBookmarked(false);
            questionAnswerOperNotifySubscriber.execute();
        } else {
            answer.setIsBookmarked(true);
            questionAnswerOperSubscriber.subscribe();
        }
        // The label is only updated once the adapter has passed its view through showCounts; it
        // shows the answer's bookmark total.
        if (null != bookmarkView) {
            bookmarkView.setText(String.format("%d收藏", answer.getBookmark().getTotal()));
        }
    }

    /**
     * agreeAnswer, disagreeAnswer, operateAnswer and replyAnswer differ only in which injected
     * object they run; each sends just the answer id.
     */
    final void agreeAnswer() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        questionAnswerOperSubscriber2.execute();
    }

    final void disagreeAnswer() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        questionAnswerOperPresenter.execute();
    }

    final void operateAnswer() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        questionAnswerOperReplySubscriber.execute();
    }

    final void replyAnswer() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        questionAndAnswerOperSubscriber.start();
    }

    /**
     * Sends text that is already formatted; sendComment calls this after inserting the comment
     * locally.
     */
    final void submitComment(String comment) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        params.put("content", comment);
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        commentAnswerSubscriber.setView(this);
        commentAnswerSubscriber.subscribe();
    }

    /**
     * Keyed by the comment id alone; no answer id is sent.
     */
    final void deleteComment(int commentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_id", Integer.toString(commentId));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        deleteAnswerCommentPresenter.attachView(this);
        deleteAnswerCommentPresenter.execute();
    }

    /**
     * Asks for a one-item page of the question's answers, filtered by the signed-in user's id;
     * onAnswersLoaded takes the first item or shows the empty page.
     */
    private void loadFirstAnswer() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("question_id", Integer.toString(questionId));
        params.put("pagesize", "1");
        params.put("filter_user", Integer.toString(UserPrefs.getUserId(this)));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        answerListSubscriber.setView(this);
        answerListSubscriber.start();
    }

    final void deleteAnswer() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer_id", Integer.toString(answer.getId()));
        ActivityTaskFactory factory = new ActivityTaskFactory(this, params);
        createActivityComponent(factory).inject(this);
        deleteAnswerPresenter.attachView(this);
        deleteAnswerPresenter.execute();
    }

    /**
     * Loads the four icons through Context.getDrawable on API 21 and later, and through the older
     * Resources call below that.
     */
    final void updateVoteButtons(AnswerEntity answer, TextView agreeTextView, TextView disagreeTextView) {
        Drawable agree, agreeSelected, disagree, disagreeSelected;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            agree = getDrawable(R.drawable.btn_agree);
            agreeSelected = getDrawable(R.drawable.btn_agree_select);
            disagree = getDrawable(R.drawable.btn_disagree);
            disagreeSelected = getDrawable(R.drawable.btn_disagree_select);
        } else {
            agree = getResources().getDrawable(R.drawable.btn_agree);
            agreeSelected = getResources().getDrawable(R.drawable.btn_agree_select);
            disagree = getResources().getDrawable(R.drawable.btn_disagree);
            disagreeSelected = getResources().getDrawable(R.drawable.btn_disagree_select);
        }
        // setCompoundDrawables draws with each drawable's current bounds, so each is sized to its
        // minimum size first; unsized drawables would not show.
        agree.setBounds(0, 0, agree.getMinimumWidth(), agree.getMinimumHeight());
        agreeSelected.setBounds(0, 0, agreeSelected.getMinimumWidth(), agreeSelected.getMinimumHeight());
        disagree.setBounds(0, 0, disagree.getMinimumWidth(), disagree.getMinimumHeight());
        disagreeSelected.setBounds(
                0, 0, disagreeSelected.getMinimumWidth(), disagreeSelected.getMinimumHeight());
        // The selected icon follows isAgreed and isDisagreed separately for each button.
        agreeTextView.setCompoundDrawables(answer.isAgreed() ? agreeSelected : agree, null, null, null);
        disagreeTextView.setCompoundDrawables(answer.isDisagreed() ? disagreeSelected : disagree, null, null, null);
    }

    @OnClick(R.id.img1)
    void back() {
        finish();
    }

    @OnClick(R.id.img2)
    void edit() {
        // Picks the menu mode: 1 for the signed-in user's own answer, otherwise 4 if bookmarked,
        // else 3; its result arrives in onActivityResult.
        Intent intent = new Intent(this, QuestionMenuActivity.class);
        if (answer.getUser().getId() == UserPrefs.getUserId(this)) {
            intent.putExtra("INT", 1);
        } else if (answer.isBookmarked()) {
            intent.putExtra("INT", 4);
        } else {
            intent.putExtra("INT", 3);
        }
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.tv2)
    void comment() {
        requireLogin(new AnswerDetailNavCallback(this));
    }
    void sendComment() {
        // Input is trimmed, so blank or whitespace-only text only shows a toast and sends nothing.
        commentText = mEditText.getText().toString().trim();
        if (StringUtils.isEmpty(commentText)) {
            showToast("说点什么吧~");
        } else {
            // The send button stays disabled until onPageChanged enables it again.
            mCommentBtn.setEnabled(false);
            // The shown text tags the replied user by id and name; the sent text uses the @u<id> form.
            String display = commentText;
            if (null != replyUser) {
                // Example: replying to user 7 named Ann with "hi" shows "@<7><Ann> hi" locally and
                // sends "@u7 hi".
                display = String.format("@<%d><%s> %s", replyUser.getId(), replyUser.getUserName(), commentText);
                commentText = String.format("@u%d %s", replyUser.getId(), commentText);
            }
            AnswerCommentEntity comment = new AnswerCommentEntity();
            comment.setContent(display);
            comment.setAnswerId(answer.getId());
            comment.setUser(new User(UserPrefs.getUserId(this), UserPrefs.getNickname(this),
                    UserPrefs.getAvatarAddress(this)));
            // The local timestamp uses the yyyy-MM-dd HH:mm:ss pattern in GMT+8, whatever the
            // device's time zone is.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            comment.setCtime(format.format(new Date()));
            // The comment appears in the list before the server responds; the count label must
            // already have come from showCounts.
            adapter.addComment(comment);
            commentCountView.setText(String.format("%d回复", answer.getComment().getTotal()));
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            submitComment(commentText);
        }
    }

    @OnClick(R.id.btnload)
    void reload() {
        // Resets the loading view, then repeats whichever load answerId selects.
        mLoadingView.retry();
        if (answerId > 0) {
            loadAnswer();
        } else {
            loadFirstAnswer();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPage(int page) {
        // Index 0 leaves the loading view in place; any higher index hides it.
        mViewFlipper.setDisplayedChild(page);
        if (page > 0) {
            mLoadingView.hide();
        }
    }

    @Override
    public void onAnswerLoaded(AnswerEntity answer) {
        // Stores the answer, then starts the question and first comment requests; the question
        // title arrives later in onRecommendLoaded. The edit button is made visible here, once
        // answer is set.
        mExtentedRecyclerView.setRefreshing(false);
        this.answer = answer;
        adapter.setAnswer(answer);
        loadQuestion(answer.getQuestionId());
        loadAnswerComments();
        showPage(1);
        mEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnswersLoaded(PagingListResult<AnswerEntity> result) {
        // An empty list shows page 3; otherwise the first answer's id is kept so later reloads
        // fetch that answer directly.
        if (result.getAnswers().size() > 0) {
            answerId = result.getAnswers().get(0).getId();
            getAnalyticsTracker().trackScreen("question/answer/" + answerId);
            onAnswerLoaded(result.getAnswers().get(0));
        } else {
            showPage(3);
        }
    }

    @Override
    public void onRecommendLoaded(RecommendEntity result) {
        recommend = result;
        adapter.setRecommend(recommend);
    }

    @Override
    public void onCommentsLoaded(PagingListResult<AnswerCommentEntity> result) {
        // Each page is appended; a returned position of 0 turns load-more off and ends paging,
        // while a positive position becomes the next request's offset.
        adapter.addComments(result.getComments());
        commentOffset = result.getPos();
        mExtentedRecyclerView.setEnableLoadMore(commentOffset > 0);
        mExtentedRecyclerView.setLoading(false);
    }

    @Override
    public void onRangeChanged(int min, int max) {
        // Returns min to the caller in the "INT" extra with result code 1040 and closes the
        // screen.
        Intent intent = new Intent();
        intent.putExtra("INT", min);
        setResult(1040, intent);
        finish();
    }

    @Override
    public void onIndexChanged(int index) {
        // Drops the comment the adapter holds as pending; onIndexDone instead commits it and
        // refreshes the reply count.
        adapter.clearPendingComment();
    }

    @Override
    public void onIndexDone() {
        adapter.commitPendingComment();
        commentCountView.setText(String.format("%d回复", answer.getComment().getTotal()));
    }

    @Override
    public void onPageChanged(int page) {
        // Resets the compose state after a comment: the page value becomes the adapter's comment
        // id, the reply target and both texts are cleared, the send button is enabled again and
        // the list scrolls to position 2.
        adapter.setCommentId(page);
        replyUser = null;
        mEditText.setText(null);
        mTargetView.setText(null);
        mCommentBtn.setEnabled(true);
        mExtentedRecyclerView.scrollToPosition(2);
        commentText = null;
    }

    @Override
    public void onPageRefresh() {
        // Offers to resubmit the failed comment; cancelling, the negative button and the positive
        // button each go to their own listener object.
        new AlertDialog.Builder(this).setTitle("评论失败")
                .setMessage("要重新提交评论吗？")
                .setOnCancelListener(new AnswerDetailCommentCancelListener(this))
                .setNegativeButton("取消", new AnswerDetailCommentResetListener(this))
                .setPositiveButton("确定", new AnswerDetailDeleteCallback(this)).show();
    }

    @Override
    public void vote(final AnswerEntity answer, final TextView agreeTextView,
             final TextView disagreeTextView) {
        // Runs the vote only through requireLogin; unVote passes the disagree view before the
        // agree view to its callback, the reverse of this order.
        requireLogin(new AnswerAgreeCallback2(this, answer, agreeTextView, disagreeTextView));
    }

    @Override
    public void unVote(final AnswerEntity answer, final TextView agreeTextView,
          final TextView disagreeTextView) {
        requireLogin(new AnswerDisagreeCallback2(this, answer, disagreeTextView, agreeTextView));
    }

    @Override
    public void onReply(AnswerCommentEntity comment) {
        // Replying to one's own comment is ignored; otherwise the target user is stored and shown
        // as "@name " while the typed text is cleared.
        if (UserPrefs.getUserId(this) != comment.getUser().getId()) {
            replyUser = comment.getUser();
            mTargetView.setText(String.format("@%s ", comment.getUser().getUserName()));
            mEditText.setText(null);
        }
    }

    @Override
    public void onReplyLongClick(AnswerCommentEntity comment, View v) {
        // Only the author of a comment gets the delete dialog; the pressed view goes to the cancel
        // and negative listeners, the comment to the confirm listener.
        if (comment.getUser().getId() == UserPrefs.getUserId(this)) {
            new AlertDialog.Builder(AnswerDetailActivity.this).setTitle("删除")
                    .setMessage("你确定要删除这条评论吗？")
                    .setOnCancelListener(new AnswerDetailHighlightCancelListener(this, v))
                    .setNegativeButton("取消", new AnswerDetailHighlightClearListener(this, v))
                    .setPositiveButton("确定", new AnswerDetailDeleteConfirmListener(this, comment)).show();
        }
    }

    @Override
    public void showImages(List<HaowanPhoto.Image> images, int position) {
        Intent i = new Intent(AnswerDetailActivity.this, ViewPagerActivity.class);
        i.putExtra("PAGE", PageType.ANSWER_DETAIL);
        ArrayList<AnswerImage> answerImages = new ArrayList<AnswerImage>();
        // Copies each image's id and url into an AnswerImage created with type 2, and the pager
        // opens at the given position.
        for (int j = 0; j < images.size(); j++) {
            HaowanPhoto.Image image = images.get(j);
            answerImages.add(new AnswerImage(2, image.getId(), image.getUrl()));
        }
        i.putParcelableArrayListExtra("ENTRY", answerImages);
        i.putExtra("INT", position);
        startActivityForResult(i, 200);
    }

    @Override
    public void onUserClick(int userId) {
        openUserCenter(userId);
    }

    @Override
    public void openUserCenter(int userId) {
        Intent intent = new Intent(AnswerDetailActivity.this, PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivity(intent);
    }

    @Override
    public void showCounts(TextView bookmark, TextView comment) {
        // Called by the adapter; until then both count labels are null.
        this.bookmarkView = bookmark;
        this.commentCountView = comment;
    }

    @Override
    public void onLoadingTimeout() {
        // A timeout switches to the retry page, whose btnload button calls reload.
        showPage(2);
    }

    @Override
    public void onRefresh() {
        // Starts comments over from offset 0 and keeps load-more off until the first page reports
        // more.
        commentOffset = 0;
        mExtentedRecyclerView.setEnableLoadMore(false);
        if (answerId > 0) {
            loadAnswer();
        } else {
            loadFirstAnswer();
        }
    }

    @Override
    public void onLoadMore(int y, int dx, int dy) {
        // The scroll values are ignored; the page to load comes from commentOffset.
        loadAnswerComments();
    }

    int backspaceCount = 2;
    private void showDeleteAnswerDialog() {
        // Asks before deleting the answer; cancelling, the negative button and the positive button
        // each go to their own listener object.
        new AlertDialog.Builder(AnswerDetailActivity.this).setTitle("删除")
                .setMessage("你确定要删除这条答案吗？")
                .setOnCancelListener(new AnswerDetailCancelListener(this))
                .setNegativeButton("取消", new AnswerDetailDismissListener(this))
                .setPositiveButton("确定", new AnswerDetailDeleteYesListener(this)).show();
    }

    private void shareAnswer() {
        Intent intent = new Intent(this, SharePopActivity.class);
        // Passes the answer text as summary, fixed picture addresses for both share targets, the
        // question title only when loaded, and a page address built from the answer id.
        intent.putExtra("shareSummary", answer.getContent());
        intent.putExtra("sharePicUrl", "http://static.example/uploads/image/151029/2881151_1152733_63e778df50_o.jpg");
        if (null != recommend) {
            intent.putExtra("shareTitle", recommend.getTitle());
        }
        intent.putExtra("sharePicUrlWx", "http://static.example/uploads/image/151029/2881151_1152733_63e778df50_o.jpg");
        intent.putExtra("shareUrl", String.format("http://site.example/question/answer/%d.html", answer.getId()));
        startActivity(intent);
        // The share screen opens with a fade in and out instead of the default transition.
        overridePendingTransition(com.baidu.lib.R.anim.abc_fade_in, com.baidu.lib.R.anim.abc_fade_out);
    }
}
