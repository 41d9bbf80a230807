package fm.lvxing.haowan.injection.dagger.module;

import fm.lvxing.haowan.di.ServiceModule;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.api.RemoteApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every call to get() asks the module's createUploadPhotoRequest again; this class keeps no result.
 */
public final class PhotoUploadRequestFactory implements Factory<RequestBase> {
  private final ServiceModule module;

  private final Provider<RemoteApi> configSourceProvider;

  private final Provider<ThreadExecutor> sessionStoreProvider;

  private final Provider<SchedulerProvider> accountRepositoryProvider;

  public PhotoUploadRequestFactory(
      ServiceModule module,
      Provider<RemoteApi> configSourceProvider,
      Provider<ThreadExecutor> sessionStoreProvider,
      Provider<SchedulerProvider> accountRepositoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument fails at the first
    // get() call.
    assert module != null;
    this.module = module;
    assert configSourceProvider != null;
    this.configSourceProvider = configSourceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override public RequestBase get() {
    // The three arguments are obtained left to right, once per get() call.
    RequestBase requestBase = module.createUploadPhotoRequest(configSourceProvider.get(), sessionStoreProvider.get(), accountRepositoryProvider.get());
    // A null from the module throws here, so get() never returns null.
    if (requestBase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return requestBase;
  }

  public static Factory<RequestBase> create(
      ServiceModule module,
      Provider<RemoteApi> configSourceProvider,
      Provider<ThreadExecutor> sessionStoreProvider,
      Provider<SchedulerProvider> accountRepositoryProvider) {
    return new PhotoUploadRequestFactory(module, configSourceProvider, sessionStoreProvider, accountRepositoryProvider);
  }
}
