/*
 * Supplies WatchEntitySubscriber objects for injection. newInstance() draws one RequestBase from
 * the provider, passes it to the constructor, and then applies members injection before returning
 * the subscriber. get() delegates to newInstance(), so each request yields a new subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class WatchEntitySubscriberFactory implements Factory<WatchEntitySubscriber> {
  private final MembersInjector<WatchEntitySubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public WatchEntitySubscriberFactory(
      MembersInjector<WatchEntitySubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The asserts have effect only when assertions are enabled in the JVM; otherwise nulls pass
    // through and are stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WatchEntitySubscriber get() {
    return newInstance();
  }

  public WatchEntitySubscriber newInstance() {
    WatchEntitySubscriber instance = new WatchEntitySubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WatchEntitySubscriber> create(
      MembersInjector<WatchEntitySubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new WatchEntitySubscriberFactory(membersInjector, useCaseProvider);
  }
}
