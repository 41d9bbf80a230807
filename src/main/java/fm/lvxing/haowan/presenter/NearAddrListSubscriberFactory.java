/*
 * Dagger factory for NearAddrListSubscriber. get() asks the provider for a use case, constructs a
 * new subscriber with it and runs member injection, so every call yields a separate instance.
 * create wraps both dependencies in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NearAddrListSubscriberFactory implements Factory<NearAddrListSubscriber> {
  private final MembersInjector<NearAddrListSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public NearAddrListSubscriberFactory(
      MembersInjector<NearAddrListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts check for null only when the JVM enables assertions. Otherwise a null provider
    // fails with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public NearAddrListSubscriber get() {
    // The constructor receives the use case. membersInjector.injectMembers runs on the built instance before
    // it is returned.
    NearAddrListSubscriber instance = new NearAddrListSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearAddrListSubscriber> create(
      MembersInjector<NearAddrListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new NearAddrListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
