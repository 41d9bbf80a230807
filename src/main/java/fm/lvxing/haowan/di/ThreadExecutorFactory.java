package fm.lvxing.haowan.di;

import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.model.executor.AndroidTaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Calls provideThreadExecutor anew on every get(); no result is kept here.
 */
public final class ThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ServiceModule module;

  private final Provider<AndroidTaskExecutor> androidTaskExecutorProvider;

  public ThreadExecutorFactory(
      ServiceModule module,
      Provider<AndroidTaskExecutor> androidTaskExecutorProvider) {
    // These asserts run only with assertions enabled; otherwise a null fails at the first get()
    // call.
    assert module != null;
    this.module = module;
    assert androidTaskExecutorProvider != null;
    this.androidTaskExecutorProvider = androidTaskExecutorProvider;
  }

  @Override public ThreadExecutor get() {
    ThreadExecutor threadExecutor = module.provideThreadExecutor(androidTaskExecutorProvider.get());
    // A null result throws here, so get() never returns null.
    if (threadExecutor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return threadExecutor;
  }

  public static Factory<ThreadExecutor> create(
      ServiceModule module,
      Provider<AndroidTaskExecutor> androidTaskExecutorProvider) {
    return new ThreadExecutorFactory(module, androidTaskExecutorProvider);
  }
}
