package fm.lvxing.haowan.di;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;

public final class ProvideTopicTaskFactory implements a.a.a_2<RequestBase> {
  private final ActivityTaskFactory module;

  private final b.a.a_2<RemoteApi> remoteApiProvider;

  private final b.a.a_2<ThreadExecutor> threadExecutorProvider;

  private final b.a.a_2<SchedulerProvider> schedulerProvider;

  public ProvideTopicTaskFactory(
      ActivityTaskFactory module,
      b.a.a_2<RemoteApi> remoteApiProvider,
      b.a.a_2<ThreadExecutor> threadExecutorProvider,
      b.a.a_2<SchedulerProvider> schedulerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails on the first provideRequest call.
    assert module != null;
    this.module = module;
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RequestBase a() {
    return provideRequest();
  }

  public RequestBase provideRequest() {
    // Every call invokes remoteApiProvider.a(), threadExecutorProvider.a() and schedulerProvider.a(), left to
    // right, then createTopicTask; nothing is cached.
    RequestBase provided =
        module.createTopicTask(remoteApiProvider.a(), threadExecutorProvider.a(), schedulerProvider.a());
    // A null from createTopicTask becomes a NullPointerException, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a.a.a_2<RequestBase> create(
      ActivityTaskFactory module,
      b.a.a_2<RemoteApi> remoteApiProvider,
      b.a.a_2<ThreadExecutor> threadExecutorProvider,
      b.a.a_2<SchedulerProvider> schedulerProvider) {
    return new ProvideTopicTaskFactory(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
