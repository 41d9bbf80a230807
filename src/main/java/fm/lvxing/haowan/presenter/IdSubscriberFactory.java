/*
 * Dagger factory for IdSubscriber. Each get call uses createSubscriber, producing a new subscriber
 * around whatever RequestBase the provider returns at that moment. The static create method only
 * places the injector and provider into a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link IdSubscriber} factory.
 */
public final class IdSubscriberFactory implements Factory<IdSubscriber> {
  private final MembersInjector<IdSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public IdSubscriberFactory(MembersInjector<IdSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // Java asserts run only with assertions enabled, so without them these lines just store the
    // arguments, even when they are null.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IdSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link IdSubscriber} created and injected. */
  public IdSubscriber createSubscriber() {
    // Construction with the use case comes first, and member injection then completes the object
    // before it goes back to the caller.
    IdSubscriber subscriber = new IdSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<IdSubscriber> create(MembersInjector<IdSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new IdSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
