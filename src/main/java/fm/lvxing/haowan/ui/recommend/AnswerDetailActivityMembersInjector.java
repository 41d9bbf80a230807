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

public final class AnswerDetailActivityMembersInjector implements MembersInjector<AnswerDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AnswerSubscriber2> apiClientProvider;
  private final Provider<RecommendPresenter> imageLoaderProvider;
  private final Provider<AnswerCommentListSubscriber> cacheManagerProvider;
  private final Provider<QuestionAnswerOperSubscriber> preferenceStoreProvider;
  private final Provider<QuestionAnswerOperNotifySubscriber> answerRepositoryProvider;
  private final Provider<QuestionAndAnswerOperSubscriber> accountManagerProvider;
  private final Provider<QuestionAnswerOperSubscriber2> eventBusProvider;
  private final Provider<QuestionAnswerOperPresenter> questionRepositoryProvider;
  private final Provider<QuestionAnswerOperReplySubscriber> profileStoreProvider;
  private final Provider<CommentAnswerSubscriber> draftStoreProvider;
  private final Provider<DeleteAnswerCommentPresenter> locationManagerProvider;
  private final Provider<DeleteAnswerPresenter> shareHelperProvider;
  private final Provider<AnswerListSubscriber> analyticsTrackerProvider;

  public AnswerDetailActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AnswerSubscriber2> apiClientProvider,
      Provider<RecommendPresenter> imageLoaderProvider,
      Provider<AnswerCommentListSubscriber> cacheManagerProvider,
      Provider<QuestionAnswerOperSubscriber> preferenceStoreProvider,
      Provider<QuestionAnswerOperNotifySubscriber> answerRepositoryProvider,
      Provider<QuestionAndAnswerOperSubscriber> accountManagerProvider,
      Provider<QuestionAnswerOperSubscriber2> eventBusProvider,
      Provider<QuestionAnswerOperPresenter> questionRepositoryProvider,
      Provider<QuestionAnswerOperReplySubscriber> profileStoreProvider,
      Provider<CommentAnswerSubscriber> draftStoreProvider,
      Provider<DeleteAnswerCommentPresenter> locationManagerProvider,
      Provider<DeleteAnswerPresenter> shareHelperProvider,
      Provider<AnswerListSubscriber> analyticsTrackerProvider) {  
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
  public void injectMembers(AnswerDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.answerSubscriber = apiClientProvider.get();
    instance.recommendPresenter = imageLoaderProvider.get();
    instance.answerCommentListSubscriber = cacheManagerProvider.get();
    instance.questionAnswerOperSubscriber = preferenceStoreProvider.get();
    instance.questionAnswerOperNotifySubscriber = answerRepositoryProvider.get();
    instance.questionAndAnswerOperSubscriber = accountManagerProvider.get();
    instance.questionAnswerOperSubscriber2 = eventBusProvider.get();
    instance.questionAnswerOperPresenter = questionRepositoryProvider.get();
    instance.questionAnswerOperReplySubscriber = profileStoreProvider.get();
    instance.commentAnswerSubscriber = draftStoreProvider.get();
    instance.deleteAnswerCommentPresenter = locationManagerProvider.get();
    instance.deleteAnswerPresenter = shareHelperProvider.get();
    instance.answerListSubscriber = analyticsTrackerProvider.get();
  }

  public static MembersInjector<AnswerDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AnswerSubscriber2> apiClientProvider,
      Provider<RecommendPresenter> imageLoaderProvider,
      Provider<AnswerCommentListSubscriber> cacheManagerProvider,
      Provider<QuestionAnswerOperSubscriber> preferenceStoreProvider,
      Provider<QuestionAnswerOperNotifySubscriber> answerRepositoryProvider,
      Provider<QuestionAndAnswerOperSubscriber> accountManagerProvider,
      Provider<QuestionAnswerOperSubscriber2> eventBusProvider,
      Provider<QuestionAnswerOperPresenter> questionRepositoryProvider,
      Provider<QuestionAnswerOperReplySubscriber> profileStoreProvider,
      Provider<CommentAnswerSubscriber> draftStoreProvider,
      Provider<DeleteAnswerCommentPresenter> locationManagerProvider,
      Provider<DeleteAnswerPresenter> shareHelperProvider,
      Provider<AnswerListSubscriber> analyticsTrackerProvider) {  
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
