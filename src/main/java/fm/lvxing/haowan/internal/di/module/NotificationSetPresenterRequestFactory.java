package fm.lvxing.haowan.internal.di.module;

import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationSetPresenterRequestFactory implements Factory<RequestBase> {
  private final ActivityTaskFactory module;

  private final Provider<RemoteApi> firstProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public NotificationSetPresenterRequestFactory(
      ActivityTaskFactory module,
      Provider<RemoteApi> firstProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails on the first provideRequest call.
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public RequestBase get() {
    return provideRequest();
  }

  public RequestBase provideRequest() {
    // Every call invokes firstProvider.get(), secondProvider.get() and thirdProvider.get(), left to
    // right, then createFetchNotificationSettingsRequest; nothing is cached.
    RequestBase provided =
        module.createFetchNotificationSettingsRequest(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    // A null from createFetchNotificationSettingsRequest becomes a NullPointerException, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestBase> create(
      ActivityTaskFactory module,
      Provider<RemoteApi> firstProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    return new NotificationSetPresenterRequestFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
