/*
 * Lists the topics of the user whose id arrives as the "INT" extra, in pages of 20 with a
 * server-returned offset. A view flipper switches between child 0 for loading, 1 for the list and
 * 3 for the empty or timed-out state. Loading, liking, unliking and fetching two preview comments
 * each rebuild the activity component with that request's parameters and inject it before the
 * matching presenter runs. Three broadcast receivers for topic edits, deletions and comment
 * updates are registered in onCreate. onDestroy unregisters them and cancels the pending
 * presenters.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.Comment;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CommentListCallback;
import fm.lvxing.haowan.listener.TipListCallback;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2;
import fm.lvxing.haowan.presenter.TipListSubscriber;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.ViewPagerActivity;
import fm.lvxing.haowan.ui.adapter.TipAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTopicActivity extends BaseActivity implements TipListCallback, CommentListCallback,
      TipAdapter.TipClickListener, ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener {

   @InjectView(R.id.viewflipper)
   ViewFlipper mViewFlipper;
   @InjectView(R.id.loadingview)
   LoadingView mLoadingView;
   @InjectView(R.id.toolbar)
   Toolbar mToolbar;
   @InjectView(R.id.tv1)
   TextView mTitleView;
   @InjectView(R.id.listLayoutView)
   ListLayoutView mListLayoutView;
   @InjectView(R.id.public_default_empty_txt)
   TextView mEmptyHintView;
   private int userId;

   TipListSubscriber topicPresenter;
   TipBookmarkSubscriber topicLiker;
   TipBookmarkSubscriber2 topicUnliker;
   HaowanCommentListSubscriber previewCommentPresenter;
   /**
    * The adapter row that onCommentsLoaded updates, whatever topic id the response carries.
    */
   int position;

   TipAdapter adapter;
   private BroadcastReceiver editTopicReceiver;
   private BroadcastReceiver deleteTopicReceiver;
   private BroadcastReceiver commentUpdateReceiver;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // A missing or non-positive id finishes at once. The return skips setContentView, so the
      // presenters and receivers stay null, which is why onDestroy checks each one.
      userId = getIntent().getIntExtra("INT", 0);
      if (userId <= 0) {
         finish();
         return;
      }
      setContentView(R.layout.activity_my_topic);
      ButterKnife.inject(this);
      setupToolbar();

      mListLayoutView.setLayoutManager(new LinearLayoutManager(this));
      int padding = CommonUtils.dipToPxInt(this, 20.0F);
      mListLayoutView.addItemDecoration(new TopicSpacingDecoration(this, padding));

      adapter = new TipAdapter(this);
      adapter.setListener(this);
      mListLayoutView.setAdapter(adapter);
      mListLayoutView.setListener(this);
      loadTopics();

      editTopicReceiver = new RefreshReceiver(this);
      addReceiver("EDIT_TOPIC_SUCC", editTopicReceiver);

      deleteTopicReceiver = new RemoveItemReceiver(this);
      addReceiver("DEL_TOPIC_SUCC", deleteTopicReceiver);

      commentUpdateReceiver = new UpdateIdReceiver(this);
      addReceiver("TOPIC_COMMENT_UPDATE", commentUpdateReceiver);

      mLoadingView.setOnLoadingListener(this);
   }

   @Override protected void onDestroy() {
      super.onDestroy();
      if (topicPresenter != null) {
         topicPresenter.cancelRequest();
      }
      if (topicLiker != null) {
         topicLiker.finish();
      }
      if (topicUnliker != null) {
         topicUnliker.cancel();
      }
      if (previewCommentPresenter != null) {
         previewCommentPresenter.cancelRequest();
      }
      if (editTopicReceiver != null) {
         removeReceiver(editTopicReceiver);
      }
      if (deleteTopicReceiver != null) {
         removeReceiver(deleteTopicReceiver);
      }
      if (commentUpdateReceiver != null) {
         removeReceiver(commentUpdateReceiver);
      }
   }

   @Override public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         case android.R.id.home:
            finish();
            break;
      }
      // Returns true for every item, not only home.
      return true;
   }

   private void setupToolbar() {
      setSupportActionBar(mToolbar);
      ActionBar ab = getSupportActionBar();
      ab.setDisplayShowTitleEnabled(false);
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setHomeAsUpIndicator(R.drawable.ic_back);
      // The new title is set only when viewing another user. For the logged-in user the layout's
      // own text stays.
      if (userId != UserPrefs.getUserId(this)) {
         mTitleView.setText("TA的帖子");
      }
   }

   private void loadTopics() {
      // The offset field, declared below, picks the page. onRefresh sets it to 0 and onTipsLoaded
      // advances it.
      Map<String, String> params = new HashMap<>();
      params.put("filter_user", Integer.toString(userId));
      params.put("pagesize", "20");
      params.put("offset", Integer.toString(offset));
      createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
      topicPresenter.attachView(this);
      topicPresenter.execute();
   }

   /**
    * 0 means the next result replaces the list. Otherwise it is the pos returned with the last
    * page.
    */
   int offset;

   final void loadPreviewComments(int topicId) {
      // Asks for at most 2 comments on one topic. The reply lands in onCommentsLoaded at the row
      // in position, so position must point to this topic's row before the reply comes back.
      Map<String, String> params = new HashMap<>();
      params.put("topic_id", Integer.toString(topicId));
      params.put("pagesize", "2");
      createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
      previewCommentPresenter.attachView(this);
      previewCommentPresenter.execute();
   }

   final void likeTopic(int topicId) {
      // The component is rebuilt with only topic_id and injected before topicLiker is used.
      Map<String, String> params = new HashMap<>();
      params.put("topic_id", Integer.toString(topicId));
      createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
      topicLiker.subscribe();
   }

   final void unlikeTopic(int topicId) {
      Map<String, String> params = new HashMap<>();
      params.put("topic_id", Integer.toString(topicId));
      createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
      topicUnliker.execute();
   }

   @Override public void showPage(int page) {
      // page is a flipper child index. Any child past 0 hides the loading view.
      mViewFlipper.setDisplayedChild(page);
      if (page > 0) {
         mLoadingView.hide();
      }
   }

   @Override public void showMessage(String message) {
      showToast(message);
   }

   @Override public void onTipsLoaded(PagingListResult<TipEntity> result) {
      // offset is checked before it is replaced, so the first page resets the list. With no items
      // at all, the hint says "你" for the logged-in user's own list and "TA" otherwise, and child
      // 3 is shown.
      adapter.setTips(result.getTopics(), offset == 0);
      offset = result.getPos();
      mListLayoutView.setEnableLoadMore(offset > 0);
      mListLayoutView.setLoading(false);
      mListLayoutView.setRefreshing(false);
      if (adapter.getItemCount() == 0) {
         final String prefix = userId == UserPrefs.getUserId(this) ? "你" : "TA";
         mEmptyHintView.setText(String.format("%s太懒了，居然一个帖子都没发", prefix));
         showPage(3);
      } else {
         showPage(1);
      }
   }

   @Override public void onCommentsEmpty() {

   }

   @Override public void onCommentsLoaded(int total, List<HaowanComment> comments, int topicId) {
      // total and the comments are wrapped together in one Comment, and the topicId argument is
      // not used.
      Comment c = new Comment();
      c.setTotal(total);
      c.setComments(comments);
      adapter.updateComment(position, c);
   }

   @Override public void addDestroyCallback(@NonNull DestroyCallback callback) {
      super.addDestroyCallback(callback);
   }

   @Override public void showImages(List<HaowanPhoto.Image> photos, int position) {
      Intent intent = new Intent(this, ViewPagerActivity.class);
      intent.putExtra("PAGE", PageType.ANSWER_DETAIL);
      ArrayList<AnswerImage> answerImages = new ArrayList<>();
      // Each photo becomes an AnswerImage with type 2 and its id and url. The viewer opens at
      // position, with request code 200.
      for (int i = 0; i < photos.size(); i++) {
         HaowanPhoto.Image image = photos.get(i);
         AnswerImage e = new AnswerImage(2, image.getId(), image.getUrl());
         answerImages.add(e);
      }
      intent.putParcelableArrayListExtra("ENTRY", answerImages);
      intent.putExtra("INT", position);
      startActivityForResult(intent, 200);
   }

   @Override public void toggleLike(TipEntity tip, TextView textView) {
      // The like toggle runs only through requireLogin, with the tip and its text view handed to
      // AgreeClickListener.
      requireLogin(new AgreeClickListener(this, tip, textView));
   }

   /**
    * isComment is not passed on. The detail screen gets the id, group owner, url and title.
    */
   @Override public void openTip(int topicId, int groupOwnerId, String url, String topicTitle,
         boolean isComment) {
      Intent intent = new Intent(this, TopicDetailActivity.class);
      intent.putExtra("INT", topicId);
      intent.putExtra("GROUP_OWNER_ID", groupOwnerId);
      intent.putExtra("URL", url);
      intent.putExtra("STR", topicTitle);
      startActivity(intent);
   }

   @Override public void onUserCenter(int userId) {
      Intent intent = new Intent(this, PersonalHomePageActivity.class);
      intent.putExtra("INT", userId);
      startActivity(intent);
   }

   @Override public void openGroupCenter(int coteId) {
      Intent intent = new Intent(this, CoterieDetailActivity.class);
      intent.putExtra("INT", coteId);
      startActivity(intent);
   }

   @SuppressWarnings("deprecation")
   void updateLikeIcon(TextView textView, boolean like) {
      Drawable drawableLeft;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         drawableLeft = getResources().getDrawable(
               like ? R.drawable.post_like_select : R.drawable.post_like);
      } else {
         drawableLeft = getResources().getDrawable(
               like ? R.drawable.post_like_select : R.drawable.post_like);
      }
      // setCompoundDrawables draws using the drawable's own bounds, so they are set to its minimum
      // size first.
      drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
            drawableLeft.getMinimumHeight());
      textView.setCompoundDrawables(drawableLeft, null, null, null);
   }

   /**
    * The listener's arguments are ignored, and the next page comes from the offset field.
    */
   @Override public void onLoadMore(int offset, int total, int count) {
      loadTopics();
   }

   @Override public void onRefresh() {
      offset = 0;
      loadTopics();
   }

   @Override public void onLoadingTimeout() {
      // Uses child 3, the same child as the empty state.
      showPage(3);
   }

   @OnClick(R.id.btnload)
   void reLoad() {
      // Goes back to the loading child and requests again with the current offset, without
      // resetting it.
      mLoadingView.retry();
      mViewFlipper.setDisplayedChild(0);
      loadTopics();
   }
}
