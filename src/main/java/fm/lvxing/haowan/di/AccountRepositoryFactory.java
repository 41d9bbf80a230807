package fm.lvxing.haowan.di;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.haowan.MainThreadSchedulerProvider;

/**
 * Calls provideSchedulerProvider anew on every a(); no result is kept here.
 */
public final class AccountRepositoryFactory implements a.a.a_2<SchedulerProvider> {
  private final ServiceModule module;

  private final b.a.a_2<MainThreadSchedulerProvider> requestRunnerProvider;

  public AccountRepositoryFactory(
      ServiceModule module,
      b.a.a_2<MainThreadSchedulerProvider> requestRunnerProvider) {
    // These asserts run only with assertions enabled; otherwise a null fails at the first a()
    // call.
    assert module != null;
    this.module = module;
    assert requestRunnerProvider != null;
    this.requestRunnerProvider = requestRunnerProvider;
  }

  @Override public SchedulerProvider a() {
    SchedulerProvider schedulerProvider = module.provideSchedulerProvider(requestRunnerProvider.a());
    // A null result throws here, so a() never returns null.
    if (schedulerProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return schedulerProvider;
  }

  public static a.a.a_2<SchedulerProvider> create(
      ServiceModule module,
      b.a.a_2<MainThreadSchedulerProvider> requestRunnerProvider) {
    return new AccountRepositoryFactory(module, requestRunnerProvider);
  }
}
