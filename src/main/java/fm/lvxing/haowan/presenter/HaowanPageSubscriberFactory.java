/*
 * Dagger factory for HaowanPageSubscriber. A get call always delegates to createSubscriber,
 * producing a new subscriber around the RequestBase the provider hands out for that call. The
 * static create method only bundles the two dependencies into a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link HaowanPageSubscriber} factory.
 */
public final class HaowanPageSubscriberFactory implements Factory<HaowanPageSubscriber> {
  private final MembersInjector<HaowanPageSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public HaowanPageSubscriberFactory(MembersInjector<HaowanPageSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // Java asserts only fire when assertions are enabled, so in a normal run these lines merely
    // store the arguments.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HaowanPageSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanPageSubscriber} created and injected. */
  public HaowanPageSubscriber createSubscriber() {
    // The use case is passed to the constructor, then members injection runs on the constructed
    // object, in that order, before returning it.
    HaowanPageSubscriber subscriber = new HaowanPageSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<HaowanPageSubscriber> create(MembersInjector<HaowanPageSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new HaowanPageSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
