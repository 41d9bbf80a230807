package fm.lvxing.haowan.di;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.model.provider.AppRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Calls provideRemoteApi anew on every get(); no result is kept here.
 */
public final class RemoteApiFactory implements Factory<RemoteApi> {
  private final ServiceModule module;

  private final Provider<AppRepositoryImpl> appRepositoryProvider;

  public RemoteApiFactory(
      ServiceModule module,
      Provider<AppRepositoryImpl> appRepositoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null fails at the first get()
    // call.
    assert module != null;
    this.module = module;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override public RemoteApi get() {
    RemoteApi remoteApi = module.provideRemoteApi(appRepositoryProvider.get());
    // A null result throws here, so get() never returns null.
    if (remoteApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return remoteApi;
  }

  public static Factory<RemoteApi> create(
      ServiceModule module,
      Provider<AppRepositoryImpl> appRepositoryProvider) {
    return new RemoteApiFactory(module, appRepositoryProvider);
  }
}
