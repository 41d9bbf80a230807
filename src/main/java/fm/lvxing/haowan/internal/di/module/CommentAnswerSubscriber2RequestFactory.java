/*
 * Turns the module's createBookmarkAnswerRequest into a Factory of RequestBase: get() draws a
 * RemoteApi, ThreadExecutor and SchedulerProvider from injected providers, passes them to the
 * module, and returns the non-null result. The instance is unchanged after construction and caches
 * nothing.
 */
package fm.lvxing.haowan.internal.di.module;

import dagger.internal.Factory;
import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import javax.inject.Provider;

public final class CommentAnswerSubscriber2RequestFactory implements Factory<RequestBase> {
  private final ActivityTaskFactory module;
  private final Provider<RemoteApi> remoteApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public CommentAnswerSubscriber2RequestFactory(ActivityTaskFactory module, Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Assertions must be enabled for these checks to fire; without them a null surfaces as a
    // NullPointerException once get() runs.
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
    // If a provider throws while its argument is evaluated, the module method is not called and
    // the exception propagates out of get().
    RequestBase provided = module.createBookmarkAnswerRequest(remoteApiProvider.get(), threadExecutorProvider.get(), schedulerProvider.get());
    // The null guard means callers may rely on a non-null return.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestBase> create(ActivityTaskFactory module, Provider<RemoteApi> remoteApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CommentAnswerSubscriber2RequestFactory(module, remoteApiProvider, threadExecutorProvider, schedulerProvider);
  }
}
