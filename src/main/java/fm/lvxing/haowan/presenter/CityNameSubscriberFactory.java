/*
 * Provides CityNameSubscriber objects to dependency injection. Each get call fetches a RequestBase
 * from the provider, constructs the subscriber with it and then runs the members injector on that
 * object, so injected members are set only after construction. create is a static shortcut for the
 * constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class CityNameSubscriberFactory implements Factory<CityNameSubscriber> {
  private final MembersInjector<CityNameSubscriber> cityNameSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public CityNameSubscriberFactory(
      MembersInjector<CityNameSubscriber> cityNameSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The asserts take effect only with JVM assertions enabled.
    assert cityNameSubscriberMembersInjector != null;
    this.cityNameSubscriberMembersInjector = cityNameSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CityNameSubscriber get() {
    CityNameSubscriber instance = new CityNameSubscriber(useCaseProvider.get());
    cityNameSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CityNameSubscriber> create(
      MembersInjector<CityNameSubscriber> cityNameSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new CityNameSubscriberFactory(cityNameSubscriberMembersInjector, useCaseProvider);
  }
}
