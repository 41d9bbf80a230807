package fm.lvxing.haowan.di;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.haowan.MainThreadSchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Calls provideSchedulerProvider anew on every get(); no result is kept here.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ServiceModule module;

  private final Provider<MainThreadSchedulerProvider> mainThreadSchedulerProvider;

  public SchedulerProviderFactory(
      ServiceModule module,
      Provider<MainThreadSchedulerProvider> mainThreadSchedulerProvider) {
    // These asserts run only with assertions enabled; otherwise a null fails at the first get()
    // call.
    assert module != null;
    this.module = module;
    assert mainThreadSchedulerProvider != null;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override public SchedulerProvider get() {
    SchedulerProvider schedulerProvider = module.provideSchedulerProvider(mainThreadSchedulerProvider.get());
    // A null result throws here, so get() never returns null.
    if (schedulerProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return schedulerProvider;
  }

  public static Factory<SchedulerProvider> create(
      ServiceModule module,
      Provider<MainThreadSchedulerProvider> mainThreadSchedulerProvider) {
    return new SchedulerProviderFactory(module, mainThreadSchedulerProvider);
  }
}
