/*
 * Dagger factory for LocationSubscriber. get() obtains a use case from the provider, constructs a
 * new subscriber with it and runs member injection, so each call returns its own instance. create
 * builds a new factory from the two dependencies.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationSubscriberFactory implements Factory<LocationSubscriber> {
  private final MembersInjector<LocationSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public LocationSubscriberFactory(
      MembersInjector<LocationSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // Null is rejected here only when assertions are enabled. Otherwise it is stored and fails
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public LocationSubscriber get() {
    // The constructor receives the use case first. membersInjector.injectMembers runs on the instance before
    // it is returned.
    LocationSubscriber instance = new LocationSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocationSubscriber> create(
      MembersInjector<LocationSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new LocationSubscriberFactory(membersInjector, useCaseProvider);
  }
}
