/*
 * Dagger factory for InterestGroupSubscriber. Each get() call obtains a use case from the
 * provider, constructs a new subscriber around it and applies member injection. create returns a
 * new factory over the same two dependencies.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InterestGroupSubscriberFactory implements Factory<InterestGroupSubscriber> {
  private final MembersInjector<InterestGroupSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public InterestGroupSubscriberFactory(
      MembersInjector<InterestGroupSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // The null checks apply only when assertions are enabled. Otherwise a null dependency is kept
    // and fails with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public InterestGroupSubscriber get() {
    // The constructor gets the use case first. membersInjector.injectMembers then runs on the instance before
    // it is returned.
    InterestGroupSubscriber instance = new InterestGroupSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InterestGroupSubscriber> create(
      MembersInjector<InterestGroupSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new InterestGroupSubscriberFactory(membersInjector, useCaseProvider);
  }
}
