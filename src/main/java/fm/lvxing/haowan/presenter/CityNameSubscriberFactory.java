package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Builds CityNameSubscriber from a provided presenter, then injects members, so injected fields
 * appear only after construction.
 */
public final class CityNameSubscriberFactory implements Factory<CityNameSubscriber> {
  private final MembersInjector<CityNameSubscriber> cityNameSubscriberMembersInjector;
  private final Provider<RequestBase> presenterProvider;

  public CityNameSubscriberFactory(
      MembersInjector<CityNameSubscriber> cityNameSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    // Effective only when assertions are enabled. Otherwise null dependencies fail in get.
    assert cityNameSubscriberMembersInjector != null;
    this.cityNameSubscriberMembersInjector = cityNameSubscriberMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CityNameSubscriber get() {
    CityNameSubscriber instance = new CityNameSubscriber(presenterProvider.get());
    cityNameSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CityNameSubscriber> create(
      MembersInjector<CityNameSubscriber> cityNameSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    return new CityNameSubscriberFactory(cityNameSubscriberMembersInjector, presenterProvider);
  }
}
