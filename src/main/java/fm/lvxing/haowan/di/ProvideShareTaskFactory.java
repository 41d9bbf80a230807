/*
 * Provides RequestBase objects for share work by calling ActivityTaskFactory.createShareTask with
 * the current RemoteApi, ThreadExecutor and SchedulerProvider values. The Factory get method
 * forwards to provideRequest, and static create constructs instances. The module and providers are
 * held from construction onward and shared by every call.
 */
package fm.lvxing.haowan.di;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideShareTaskFactory implements Factory<RequestBase> {
  private final ActivityTaskFactory module;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProvideShareTaskFactory(
      ActivityTaskFactory module,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Checked only with assertions enabled. Without them, a null argument is stored and produces a
    // NullPointerException on the first get.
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
  public RequestBase get() {
    return provideRequest();
  }

  public RequestBase provideRequest() {
    // Every call invokes remoteApiProvider.get(), threadExecutorProvider.get() and schedulerProvider.get(), left to
    // right, then createShareTask; nothing is cached.
    RequestBase provided =
        module.createShareTask(remoteApiProvider.get(), threadExecutorProvider.get(), schedulerProvider.get());
    // A null module result ends here with an exception, so get never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestBase> create(
      ActivityTaskFactory module,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Equivalent to the constructor, with the result typed as Factory<RequestBase>.
    return new ProvideShareTaskFactory(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
