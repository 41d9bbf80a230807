/*
 * Dagger factory that builds an AppRepositoryImpl around whatever RemoteApiImpl the injected
 * provider returns; nothing is cached, so each get() yields a new instance.
 */
package fm.lvxing.model.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import fm.lvxing.model.api.RemoteApiImpl;

public final class ModelFactory implements Factory<AppRepositoryImpl> {
  private final Provider<RemoteApiImpl> provider;

  @Override
  public AppRepositoryImpl get() {
    return createModel();
  }

  public ModelFactory(Provider<RemoteApiImpl> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public AppRepositoryImpl createModel() {
    return new AppRepositoryImpl(provider.get());
  }

  public static Factory<AppRepositoryImpl> create(Provider<RemoteApiImpl> provider) {
    return new ModelFactory(provider);
  }
}
