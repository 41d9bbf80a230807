package fm.lvxing.haowan.di;

import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.model.executor.AndroidTaskExecutor;

/**
 * Calls provideThreadExecutor anew on every a(); no result is kept here.
 */
public final class SessionStoreFactory implements a.a.a_2<ThreadExecutor> {
  private final ServiceModule module;

  private final b.a.a_2<AndroidTaskExecutor> remoteDataSourceProvider;

  public SessionStoreFactory(
      ServiceModule module,
      b.a.a_2<AndroidTaskExecutor> remoteDataSourceProvider) {
    // These asserts run only with assertions enabled; otherwise a null fails at the first a()
    // call.
    assert module != null;
    this.module = module;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override public ThreadExecutor a() {
    ThreadExecutor threadExecutor = module.provideThreadExecutor(remoteDataSourceProvider.a());
    // A null result throws here, so a() never returns null.
    if (threadExecutor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return threadExecutor;
  }

  public static a.a.a_2<ThreadExecutor> create(
      ServiceModule module,
      b.a.a_2<AndroidTaskExecutor> remoteDataSourceProvider) {
    return new SessionStoreFactory(module, remoteDataSourceProvider);
  }
}
