/*
 * Dagger factory for HaowanSubscriber. Every get call runs createSubscriber, so each call yields a
 * new subscriber built around the RequestBase the provider supplies at that time. The static
 * create method only wraps the members injector and provider in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link HaowanSubscriber} factory.
 */
public final class HaowanSubscriberFactory implements Factory<HaowanSubscriber> {
  private final MembersInjector<HaowanSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public HaowanSubscriberFactory(MembersInjector<HaowanSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // The asserts are checked only when the JVM runs with assertions enabled; otherwise null
    // arguments are stored as they are.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HaowanSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanSubscriber} created and injected. */
  public HaowanSubscriber createSubscriber() {
    // The constructor takes the use case first, and members injection follows on the built
    // subscriber before it is returned.
    HaowanSubscriber subscriber = new HaowanSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<HaowanSubscriber> create(MembersInjector<HaowanSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new HaowanSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
