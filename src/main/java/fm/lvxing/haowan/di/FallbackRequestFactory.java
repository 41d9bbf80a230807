package fm.lvxing.haowan.di;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.api.RemoteApi;

/**
 * Every call to a() asks the module's provideFallbackRequest again; this class keeps no result.
 */
public final class FallbackRequestFactory implements a.a.a_2<RequestBase> {
  private final ServiceModule module;

  private final b.a.a_2<RemoteApi> configSourceProvider;

  private final b.a.a_2<ThreadExecutor> sessionStoreProvider;

  private final b.a.a_2<SchedulerProvider> accountRepositoryProvider;

  public FallbackRequestFactory(
      ServiceModule module,
      b.a.a_2<RemoteApi> configSourceProvider,
      b.a.a_2<ThreadExecutor> sessionStoreProvider,
      b.a.a_2<SchedulerProvider> accountRepositoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument fails at the first
    // a() call.
    assert module != null;
    this.module = module;
    assert configSourceProvider != null;
    this.configSourceProvider = configSourceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override public RequestBase a() {
    // The three arguments are obtained left to right, once per a() call.
    RequestBase requestBase = module.provideFallbackRequest(configSourceProvider.a(), sessionStoreProvider.a(), accountRepositoryProvider.a());
    // A null from the module throws here, so a() never returns null.
    if (requestBase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return requestBase;
  }

  public static a.a.a_2<RequestBase> create(
      ServiceModule module,
      b.a.a_2<RemoteApi> configSourceProvider,
      b.a.a_2<ThreadExecutor> sessionStoreProvider,
      b.a.a_2<SchedulerProvider> accountRepositoryProvider) {
    return new FallbackRequestFactory(module, configSourceProvider, sessionStoreProvider, accountRepositoryProvider);
  }
}
