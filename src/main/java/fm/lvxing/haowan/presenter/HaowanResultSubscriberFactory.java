/*
 * Dagger factory for HaowanResultSubscriber. Each get call goes through createSubscriber, giving a
 * new subscriber built with the RequestBase the provider returns right then. The static create
 * method is only a shorthand that wraps the members injector and the provider in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link HaowanResultSubscriber} factory.
 */
public final class HaowanResultSubscriberFactory implements Factory<HaowanResultSubscriber> {
  private final MembersInjector<HaowanResultSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public HaowanResultSubscriberFactory(MembersInjector<HaowanResultSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // These are ordinary Java asserts, evaluated only with assertions enabled; without them a null
    // dependency is stored and fails later on use.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HaowanResultSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanResultSubscriber} created and injected. */
  public HaowanResultSubscriber createSubscriber() {
    // The use case comes in through the constructor, and the members injector then finishes the
    // object before it is returned to the caller.
    HaowanResultSubscriber subscriber = new HaowanResultSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<HaowanResultSubscriber> create(MembersInjector<HaowanResultSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new HaowanResultSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
