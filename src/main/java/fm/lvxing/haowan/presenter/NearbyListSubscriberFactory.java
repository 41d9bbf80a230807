/*
 * Dagger factory for NearbyListSubscriber. get() takes a use case from the provider, constructs a
 * new subscriber with it and runs member injection, so each call returns a separate instance.
 * create builds a new factory from both dependencies.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NearbyListSubscriberFactory implements Factory<NearbyListSubscriber> {
  private final MembersInjector<NearbyListSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public NearbyListSubscriberFactory(
      MembersInjector<NearbyListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts only take effect with assertions enabled. Otherwise a null dependency surfaces
    // later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public NearbyListSubscriber get() {
    // The use case is passed in first. membersInjector.injectMembers then runs on the instance before it is
    // returned.
    NearbyListSubscriber instance = new NearbyListSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearbyListSubscriber> create(
      MembersInjector<NearbyListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new NearbyListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
