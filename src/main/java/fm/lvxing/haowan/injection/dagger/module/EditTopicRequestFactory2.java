package fm.lvxing.haowan.injection.dagger.module;

import fm.lvxing.haowan.di.ServiceModule;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.api.RemoteApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every call to get() asks the module's createAddTopicRequest again; this class keeps no result.
 */
public final class EditTopicRequestFactory2 implements Factory<RequestBase> {
  private final ServiceModule module;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditTopicRequestFactory2(
      ServiceModule module,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument fails at the first
    // get() call.
    assert module != null;
    this.module = module;
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public RequestBase get() {
    // The three arguments are obtained left to right, once per get() call.
    RequestBase requestBase = module.createAddTopicRequest(remoteApiProvider.get(), threadExecutorProvider.get(), schedulerProvider.get());
    // A null from the module throws here, so get() never returns null.
    if (requestBase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return requestBase;
  }

  public static Factory<RequestBase> create(
      ServiceModule module,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new EditTopicRequestFactory2(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
