package fm.lvxing.haowan.di;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.model.provider.AppRepositoryImpl;

/**
 * Calls provideRemoteApi anew on every a(); no result is kept here.
 */
public final class ConfigSourceFactory implements a.a.a_2<RemoteApi> {
  private final ServiceModule module;

  private final b.a.a_2<AppRepositoryImpl> localDataSourceProvider;

  public ConfigSourceFactory(
      ServiceModule module,
      b.a.a_2<AppRepositoryImpl> localDataSourceProvider) {
    // These asserts run only with assertions enabled; otherwise a null fails at the first a()
    // call.
    assert module != null;
    this.module = module;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override public RemoteApi a() {
    RemoteApi remoteApi = module.provideRemoteApi(localDataSourceProvider.a());
    // A null result throws here, so a() never returns null.
    if (remoteApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return remoteApi;
  }

  public static a.a.a_2<RemoteApi> create(
      ServiceModule module,
      b.a.a_2<AppRepositoryImpl> localDataSourceProvider) {
    return new ConfigSourceFactory(module, localDataSourceProvider);
  }
}
