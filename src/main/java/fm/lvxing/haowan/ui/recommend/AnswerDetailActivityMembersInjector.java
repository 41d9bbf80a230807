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

public final class AnswerDetailActivityMembersInjector implements a.a_2<AnswerDetailActivity> {
  private final a.a_2<BaseActivity> baseInjector;
  private final b.a.a_2<AnswerSubscriber2> apiClientProvider;
  private final b.a.a_2<RecommendPresenter> imageLoaderProvider;
  private final b.a.a_2<AnswerCommentListSubscriber> cacheManagerProvider;
  private final b.a.a_2<QuestionAnswerOperSubscriber> preferenceStoreProvider;
  private final b.a.a_2<QuestionAnswerOperNotifySubscriber> answerRepositoryProvider;
  private final b.a.a_2<QuestionAndAnswerOperSubscriber> accountManagerProvider;
  private final b.a.a_2<QuestionAnswerOperSubscriber2> eventBusProvider;
  private final b.a.a_2<QuestionAnswerOperPresenter> questionRepositoryProvider;
  private final b.a.a_2<QuestionAnswerOperReplySubscriber> profileStoreProvider;
  private final b.a.a_2<CommentAnswerSubscriber> draftStoreProvider;
  private final b.a.a_2<DeleteAnswerCommentPresenter> locationManagerProvider;
  private final b.a.a_2<DeleteAnswerPresenter> shareHelperProvider;
  private final b.a.a_2<AnswerListSubscriber> analyticsTrackerProvider;

  public AnswerDetailActivityMembersInjector(
      a.a_2<BaseActivity> baseInjector,
      b.a.a_2<AnswerSubscriber2> apiClientProvider,
      b.a.a_2<RecommendPresenter> imageLoaderProvider,
      b.a.a_2<AnswerCommentListSubscriber> cacheManagerProvider,
      b.a.a_2<QuestionAnswerOperSubscriber> preferenceStoreProvider,
      b.a.a_2<QuestionAnswerOperNotifySubscriber> answerRepositoryProvider,
      b.a.a_2<QuestionAndAnswerOperSubscriber> accountManagerProvider,
      b.a.a_2<QuestionAnswerOperSubscriber2> eventBusProvider,
      b.a.a_2<QuestionAnswerOperPresenter> questionRepositoryProvider,
      b.a.a_2<QuestionAnswerOperReplySubscriber> profileStoreProvider,
      b.a.a_2<CommentAnswerSubscriber> draftStoreProvider,
      b.a.a_2<DeleteAnswerCommentPresenter> locationManagerProvider,
      b.a.a_2<DeleteAnswerPresenter> shareHelperProvider,
      b.a.a_2<AnswerListSubscriber> analyticsTrackerProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert answerRepositoryProvider != null;
    this.answerRepositoryProvider = answerRepositoryProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
    assert draftStoreProvider != null;
    this.draftStoreProvider = draftStoreProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void a(AnswerDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.answerSubscriber = apiClientProvider.a();
    instance.recommendPresenter = imageLoaderProvider.a();
    instance.answerCommentListSubscriber = cacheManagerProvider.a();
    instance.questionAnswerOperSubscriber = preferenceStoreProvider.a();
    instance.questionAnswerOperNotifySubscriber = answerRepositoryProvider.a();
    instance.questionAndAnswerOperSubscriber = accountManagerProvider.a();
    instance.questionAnswerOperSubscriber2 = eventBusProvider.a();
    instance.questionAnswerOperPresenter = questionRepositoryProvider.a();
    instance.questionAnswerOperReplySubscriber = profileStoreProvider.a();
    instance.commentAnswerSubscriber = draftStoreProvider.a();
    instance.deleteAnswerCommentPresenter = locationManagerProvider.a();
    instance.deleteAnswerPresenter = shareHelperProvider.a();
    instance.answerListSubscriber = analyticsTrackerProvider.a();
  }

  public static a.a_2<AnswerDetailActivity> create(
      a.a_2<BaseActivity> baseInjector,
      b.a.a_2<AnswerSubscriber2> apiClientProvider,
      b.a.a_2<RecommendPresenter> imageLoaderProvider,
      b.a.a_2<AnswerCommentListSubscriber> cacheManagerProvider,
      b.a.a_2<QuestionAnswerOperSubscriber> preferenceStoreProvider,
      b.a.a_2<QuestionAnswerOperNotifySubscriber> answerRepositoryProvider,
      b.a.a_2<QuestionAndAnswerOperSubscriber> accountManagerProvider,
      b.a.a_2<QuestionAnswerOperSubscriber2> eventBusProvider,
      b.a.a_2<QuestionAnswerOperPresenter> questionRepositoryProvider,
      b.a.a_2<QuestionAnswerOperReplySubscriber> profileStoreProvider,
      b.a.a_2<CommentAnswerSubscriber> draftStoreProvider,
      b.a.a_2<DeleteAnswerCommentPresenter> locationManagerProvider,
      b.a.a_2<DeleteAnswerPresenter> shareHelperProvider,
      b.a.a_2<AnswerListSubscriber> analyticsTrackerProvider) {  
    return new AnswerDetailActivityMembersInjector(
        baseInjector,
        apiClientProvider,
        imageLoaderProvider,
        cacheManagerProvider,
        preferenceStoreProvider,
        answerRepositoryProvider,
        accountManagerProvider,
        eventBusProvider,
        questionRepositoryProvider,
        profileStoreProvider,
        draftStoreProvider,
        locationManagerProvider,
        shareHelperProvider,
        analyticsTrackerProvider);
  }
}
