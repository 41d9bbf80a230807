/*
 * Dagger factory for InterestGroupListSubscriber. get() asks the provider for a use case, builds a
 * new subscriber with it and runs member injection on it, so each call yields a separate instance.
 * create wraps the two dependencies in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InterestGroupListSubscriberFactory implements Factory<InterestGroupListSubscriber> {
  private final MembersInjector<InterestGroupListSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public InterestGroupListSubscriberFactory(
      MembersInjector<InterestGroupListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts take effect only when assertions are enabled. Without them a null argument is
    // stored and shows up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public InterestGroupListSubscriber get() {
    // The use case goes into the constructor first. membersInjector.injectMembers is applied to the built
    // instance before it is returned.
    InterestGroupListSubscriber instance = new InterestGroupListSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InterestGroupListSubscriber> create(
      MembersInjector<InterestGroupListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new InterestGroupListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
