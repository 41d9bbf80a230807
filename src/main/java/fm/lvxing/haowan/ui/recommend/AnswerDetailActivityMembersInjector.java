/*
 * Fills the injectable fields of an AnswerDetailActivity. The constructor, or the static create
 * that only forwards to it, stores one members injector for BaseActivity and thirteen providers,
 * one per field. injectMembers runs the base injector first, then calls get() on each provider in
 * a fixed order and assigns each result to the activity field of the matching name. Nothing is
 * cached here: every injectMembers call asks every provider again, so whether two activities share
 * an instance depends on how each provider is bound.
 */
package fm.lvxing.haowan.ui.recommend;

import fm.lvxing.haowan.BaseActivity;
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
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implements the Dagger MembersInjector contract for AnswerDetailActivity; because it writes the
 * activity's fields directly, those fields cannot be private.
 */
public final class AnswerDetailActivityMembersInjector implements MembersInjector<AnswerDetailActivity> {
  /**
   * Sets the fields declared on BaseActivity; it runs before any field below, so the subclass
   * fields are written onto an already injected base.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  /**
   * Supplies AnswerSubscriber2 instances; the activity field it fills is named answerSubscriber,
   * not answerSubscriber2.
   */
  private final Provider<AnswerSubscriber2> answerSubscriberProvider;
  private final Provider<RecommendPresenter> recommendPresenterProvider;
  private final Provider<AnswerCommentListSubscriber> answerCommentListSubscriberProvider;
  private final Provider<QuestionAnswerOperSubscriber> questionAnswerOperSubscriberProvider;
  private final Provider<QuestionAnswerOperNotifySubscriber> questionAnswerOperNotifySubscriberProvider;
  private final Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider;
  private final Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriber2Provider;
  private final Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider;
  private final Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider;
  private final Provider<CommentAnswerSubscriber> commentAnswerSubscriberProvider;
  private final Provider<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterProvider;
  private final Provider<DeleteAnswerPresenter> deleteAnswerPresenterProvider;
  private final Provider<AnswerListSubscriber> answerListSubscriberProvider;

  /**
   * Arguments are positional and match the order in create; each Provider has a distinct type
   * argument, so swapping two of them fails to compile rather than injecting the wrong object.
   */
  public AnswerDetailActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AnswerSubscriber2> answerSubscriberProvider,
      Provider<RecommendPresenter> recommendPresenterProvider,
      Provider<AnswerCommentListSubscriber> answerCommentListSubscriberProvider,
      Provider<QuestionAnswerOperSubscriber> questionAnswerOperSubscriberProvider,
      Provider<QuestionAnswerOperNotifySubscriber> questionAnswerOperNotifySubscriberProvider,
      Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider,
      Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriber2Provider,
      Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider,
      Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider,
      Provider<CommentAnswerSubscriber> commentAnswerSubscriberProvider,
      Provider<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterProvider,
      Provider<DeleteAnswerPresenter> deleteAnswerPresenterProvider,
      Provider<AnswerListSubscriber> answerListSubscriberProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // silently and fails with a NullPointerException only when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert answerSubscriberProvider != null;
    this.answerSubscriberProvider = answerSubscriberProvider;
    assert recommendPresenterProvider != null;
    this.recommendPresenterProvider = recommendPresenterProvider;
    assert answerCommentListSubscriberProvider != null;
    this.answerCommentListSubscriberProvider = answerCommentListSubscriberProvider;
    assert questionAnswerOperSubscriberProvider != null;
    this.questionAnswerOperSubscriberProvider = questionAnswerOperSubscriberProvider;
    assert questionAnswerOperNotifySubscriberProvider != null;
    this.questionAnswerOperNotifySubscriberProvider = questionAnswerOperNotifySubscriberProvider;
    assert questionAndAnswerOperSubscriberProvider != null;
    this.questionAndAnswerOperSubscriberProvider = questionAndAnswerOperSubscriberProvider;
    assert questionAnswerOperSubscriber2Provider != null;
    this.questionAnswerOperSubscriber2Provider = questionAnswerOperSubscriber2Provider;
    assert questionAnswerOperPresenterProvider != null;
    this.questionAnswerOperPresenterProvider = questionAnswerOperPresenterProvider;
    assert questionAnswerOperReplySubscriberProvider != null;
    this.questionAnswerOperReplySubscriberProvider = questionAnswerOperReplySubscriberProvider;
    assert commentAnswerSubscriberProvider != null;
    this.commentAnswerSubscriberProvider = commentAnswerSubscriberProvider;
    assert deleteAnswerCommentPresenterProvider != null;
    this.deleteAnswerCommentPresenterProvider = deleteAnswerCommentPresenterProvider;
    assert deleteAnswerPresenterProvider != null;
    this.deleteAnswerPresenterProvider = deleteAnswerPresenterProvider;
    assert answerListSubscriberProvider != null;
    this.answerListSubscriberProvider = answerListSubscriberProvider;
  }

  @Override
  public void injectMembers(AnswerDetailActivity instance) {
    // Rejects null up front with a clear message, before the base injector or any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first; if it throws, none of the subclass fields is assigned.
    baseInjector.injectMembers(instance);
    // Providers are called one at a time; if one throws, the fields assigned before it keep their
    // new values and those after it stay unchanged.
    instance.answerSubscriber = answerSubscriberProvider.get();
    // Each value comes only from its own provider, so none of these assignments depends on another
    // field set earlier in this method.
    instance.recommendPresenter = recommendPresenterProvider.get();
    instance.answerCommentListSubscriber = answerCommentListSubscriberProvider.get();
    instance.questionAnswerOperSubscriber = questionAnswerOperSubscriberProvider.get();
    instance.questionAnswerOperNotifySubscriber = questionAnswerOperNotifySubscriberProvider.get();
    instance.questionAndAnswerOperSubscriber = questionAndAnswerOperSubscriberProvider.get();
    instance.questionAnswerOperSubscriber2 = questionAnswerOperSubscriber2Provider.get();
    instance.questionAnswerOperPresenter = questionAnswerOperPresenterProvider.get();
    instance.questionAnswerOperReplySubscriber = questionAnswerOperReplySubscriberProvider.get();
    instance.commentAnswerSubscriber = commentAnswerSubscriberProvider.get();
    instance.deleteAnswerCommentPresenter = deleteAnswerCommentPresenterProvider.get();
    instance.deleteAnswerPresenter = deleteAnswerPresenterProvider.get();
    instance.answerListSubscriber = answerListSubscriberProvider.get();
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface; it adds no
   * logic of its own, so the same null assertions apply.
   */
  public static MembersInjector<AnswerDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AnswerSubscriber2> answerSubscriberProvider,
      Provider<RecommendPresenter> recommendPresenterProvider,
      Provider<AnswerCommentListSubscriber> answerCommentListSubscriberProvider,
      Provider<QuestionAnswerOperSubscriber> questionAnswerOperSubscriberProvider,
      Provider<QuestionAnswerOperNotifySubscriber> questionAnswerOperNotifySubscriberProvider,
      Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider,
      Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriber2Provider,
      Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider,
      Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider,
      Provider<CommentAnswerSubscriber> commentAnswerSubscriberProvider,
      Provider<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterProvider,
      Provider<DeleteAnswerPresenter> deleteAnswerPresenterProvider,
      Provider<AnswerListSubscriber> answerListSubscriberProvider) {  
    return new AnswerDetailActivityMembersInjector(
        baseInjector,
        answerSubscriberProvider,
        recommendPresenterProvider,
        answerCommentListSubscriberProvider,
        questionAnswerOperSubscriberProvider,
        questionAnswerOperNotifySubscriberProvider,
        questionAndAnswerOperSubscriberProvider,
        questionAnswerOperSubscriber2Provider,
        questionAnswerOperPresenterProvider,
        questionAnswerOperReplySubscriberProvider,
        commentAnswerSubscriberProvider,
        deleteAnswerCommentPresenterProvider,
        deleteAnswerPresenterProvider,
        answerListSubscriberProvider);
  }
}
