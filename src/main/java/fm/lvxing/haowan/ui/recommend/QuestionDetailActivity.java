/*
 * Shows one question with its paged answers and lets the user follow it, vote on answers, share
 * it, or open the owner and ask menus. Each network action builds a param map and records the
 * current injected instances. It then builds a new activity component from those params, injects
 * it into this activity and starts the one instance it needs. Loading runs as a chain:
 * loadRecommend fills the question, onRecommendLoaded starts loadAnswers, and onAnswersLoaded
 * advances offset and toggles paging. Menu choices come back from QuestionMenuActivity as result
 * codes handled in onActivityResult, and onDestroy releases every instance recorded along the way.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.AnswerListCallback;
import fm.lvxing.haowan.listener.RecommendCallback;
import fm.lvxing.haowan.presenter.AnswerListSubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperPresenter;
import fm.lvxing.haowan.presenter.QuestionAnswerOperReplySubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriber2;
import fm.lvxing.haowan.presenter.QuestionAndAnswerOperSubscriber;
import fm.lvxing.haowan.presenter.QuestionCheckedSubscriber;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriber;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriber2;
import fm.lvxing.haowan.presenter.RecommendPresenter;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.SharePopActivity;
import fm.lvxing.haowan.ui.adapter.QuestionDetailAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class QuestionDetailActivity extends BaseActivity implements RecommendCallback, AnswerListCallback, QuestionDetailAdapter.QuestionDetailListener, ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener {
	/**
	 * Read from the "INT" extra and 0 when it is missing. It is sent as "question_id" by every
	 * question-scoped load.
	 */
	private int questionId;

    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.listLayoutView)
    ListLayoutView mExtentedRecyclerView;
    @InjectView(R.id.tv1)
    TextView mTitle;
    @InjectView(R.id.img2)
    ImageView mMenu;
    @InjectView(R.id.tv2)
    TextView mAnsweredLabel;


    /**
     * Header views handed over by the adapter through onViewBound. While answerCountView is null,
     * onActivityResult and onAnswersLoaded skip their label updates.
     */
    private TextView answerCountView;
    private TextView answerCountViewTwo;

	/**
	 * Set to true once a loaded question belongs to the signed-in user, and never set back to
	 * false here. It decides what favorite opens.
	 */
	private boolean isOwner;
    private QuestionDetailAdapter adapter;

    @Inject
    RecommendPresenter recommendPresenter;

    /**
     * The last question delivered to onRecommendLoaded, null until then. The share, edit and
     * delete-answer paths read it.
     */
    RecommendEntity recommend;

    @Inject
    AnswerListSubscriber answerListSubscriber;

    /**
     * Paging position sent as "offset". A value of 0 makes the next answer page replace the list;
     * any other value makes it append.
     */
    int offset;

    @Inject
    QuestionWatchSubscriber2 questionWatchSubscriber2;
    @Inject
    QuestionWatchSubscriber questionWatchSubscriber;
    @Inject
    QuestionAndAnswerOperSubscriber questionAndAnswerOperSubscriber;
    @Inject
    QuestionAnswerOperSubscriber2 questionAnswerOperSubscriber2;
    @Inject
    QuestionAnswerOperPresenter questionAnswerOperPresenter;
    @Inject
    QuestionAnswerOperReplySubscriber questionAnswerOperReplySubscriber;
    @Inject
    QuestionCheckedSubscriber questionCheckedSubscriber;

    private BroadcastReceiver editTopicReceiver;

    /**
     * Each entry holds the nine injected instances in one fixed order. onDestroy casts them by
     * index, so that order must stay the same in keepReplacedInjections and in onDestroy.
     */
    private final List<Object[]> replacedInjections = new ArrayList<>();

    /**
     * Called just before each re-injection, so the instances about to be overwritten can still be
     * released in onDestroy. Before the first injection the entry holds only nulls, and onDestroy
     * skips those.
     */
    private void keepReplacedInjections() {
        replacedInjections.add(new Object[] {recommendPresenter, answerListSubscriber, questionWatchSubscriber2,
                questionWatchSubscriber, questionAndAnswerOperSubscriber, questionAnswerOperSubscriber2,
                questionAnswerOperPresenter, questionAnswerOperReplySubscriber, questionCheckedSubscriber});
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_detail);
        ButterKnife.inject(this);
		questionId = getIntent().getIntExtra("INT", 0);
		getAnalyticsTracker().trackPage("question/" + questionId);

        mExtentedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExtentedRecyclerView.addItemDecoration(new QuestionDetailItemDecoration(this));

        adapter = new QuestionDetailAdapter(this);
        adapter.setListener(this);

        // Load-more stays off until the first answer page reports a further position.
        mExtentedRecyclerView.setEnableLoadMore(false);
        mExtentedRecyclerView.setAdapter(adapter);
        mExtentedRecyclerView.setListener(this);
        mLoadingView.setOnLoadingListener(this);

        // loadRecommend runs before loadQuestionChecked. The second re-injection therefore
        // replaces the presenter the first one started, and keepReplacedInjections keeps that
        // presenter for release.
        loadRecommend();

        // Registered under "EDIT_TOPIC_SUCC" and removed by removeReceiver in onDestroy.
        editTopicReceiver = new QuestionDetailAnsweredReceiver(this);
        addReceiver("EDIT_TOPIC_SUCC", editTopicReceiver);

        loadQuestionChecked();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each load reassigns the fields, so instances replaced earlier are released first, then the last ones.
        for (Object[] set : replacedInjections) {
            if (set[0] != null) ((RecommendPresenter) set[0]).stopLoading();
            if (set[1] != null) ((AnswerListSubscriber) set[1]).finish();
            if (set[2] != null) ((QuestionWatchSubscriber2) set[2]).finish();
            if (set[3] != null) ((QuestionWatchSubscriber) set[3]).cancel();
            if (set[4] != null) ((QuestionAndAnswerOperSubscriber) set[4]).finish();
            if (set[5] != null) ((QuestionAnswerOperSubscriber2) set[5]).cancel();
            if (set[6] != null) ((QuestionAnswerOperPresenter) set[6]).unsubscribe();
            if (set[7] != null) ((QuestionAnswerOperReplySubscriber) set[7]).cancel();
            if (set[8] != null) ((QuestionCheckedSubscriber) set[8]).unsubscribe();
        }
		if (recommendPresenter != null) recommendPresenter.stopLoading();
		if (answerListSubscriber != null) answerListSubscriber.finish();
        if (questionWatchSubscriber2 != null) questionWatchSubscriber2.finish();
        if (questionWatchSubscriber != null) questionWatchSubscriber.cancel();
        if (questionAndAnswerOperSubscriber != null) questionAndAnswerOperSubscriber.finish();
        if (questionAnswerOperSubscriber2 != null) questionAnswerOperSubscriber2.cancel();
        if (questionAnswerOperPresenter != null) questionAnswerOperPresenter.unsubscribe();
        if (questionAnswerOperReplySubscriber != null) questionAnswerOperReplySubscriber.cancel();
        if (questionCheckedSubscriber != null) questionCheckedSubscriber.unsubscribe();
        removeReceiver(editTopicReceiver);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == QuestionMenuActivity.RESULT_DELETE_ANSWER) {
            // A missing id reads as 0, and the check below ignores it.
            int answerId = data.getIntExtra("INT", 0);
            if (answerId > 0) {
                adapter.removeAnswer(answerId);
                // The title, the count label and the answered label are refreshed only once the
                // adapter has bound the header views. The answered flag is cleared so the label
                // offers answering again.
                if (answerCountView != null) {
                    mTitle.setText(String.format("%d个回答", recommend.getAnswer().getTotal()));
                    answerCountView.setText(String.format("%d 答案", recommend.getAnswer().getTotal()));
                    recommend.setIsAnswered(false);
                    mAnsweredLabel.setText("我来回答");
                }
            }
        } else if (resultCode == QuestionMenuActivity.RESULT_EDIT_QUESTION) {
            // Reopens AddRecommendActivity with the current question, again under request code
            // 200.
            Intent intent = new Intent(this, AddRecommendActivity.class);
            intent.putExtra("ENTRY", recommend);
            startActivityForResult(intent, 200);
        } else if (resultCode == QuestionMenuActivity.RESULT_SHARE_QUESTION) {
            openSharePop();
        } else if (resultCode == QuestionMenuActivity.RESULT_SHARE_VIA_WEIXIN_URI) {
            shareViaWeixinUri();
        } else if (resultCode == QuestionMenuActivity.RESULT_ASK_GEEK) {
            // Reached from the ask menu's second row. The callback runs through requireLogin.
            requireLogin(new QuestionDetailAskGeekCallback(this));
        } else if (resultCode == 1042) {
            loadRecommend();
        }
	}

    /**
     * Rebuilds the component with only question_id and starts recommendPresenter with this
     * activity attached. The loaded question comes back through onRecommendLoaded.
     */
    private void loadRecommend() {
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", Integer.toString(questionId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        recommendPresenter.attachView(this);
        recommendPresenter.load();
    }

    /**
     * Requests up to 30 answers from the current offset; for example, offset 30 asks for answers
     * after the first 30. The page comes back through onAnswersLoaded.
     */
    final void loadAnswers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", Integer.toString(questionId));
        params.put("pagesize", "30");
        params.put("offset", Integer.toString(offset));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        answerListSubscriber.setView(this);
        answerListSubscriber.start();
    }

    /**
     * Follow, unfollow and the four answer-vote methods share one pattern. Each builds params with
     * a single id, records the old instances, re-injects, and starts only the instance matching
     * the action.
     */
    final void followRecommend(int questionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", Integer.toString(questionId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        questionWatchSubscriber2.start();
    }

    final void unfollowRecommend(int questionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", Integer.toString(questionId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        questionWatchSubscriber.execute();
    }

    /**
     * The vote methods key their request by "answer_id" rather than "question_id".
     */
    final void cancelDisagree(int answerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("answer_id", Integer.toString(answerId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        questionAndAnswerOperSubscriber.start();
    }

    final void agreeAnswer(int answerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("answer_id", Integer.toString(answerId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        questionAnswerOperSubscriber2.execute();
    }

    final void disagreeAnswer(int answerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("answer_id", Integer.toString(answerId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        questionAnswerOperPresenter.execute();
    }

    final void cancelAgree(int answerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("answer_id", Integer.toString(answerId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        questionAnswerOperReplySubscriber.execute();
    }

    /**
     * Only the re-injected questionCheckedSubscriber is subscribed here. Nothing in this class
     * reads its outcome.
     */
    private void loadQuestionChecked() {
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", Integer.toString(questionId));
        keepReplacedInjections();
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        questionCheckedSubscriber.subscribe();
    }

    /**
     * Pull-to-refresh resets paging to the first page and turns load-more off. The answer list is
     * then replaced once the question has reloaded.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        mExtentedRecyclerView.setEnableLoadMore(false);
        loadRecommend();
    }

    @Override
    public void onLoadMore(int currentPage, int lastVisibleItemPosition, int totalItemCount) {
        loadAnswers();
    }

    @Override
    public void onAnswersLoaded(PagingListResult<AnswerEntity> result) {
        // offset == 0 marks the first page, so the adapter replaces its answers instead of
        // appending.
        adapter.addAnswers(result.getAnswers(), offset == 0);

        // Worked case: a page requested at offset 0 that returns pos 30 sets offset to 30 and
        // turns load-more on. A later page returning pos 0 turns it off again. Any non-positive
        // pos stops paging.
        offset = result.getPos();
        mExtentedRecyclerView.setEnableLoadMore(offset > 0);
        if (answerCountView != null) {
            // The total from the answer page overwrites the one loaded with the question, so the
            // title and the count label match the list.
            recommend.getAnswer().setTotal(result.getTotal());
            mTitle.setText(String.format("%d个回答", recommend.getAnswer().getTotal()));
            answerCountView.setText(String.format("%d 答案", result.getTotal()));
        }
        // Ends the load-more indicator after every page.
        mExtentedRecyclerView.setLoading(false);
    }

    @Override
    public void onRecommendLoaded(RecommendEntity data) {
        // Ends pull-to-refresh and keeps the question for the share, edit and count code.
        mExtentedRecyclerView.setRefreshing(false);
        recommend = data;
        mTitle.setText(String.format("%d个回答", data.getAnswer().getTotal()));
        adapter.setRecommend(data);
		// Only the owner gets the "more" icon and the owner menu path in favorite. The menu view
		// is made visible for everyone.
		if (data.getUser().getId() == UserPrefs.getUserId(this)) {
            mMenu.setImageResource(R.drawable.more);
			isOwner = true;
		}
        mMenu.setVisibility(View.VISIBLE);
        // The answered label shows one of two texts, chosen by isAnswered.
        mAnsweredLabel.setText(data.isAnswered() ? "我回答过" : "我来回答");
        // Answers load only after the question is in, so recommend is already set when
        // onAnswersLoaded reads it.
        loadAnswers();
    }

    @Override
    public void showPage(final int pageIndex) {
        // Any child other than 0 hides the loading view. onLoadingTimeout uses child 2.
        mViewFlipper.setDisplayedChild(pageIndex);
        if (pageIndex > 0) mLoadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onUserClick(int userId) {
        openUserCenter(userId);
    }

    @Override
    public void openUserCenter(int userId) {
        Intent intent = new Intent(this, PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivity(intent);
    }

    @Override
    public void onFollow(final RecommendEntity recommend, final TextView answer, final TextView question) {
        // Follow and unfollow both go through requireLogin. Their callbacks get the question and
        // both header labels to update.
        requireLogin(new QuestionDetailFollowCallback(this, recommend, answer, question));
    }

    @Override
    public void onUnfollow(final RecommendEntity recommend, final TextView answer, final TextView question) {
        requireLogin(new QuestionDetailUnfollowCallback(this, recommend, answer, question));
    }

    @Override
    public void openAnswerDetail(int answerId) {
        Intent intent = new Intent(this, AnswerDetailActivity.class);
        intent.putExtra("INT", answerId);
        // The title extra is added only once the question has loaded.
        if (recommend != null) intent.putExtra("STR", recommend.getTitle());
        startActivityForResult(intent, 200);
    }

    @Override
    public void unVote(final AnswerEntity answer, final TextView agreeView, final TextView disagreeView) {
        requireLogin(new AnswerDisagreeCallback(this, answer, disagreeView, agreeView));
    }

    @Override
    public void vote(final AnswerEntity answer, final TextView agreeView, final TextView disagreeView) {
        requireLogin(new AnswerAgreeCallback(this, answer, agreeView, disagreeView));
    }

    @Override
    public void onViewBound(TextView answerCountView, TextView answerCountViewTwo) {
        this.answerCountView = answerCountView;
        this.answerCountViewTwo = answerCountViewTwo;
    }

    @Override
    public void onLoadingTimeout() {
        mLoadingView.hide();
        showPage(2);
    }

    @OnClick(R.id.img1)
	void close() {
		finish();
	}

    @OnClick(R.id.img2)
    void favorite() {
        if (isOwner) {
            startActivityForResult(new Intent(this, QuestionMenuActivity.class), 200);
        } else {
            openSharePop();
        }
    }

    @OnClick(R.id.relativeLayout1)
	void ask() {
        Intent intent = new Intent(this, QuestionMenuActivity.class);
        intent.putExtra("INT", QuestionMenuActivity.ASK_MENU);
        startActivityForResult(intent, 200);
	}

    @OnClick(R.id.relativeLayout2)
    void actionAnswer() {
        requireLogin(new QuestionDetailAnswerActionCallback(this));
    }

    @OnClick(R.id.btnload)
    void reload() {
        // Restarts the loading view before the question is requested again.
        mLoadingView.retry();
        loadRecommend();
    }

    /**
     * Sets the agree icon from isAgreed and the disagree icon from isDisagreed, each chosen on its
     * own.
     */
    final void updateAnswerView(final AnswerEntity answer, final TextView agreeView, final TextView disagreeView) {
        Drawable agreeDrawable;
        Drawable agreeSelect;
        Drawable disagreeDrawable;
        Drawable disagreeSelect;
        // Context.getDrawable exists only from API 21. Older versions fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            agreeDrawable = getDrawable(R.drawable.btn_agree);
            agreeSelect = getDrawable(R.drawable.btn_agree_select);
            disagreeDrawable = getDrawable(R.drawable.btn_disagree);
            disagreeSelect = getDrawable(R.drawable.btn_disagree_select);
        } else {
            agreeDrawable = getResources().getDrawable(R.drawable.btn_agree);
            agreeSelect = getResources().getDrawable(R.drawable.btn_agree_select);
            disagreeDrawable = getResources().getDrawable(R.drawable.btn_disagree);
            disagreeSelect = getResources().getDrawable(R.drawable.btn_disagree_select);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so each one is sized
        // to its minimum width and height.
        agreeDrawable.setBounds(0, 0, agreeDrawable.getMinimumWidth(), agreeDrawable.getMinimumHeight());
        agreeSelect.setBounds(0, 0, agreeSelect.getMinimumWidth(), agreeSelect.getMinimumHeight());
        disagreeDrawable.setBounds(0, 0, disagreeDrawable.getMinimumWidth(), disagreeDrawable.getMinimumHeight());
        disagreeSelect.setBounds(0, 0, disagreeSelect.getMinimumWidth(), disagreeSelect.getMinimumHeight());
        agreeView.setCompoundDrawables(answer.isAgreed() ? agreeSelect : agreeDrawable, null, null, null);
        disagreeView.setCompoundDrawables(answer.isDisagreed() ? disagreeSelect : disagreeDrawable, null, null, null);
    }

    /**
     * The share summary is the first answer's content when the answer total is above 0, and
     * otherwise the title. With a total of 0, for example, the title fills both shareSummary and
     * shareTitle. The page URL embeds the question id.
     */
    private void openSharePop() {
        Intent intent = new Intent(this, SharePopActivity.class);
        if (recommend.getAnswer().getTotal() > 0) {
            intent.putExtra("shareSummary", recommend.getAnswer().getAnswers().get(0).getContent());
        } else {
            intent.putExtra("shareSummary", recommend.getTitle());
        }
        intent.putExtra("sharePicUrl", "http://images.example/uploads/image/151029/2881151_1152733_63e778df50_o.jpg");
        intent.putExtra("shareTitle", recommend.getTitle());
        intent.putExtra("sharePicUrlWx","http://images.example/uploads/image/151029/2881151_1152733_63e778df50_o.jpg");
        intent.putExtra("shareUrl", String.format("http://questions.example/question/%d.html", recommend.getId()));
        startActivity(intent);
        // Fades the share screen in over this one instead of using the default transition.
        overridePendingTransition(com.baidu.lib.R.anim.abc_fade_in, com.baidu.lib.R.anim.abc_fade_out);
    }

    /**
     * Builds a share URI carrying the same title, summary, page link and image as openSharePop. It
     * hands the URI to whatever activity handles ACTION_VIEW for it, and appendQueryParameter
     * encodes each value.
     */
    private void shareViaWeixinUri() {
        String title = recommend.getTitle();
        String shareText = recommend.getAnswer().getTotal() > 0 ? recommend.getAnswer().getAnswers().get(0).getContent() : title;
        Uri uri = Uri.parse("appshare://share.example/share").buildUpon()
                .appendQueryParameter("app", "weixin")
                .appendQueryParameter("type", "webpage")
                .appendQueryParameter("title", recommend.getTitle())
                .appendQueryParameter("desc", shareText)
                .appendQueryParameter("url", String.format("http://questions.example/question/%d.html", recommend.getId()))
                .appendQueryParameter("imgurl", "http://images.example/uploads/image/151029/2881151_1152733_63e778df50_o.jpg")
                .build();
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }
}
