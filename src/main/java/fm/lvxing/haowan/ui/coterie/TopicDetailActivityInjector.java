/*
 * Dagger members injector for TopicDetailActivity. injectMembers runs the BaseActivity injector,
 * then fills seven fields with one get call each. Together these fields cover loading the topic
 * and its comments, posting and deleting comments, deleting the topic, and liking or unliking it.
 * The create factory and the constructor take the same eight arguments in the same order. The
 * activity must be injected before it touches any of these fields.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.CommentPostSubscriber;
import fm.lvxing.haowan.presenter.DeleteCommentSubscriber;
import fm.lvxing.haowan.presenter.EditTopicPresenter;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2;
import fm.lvxing.haowan.presenter.TipSubscriber;

public final class TopicDetailActivityInjector implements MembersInjector<TopicDetailActivity> {
  /**
   * Injector for the inherited BaseActivity members, run before any of this class's own fields are
   * set.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<TipSubscriber> tipSubscriberProvider;
  private final Provider<HaowanCommentListSubscriber> commentListSubscriberProvider;
  private final Provider<CommentPostSubscriber> commentPostSubscriberProvider;
  private final Provider<DeleteCommentSubscriber> deleteCommentSubscriberProvider;
  private final Provider<EditTopicPresenter> editTopicPresenterProvider;
  private final Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider;
  private final Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider;

  public TopicDetailActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<TipSubscriber> tipSubscriberProvider, Provider<HaowanCommentListSubscriber> commentListSubscriberProvider, Provider<CommentPostSubscriber> commentPostSubscriberProvider, Provider<DeleteCommentSubscriber> deleteCommentSubscriberProvider, Provider<EditTopicPresenter> editTopicPresenterProvider, Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider, Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider) {
    // Each assert checks one argument only when assertions are enabled. Without them, a null
    // provider is kept and fails on its first get call in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tipSubscriberProvider != null;
    this.tipSubscriberProvider = tipSubscriberProvider;
    assert commentListSubscriberProvider != null;
    this.commentListSubscriberProvider = commentListSubscriberProvider;
    assert commentPostSubscriberProvider != null;
    this.commentPostSubscriberProvider = commentPostSubscriberProvider;
    assert deleteCommentSubscriberProvider != null;
    this.deleteCommentSubscriberProvider = deleteCommentSubscriberProvider;
    assert editTopicPresenterProvider != null;
    this.editTopicPresenterProvider = editTopicPresenterProvider;
    assert tipBookmarkSubscriberProvider != null;
    this.tipBookmarkSubscriberProvider = tipBookmarkSubscriberProvider;
    assert tipBookmarkSubscriber2Provider != null;
    this.tipBookmarkSubscriber2Provider = tipBookmarkSubscriber2Provider;
  }

  @Override 
  public void injectMembers(TopicDetailActivity instance) {
    // Injecting into null fails at once with a NullPointerException, before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so inherited fields are set before the subclass fields.
    baseInjector.injectMembers(instance);
    instance.topicLoader = tipSubscriberProvider.get();
    instance.commentLoader = commentListSubscriberProvider.get();
    instance.commentSender = commentPostSubscriberProvider.get();
    instance.commentDeleter = deleteCommentSubscriberProvider.get();
    // The topicDeleter field is filled from the EditTopicPresenter provider, not from a subscriber
    // type like the other fields.
    instance.topicDeleter = editTopicPresenterProvider.get();
    // Liking and unliking come from two separate providers. MyTopicActivityInjector fills its
    // liker fields from the same pair of subscriber types.
    instance.topicLiker = tipBookmarkSubscriberProvider.get();
    instance.topicUnliker = tipBookmarkSubscriber2Provider.get();
  }

  /**
   * Static factory that forwards its eight arguments unchanged to the constructor, so their order
   * must match the constructor's parameters.
   */
  public static MembersInjector<TopicDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<TipSubscriber> tipSubscriberProvider, Provider<HaowanCommentListSubscriber> commentListSubscriberProvider, Provider<CommentPostSubscriber> commentPostSubscriberProvider, Provider<DeleteCommentSubscriber> deleteCommentSubscriberProvider, Provider<EditTopicPresenter> editTopicPresenterProvider, Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider, Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider) {  
    return new TopicDetailActivityInjector(baseInjector, tipSubscriberProvider, commentListSubscriberProvider, commentPostSubscriberProvider, deleteCommentSubscriberProvider, editTopicPresenterProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider);
  }
}
