/*
 * Builds each PagingCitySubscriber around a use case from the provider, applies the members
 * injector to it and returns it from get, so every call yields a separate subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class PagingCitySubscriberFactory implements Factory<PagingCitySubscriber> {
  private final MembersInjector<PagingCitySubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public PagingCitySubscriber get() {
    return newSubscriber();
  }  public PagingCitySubscriberFactory(MembersInjector<PagingCitySubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public PagingCitySubscriber newSubscriber() {
    // useCaseProvider.get runs before the subscriber exists, because the constructor needs the use
    // case.
    PagingCitySubscriber instance = new PagingCitySubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PagingCitySubscriber> create(MembersInjector<PagingCitySubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      // Wraps both dependencies in a new factory.
      return new PagingCitySubscriberFactory(membersInjector, useCaseProvider);
  }
}
