/*
 * Produces HwIdRefreshSubscriber objects for injection. newInstance() asks the provider for a
 * RequestBase, constructs the subscriber with it, and then lets the members injector fill the
 * remaining fields. get() simply calls newInstance(), so no caching happens and each call creates
 * a separate subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class HwIdRefreshSubscriberFactory implements Factory<HwIdRefreshSubscriber> {
  private final MembersInjector<HwIdRefreshSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public HwIdRefreshSubscriberFactory(
      MembersInjector<HwIdRefreshSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HwIdRefreshSubscriber get() {
    return newInstance();
  }

  public HwIdRefreshSubscriber newInstance() {
    // The provider is called exactly once per new subscriber, and its result becomes that
    // subscriber's useCase.
    HwIdRefreshSubscriber instance = new HwIdRefreshSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HwIdRefreshSubscriber> create(
      MembersInjector<HwIdRefreshSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new HwIdRefreshSubscriberFactory(membersInjector, useCaseProvider);
  }
}
