/*
 * Builds a RequestBase for the dependency-injection graph by calling
 * ProviderModule.newSearchHaowanLocationsRequest with a RemoteApi, a ThreadExecutor and a
 * SchedulerProvider taken from injected providers. The module and the providers are fixed at
 * construction, and each get() or provide() call builds a new request from them.
 */
package fm.lvxing.haowan.internal.di.module;

import fm.lvxing.haowan.di.ProviderModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;

public final class NearByPresenterRequestFactory implements Factory {
  private final ProviderModule module;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Returns Object because the class implements the raw Factory type; it forwards to provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public NearByPresenterRequestFactory(ProviderModule module, Provider<RemoteApi> remoteApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> schedulerProvider) {  
    // These asserts are checked only with assertions enabled; otherwise a null argument is stored
    // and fails at the first provide() call.
    assert module != null;
    this.module = module;
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public RequestBase provide() {
    // Arguments are evaluated left to right, so a provider that throws stops both the providers
    // after it and the module call.
    RequestBase requestBase = module.newSearchHaowanLocationsRequest(remoteApiProvider.get(), threadExecutorProvider.get(), schedulerProvider.get());
    if (requestBase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return requestBase;
  }

  /**
   * Each get() on the returned factory repeats the newSearchHaowanLocationsRequest call.
   */
  public static Factory<RequestBase> create(ProviderModule module, Provider<RemoteApi> remoteApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> schedulerProvider) {  
    return new NearByPresenterRequestFactory(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
