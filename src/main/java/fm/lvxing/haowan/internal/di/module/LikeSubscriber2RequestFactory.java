package fm.lvxing.haowan.internal.di.module;

import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.api.RemoteApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every call to get() asks the ActivityTaskFactory's createUnlikeItemRequest again; this class keeps no
 * result.
 */
public final class LikeSubscriber2RequestFactory implements Factory<RequestBase> {
  private final ActivityTaskFactory module;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LikeSubscriber2RequestFactory(
      ActivityTaskFactory module,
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
    RequestBase requestBase = module.createUnlikeItemRequest(remoteApiProvider.get(), threadExecutorProvider.get(), schedulerProvider.get());
    // A null from the module throws here, so get() never returns null.
    if (requestBase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return requestBase;
  }

  public static Factory<RequestBase> create(
      ActivityTaskFactory module,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LikeSubscriber2RequestFactory(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
