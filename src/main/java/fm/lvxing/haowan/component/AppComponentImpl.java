/*
 * Builds the application-wide object graph and serves it through the AppComponent methods. The
 * builder supplies a ServiceModule, and the constructor runs initialize once. That method wires
 * Providers and MembersInjectors into fields in dependency order: context, remote API and
 * repository, executor and schedulers first, then per-feature request and subscriber or presenter
 * providers, and last the members injectors the inject methods call. Providers wrapped in
 * ScopedProvider keep one instance per component, so the three getters always return the same
 * objects, while the feature providers are not cached here. After the constructor, the fields are
 * only read.
 */
package fm.lvxing.haowan.component;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.AppMembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.MainThreadSchedulerFactory;
import fm.lvxing.haowan.MainThreadSchedulerProvider;
import fm.lvxing.haowan.di.SchedulerProviderFactory;
import fm.lvxing.haowan.injection.dagger.module.AnswerIdRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.AnswerRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.AudioUploadRequestFactory;
import fm.lvxing.haowan.di.RemoteApiFactory;
import fm.lvxing.haowan.di.ContextFactory;
import fm.lvxing.haowan.injection.dagger.module.EditTopicRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.EditTopicRequestFactory2;
import fm.lvxing.haowan.injection.dagger.module.LoczoneRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.PhotoUploadRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.PublishRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.ResponseRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.ResponseResultRequestFactory;
import fm.lvxing.haowan.injection.dagger.module.ResponseViewRequestFactory;
import fm.lvxing.haowan.di.ServiceModule;
import fm.lvxing.haowan.di.ThreadExecutorFactory;
import fm.lvxing.haowan.injection.dagger.module.TokenUploadRequestFactory;
import fm.lvxing.haowan.presenter.AnswerIdPresenter;
import fm.lvxing.haowan.presenter.AnswerIdPresenterFactory;
import fm.lvxing.haowan.presenter.AnswerSubscriber;
import fm.lvxing.haowan.presenter.AudioUploadPresenter;
import fm.lvxing.haowan.presenter.AudioUploadPresenterFactory;
import fm.lvxing.haowan.presenter.EditTopicSubscriber;
import fm.lvxing.haowan.presenter.EditTopicSubscriber2;
import fm.lvxing.haowan.presenter.EditTopicSubscriberFactory;
import fm.lvxing.haowan.presenter.EditTopicSubscriberFactory2;
import fm.lvxing.haowan.presenter.AnswerSubscriberFactory;
import fm.lvxing.haowan.presenter.LoczoneSubscriber;
import fm.lvxing.haowan.presenter.LoczoneSubscriberFactory;
import fm.lvxing.haowan.presenter.PhotoUploadPresenter;
import fm.lvxing.haowan.presenter.PhotoUploadPresenterFactory;
import fm.lvxing.haowan.presenter.PublishPresenter;
import fm.lvxing.haowan.presenter.PublishPresenterFactory;
import fm.lvxing.haowan.presenter.ResponseResultSubscriber;
import fm.lvxing.haowan.presenter.ResponseResultSubscriberFactory;
import fm.lvxing.haowan.presenter.ResponseSubscriber;
import fm.lvxing.haowan.presenter.ResponseSubscriberFactory;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;
import fm.lvxing.haowan.presenter.ResponseViewSubscriberFactory;
import fm.lvxing.haowan.presenter.TokenUploadSubscriber;
import fm.lvxing.haowan.presenter.TokenUploadSubscriberFactory;
import fm.lvxing.haowan.service.AnswerQuestionService;
import fm.lvxing.haowan.service.AnswerQuestionServiceInjector;
import fm.lvxing.haowan.service.PublishHaowanService;
import fm.lvxing.haowan.service.PublishHaowanServiceMembersInjector;
import fm.lvxing.haowan.ui.CutPhotoActivity;
import fm.lvxing.haowan.ui.CutPhotoActivityMembersInjector;
import fm.lvxing.haowan.ui.EditUserProfileActivity;
import fm.lvxing.haowan.ui.EditUserProfileActivityInjector;
import fm.lvxing.haowan.ui.UserIntroductionActivity;
import fm.lvxing.haowan.ui.UserIntroductionMembersInjector;
import fm.lvxing.model.api.ApiModelFactory;
import fm.lvxing.model.api.RemoteApiImpl;
import fm.lvxing.model.executor.AndroidExecutorFactory;
import fm.lvxing.model.executor.AndroidTaskExecutor;
import fm.lvxing.model.provider.AppRepositoryImpl;
import fm.lvxing.model.provider.ModelFactory;
import javax.inject.Provider;

/**
 * Final with a private constructor, so instances come only from builder().build(). Each instance
 * holds its own ScopedProvider caches, so a second component does not reuse the first one's cached
 * objects.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Scoped root of the data chain. RemoteApiImpl is built from it, AppRepositoryImpl from that,
   * and the RemoteApi handed out is built from the repository.
   */
  private Provider<Context> contextProvider;

  private Provider<RemoteApiImpl> remoteApiImplProvider;

  private Provider<AppRepositoryImpl> appRepositoryProvider;

  /**
   * Scoped. It is passed to every request factory below and returned by getRemoteApi, so requests
   * and outside callers reach one RemoteApi per component.
   */
  private Provider<RemoteApi> remoteApiProvider;

  private Provider<AndroidTaskExecutor> androidTaskExecutorProvider;

  /**
   * Scoped ThreadExecutor built on the AndroidTaskExecutor provider. It goes to every request
   * factory and is returned by getThreadExecutor.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<MainThreadSchedulerProvider> mainThreadSchedulerProvider;

  /**
   * Scoped SchedulerProvider built on the main-thread scheduler provider. Like the executor, it
   * reaches every request factory and getSchedulerProvider.
   */
  private Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Every request provider has the same type, Provider<RequestBase>, so the compiler cannot catch
   * one passed to the wrong factory. Keep each one paired with the subscriber or presenter factory
   * of the same feature name, for example tokenUpload with TokenUploadSubscriberFactory.
   */
  private Provider<RequestBase> tokenUploadRequestProvider;

  private Provider<TokenUploadSubscriber> tokenUploadSubscriberProvider;

  private Provider<RequestBase> photoUploadRequestProvider;

  private Provider<PhotoUploadPresenter> photoUploadPresenterProvider;

  private Provider<RequestBase> responseViewRequestProvider;

  private Provider<ResponseViewSubscriber> responseViewSubscriberProvider;

  /**
   * Built once in initialize and reused by every inject(CutPhotoActivity) call. It is given the
   * token upload, photo upload and response view providers.
   */
  private MembersInjector<CutPhotoActivity> cutPhotoActivityMembersInjector;

  private MembersInjector<EditUserProfileActivity> editUserProfileActivityMembersInjector;

  private MembersInjector<UserIntroductionActivity> userIntroductionActivityMembersInjector;

  private Provider<RequestBase> audioUploadRequestProvider;

  private Provider<AudioUploadPresenter> audioUploadPresenterProvider;

  private Provider<RequestBase> publishRequestProvider;

  private Provider<PublishPresenter> publishPresenterProvider;

  private MembersInjector<PublishHaowanService> publishHaowanServiceMembersInjector;

  private Provider<RequestBase> answerRequestProvider;

  private Provider<AnswerSubscriber> answerSubscriberProvider;

  private Provider<RequestBase> answerIdRequestProvider;

  private Provider<AnswerIdPresenter> answerIdPresenterProvider;

  private Provider<RequestBase> editTopicRequestProvider2;

  private Provider<EditTopicSubscriber2> editTopicSubscriberProvider2;

  private Provider<RequestBase> editTopicRequestProvider;

  private Provider<EditTopicSubscriber> editTopicSubscriberProvider;

  private MembersInjector<AnswerQuestionService> answerQuestionServiceMembersInjector;

  private Provider<RequestBase> responseRequestProvider;

  private Provider<ResponseSubscriber> responseSubscriberProvider;

  private Provider<RequestBase> loczoneRequestProvider;

  private Provider<LoczoneSubscriber> loczoneSubscriberProvider;

  private Provider<RequestBase> responseResultRequestProvider;

  private Provider<ResponseResultSubscriber> responseResultSubscriberProvider;

  /**
   * The only user of the response, loczone and responseResult subscriber providers; injectApp goes
   * through it.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Reached only through AppComponentBuilder.build(), which has already checked the module and
   * passes itself. The assert runs only when assertions are enabled.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Call serviceModule(...) before build(); otherwise build throws IllegalStateException.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * The order of assignments matters. Each factory receives the current value of the fields passed
   * to it, so a provider must be assigned before any later statement passes it on. Moving a line
   * above its inputs would hand null to that factory. A ScopedProvider calls its factory only on
   * its first get(), so this method wires providers rather than using them.
   */
  private void initialize(final AppComponentBuilder builder) {

    this.contextProvider = ScopedProvider.create(ContextFactory.create(builder.applicationModule));

    this.remoteApiImplProvider =
        ScopedProvider.create(ApiModelFactory.provide(contextProvider));

    this.appRepositoryProvider =
        ScopedProvider.create(
            ModelFactory.create(
                remoteApiImplProvider));

    // Last scoped link of the API chain. It depends on appRepositoryProvider, which must already
    // be assigned above.
    this.remoteApiProvider =
        ScopedProvider.create(
            RemoteApiFactory.create(
                builder.applicationModule,
                appRepositoryProvider));

    // The executor and scheduler chains do not depend on the API chain. They only need to be in
    // place before the first request factory, at the token upload step.
    this.androidTaskExecutorProvider =
        ScopedProvider.create(
            AndroidExecutorFactory.getInstance());

    this.threadExecutorProvider =
        ScopedProvider.create(
            ThreadExecutorFactory.create(
                builder.applicationModule,
                androidTaskExecutorProvider));

    this.mainThreadSchedulerProvider =
        ScopedProvider.create(
            MainThreadSchedulerFactory.getProvider());

    this.schedulerProviderProvider =
        ScopedProvider
            .create(
                SchedulerProviderFactory.create(
                    builder.applicationModule,
                    mainThreadSchedulerProvider));

    // Not wrapped in ScopedProvider. A request that obtains a RemoteApi, executor or scheduler
    // provider from the three providers passed here gets the component's single cached instance.
    this.tokenUploadRequestProvider =
        TokenUploadRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    // The noOp members injector sets nothing on the subscriber, so its only wired input is the
    // token upload request provider. Every subscriber and presenter factory below follows this
    // same pattern.
    this.tokenUploadSubscriberProvider =
        TokenUploadSubscriberFactory.create(
            MembersInjectors.<TokenUploadSubscriber>noOp(),
            tokenUploadRequestProvider);

    this.photoUploadRequestProvider =
        PhotoUploadRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.photoUploadPresenterProvider =
        PhotoUploadPresenterFactory
            .create(MembersInjectors.<PhotoUploadPresenter>noOp(),
                photoUploadRequestProvider);

    this.responseViewRequestProvider =
        ResponseViewRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.responseViewSubscriberProvider =
        ResponseViewSubscriberFactory
            .create(MembersInjectors.<ResponseViewSubscriber>noOp(), responseViewRequestProvider);

    this.cutPhotoActivityMembersInjector =
        CutPhotoActivityMembersInjector.create(
            MembersInjectors.noOp(), tokenUploadSubscriberProvider, photoUploadPresenterProvider,
            responseViewSubscriberProvider);

    // The profile and introduction activities both receive the same unscoped responseViewSubscriberProvider.
    this.editUserProfileActivityMembersInjector =
        EditUserProfileActivityInjector.create(
            MembersInjectors.noOp(), responseViewSubscriberProvider);

    this.userIntroductionActivityMembersInjector =
        UserIntroductionMembersInjector.create(
            MembersInjectors.noOp(), responseViewSubscriberProvider);

    // The audio upload and publish chains are used only by PublishHaowanService, which also reuses
    // the token and photo upload providers from the activity section.
    this.audioUploadRequestProvider =
        AudioUploadRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.audioUploadPresenterProvider =
        AudioUploadPresenterFactory
            .create(MembersInjectors.<AudioUploadPresenter>noOp(),
                audioUploadRequestProvider);

    this.publishRequestProvider =
        PublishRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.publishPresenterProvider =
        PublishPresenterFactory
            .create(MembersInjectors.<PublishPresenter>noOp(),
                publishRequestProvider);

    // The publish service shares tokenUploadSubscriberProvider and photoUploadPresenterProvider with CutPhotoActivity. Because
    // these are unscoped, sharing the provider does not mean sharing an instance.
    this.publishHaowanServiceMembersInjector =
        PublishHaowanServiceMembersInjector.create(
            MembersInjectors
                .noOp(), tokenUploadSubscriberProvider, photoUploadPresenterProvider, audioUploadPresenterProvider,
            publishPresenterProvider);

    // The answer, answerId and both edit topic chains feed only AnswerQuestionService.
    this.answerRequestProvider =
        AnswerRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    // AnswerSubscriberFactory yields AnswerSubscriber instances for this service.
    this.answerSubscriberProvider =
        AnswerSubscriberFactory.create(
            MembersInjectors.<AnswerSubscriber>noOp(),
            answerRequestProvider);

    this.answerIdRequestProvider =
        AnswerIdRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.answerIdPresenterProvider =
        AnswerIdPresenterFactory
            .create(MembersInjectors.<AnswerIdPresenter>noOp(),
                answerIdRequestProvider);

    // EditTopicRequestFactory2 and EditTopicRequestFactory form two separate chains with separate
    // request providers. AnswerQuestionServiceInjector receives the 2 subscriber provider before
    // the plain one.
    this.editTopicRequestProvider2 =
        EditTopicRequestFactory2.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.editTopicSubscriberProvider2 =
        EditTopicSubscriberFactory2
            .create(MembersInjectors.<EditTopicSubscriber2>noOp(),
                editTopicRequestProvider2);

    this.editTopicRequestProvider =
        EditTopicRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.editTopicSubscriberProvider =
        EditTopicSubscriberFactory
            .create(MembersInjectors.<EditTopicSubscriber>noOp(),
                editTopicRequestProvider);

    // Six providers. The token and photo upload ones are the same provider objects that
    // CutPhotoActivity and PublishHaowanService receive.
    this.answerQuestionServiceMembersInjector =
        AnswerQuestionServiceInjector.create(
            MembersInjectors
                .noOp(), tokenUploadSubscriberProvider, photoUploadPresenterProvider, answerSubscriberProvider,
            answerIdPresenterProvider,
            editTopicSubscriberProvider2, editTopicSubscriberProvider);

    // These chains come last because only appMembersInjector, the final assignment, needs them.
    this.responseRequestProvider =
        ResponseRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.responseSubscriberProvider =
        ResponseSubscriberFactory.create(
            MembersInjectors.<ResponseSubscriber>noOp(),
            responseRequestProvider);

    this.loczoneRequestProvider =
        LoczoneRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.loczoneSubscriberProvider =
        LoczoneSubscriberFactory.create(
            MembersInjectors.<LoczoneSubscriber>noOp(),
            loczoneRequestProvider);

    this.responseResultRequestProvider =
        ResponseResultRequestFactory.create(
            builder.applicationModule,
            remoteApiProvider,
            threadExecutorProvider,
            schedulerProviderProvider);

    this.responseResultSubscriberProvider =
        ResponseResultSubscriberFactory.create(
            MembersInjectors.<ResponseResultSubscriber>noOp(),
            responseResultRequestProvider);

    this.appMembersInjector =
        AppMembersInjector
            .create(MembersInjectors.noOp(), responseSubscriberProvider,
                loczoneSubscriberProvider,
                responseResultSubscriberProvider);
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
  }

  @Override
  public void inject(CutPhotoActivity cutPhotoActivity) {
    cutPhotoActivityMembersInjector.injectMembers(cutPhotoActivity);
  }

  @Override
  public void inject(EditUserProfileActivity editUserProfileActivity) {
    editUserProfileActivityMembersInjector.injectMembers(editUserProfileActivity);
  }

  @Override
  public void inject(UserIntroductionActivity userIntroductionActivity) {
    userIntroductionActivityMembersInjector.injectMembers(userIntroductionActivity);
  }

  @Override
  public void injectFragment(Fragment fragment) {
    MembersInjectors.<Fragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(PublishHaowanService publishHaowanService) {
    publishHaowanServiceMembersInjector.injectMembers(publishHaowanService);
  }

  @Override
  public void inject(AnswerQuestionService answerQuestionService) {
    answerQuestionServiceMembersInjector.injectMembers(answerQuestionService);
  }

  @Override
  public void injectApp(App app) {
    // Sets the App's response, loczone and responseResult subscribers through appMembersInjector.
    appMembersInjector.injectMembers(app);
  }

  @Override
  public ThreadExecutor getThreadExecutor() {
    return threadExecutorProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return schedulerProviderProvider.get();
  }

  @Override
  public RemoteApi getRemoteApi() {
    return remoteApiProvider.get();
  }

  /**
   * Collects the one required ServiceModule. build() can be called more than once, and each call
   * creates an independent component with its own scoped instances over the same module.
   */
  public static final class AppComponentBuilder {
    private ServiceModule applicationModule;

    private AppComponentBuilder() {
    }

    public AppComponent build() {
      // Every module-based factory in initialize takes this module, so a builder without one is
      // stopped here.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Rejects null at once with a NullPointerException naming the parameter, so the failure points
     * here rather than at build. A second call replaces the earlier module.
     */
    public AppComponentBuilder serviceModule(ServiceModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
