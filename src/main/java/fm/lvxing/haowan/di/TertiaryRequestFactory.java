package fm.lvxing.haowan.di;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.api.RemoteApi;

/**
 * Every call to a() asks the module's provideTertiaryRequest again; this class keeps no result.
 */
public final class TertiaryRequestFactory implements a.a.a_2<RequestBase> {
  private final ServiceModule module;

  private final b.a.a_2<RemoteApi> remoteApiProvider;

  private final b.a.a_2<ThreadExecutor> threadExecutorProvider;

  private final b.a.a_2<SchedulerProvider> schedulerProvider;

  public TertiaryRequestFactory(
      ServiceModule module,
      b.a.a_2<RemoteApi> remoteApiProvider,
      b.a.a_2<ThreadExecutor> threadExecutorProvider,
      b.a.a_2<SchedulerProvider> schedulerProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument fails at the first
    // a() call.
    assert module != null;
    this.module = module;
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public RequestBase a() {
    // The three arguments are obtained left to right, once per a() call.
    RequestBase requestBase = module.provideTertiaryRequest(remoteApiProvider.a(), threadExecutorProvider.a(), schedulerProvider.a());
    // A null from the module throws here, so a() never returns null.
    if (requestBase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return requestBase;
  }

  public static a.a.a_2<RequestBase> create(
      ServiceModule module,
      b.a.a_2<RemoteApi> remoteApiProvider,
      b.a.a_2<ThreadExecutor> threadExecutorProvider,
      b.a.a_2<SchedulerProvider> schedulerProvider) {
    return new TertiaryRequestFactory(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
