/*
 * Supplies a RequestBase to the dependency-injection graph by calling
 * ActivityTaskFactory.createListUserToGoRequest with a RemoteApi, a ThreadExecutor and a
 * SchedulerProvider, each taken from its own injected provider. The module and the three providers
 * are set once, through create() or the constructor. get() forwards to provideRequest(), which
 * makes the module call and turns a null result into an exception, so the two entry points cannot
 * differ.
 */
package fm.lvxing.haowan.internal.di.module;

import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HaowanFeedPresenterRequestFactory implements Factory<RequestBase> {
  private final ActivityTaskFactory module;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HaowanFeedPresenterRequestFactory(
      ActivityTaskFactory module,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts fire only with assertions enabled; with them off, a null argument is accepted
    // and later fails as a NullPointerException in provideRequest().
    assert module != null;
    this.module = module;
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Forwards to provideRequest(), so every get() makes its own createListUserToGoRequest call.
   */
  @Override
  public RequestBase get() {
    return provideRequest();
  }

  public RequestBase provideRequest() {
    // Every call invokes remoteApiProvider.get(), threadExecutorProvider.get() and schedulerProvider.get(), left to
    // right, then createListUserToGoRequest; nothing is cached.
    RequestBase provided =
        module.createListUserToGoRequest(remoteApiProvider.get(), threadExecutorProvider.get(), schedulerProvider.get());
    // A null from createListUserToGoRequest becomes a NullPointerException, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Gives the same object as the constructor, typed as the Factory<RequestBase> interface.
   */
  public static Factory<RequestBase> create(
      ActivityTaskFactory module,
      Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HaowanFeedPresenterRequestFactory(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
