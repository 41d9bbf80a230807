/*
 * Builds WatchResponseSubscriber objects for injection. Each get() calls newInstance(), which
 * constructs the subscriber with a RequestBase from the provider and then lets the members
 * injector fill the injected fields. Because nothing is cached, every call returns a new
 * subscriber holding whatever use case the provider gave.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class WatchResponseSubscriberFactory implements Factory<WatchResponseSubscriber> {
  private final MembersInjector<WatchResponseSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public WatchResponseSubscriberFactory(
      MembersInjector<WatchResponseSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WatchResponseSubscriber get() {
    return newInstance();
  }

  public WatchResponseSubscriber newInstance() {
    // Construction comes first because the subscriber needs its use case; members injection then
    // runs on the finished object.
    WatchResponseSubscriber instance = new WatchResponseSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WatchResponseSubscriber> create(
      MembersInjector<WatchResponseSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new WatchResponseSubscriberFactory(membersInjector, useCaseProvider);
  }
}
