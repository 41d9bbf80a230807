/*
 * Dagger factory for UserPageCompletingSubscriber. Every get call goes through createSubscriber,
 * producing a new subscriber around the RequestBase the provider hands out for that call. The
 * static create method only bundles the members injector and the provider into a new factory, so
 * it adds no behaviour beyond calling the constructor.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link UserPageCompletingSubscriber} factory.
 */
public final class UserPageCompletingSubscriberFactory implements Factory<UserPageCompletingSubscriber> {
  private final MembersInjector<UserPageCompletingSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public UserPageCompletingSubscriberFactory(MembersInjector<UserPageCompletingSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // These Java asserts are evaluated only when assertions are enabled at runtime; otherwise null
    // dependencies are stored without complaint.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserPageCompletingSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link UserPageCompletingSubscriber} created and injected. */
  public UserPageCompletingSubscriber createSubscriber() {
    // The use case is supplied to the constructor first, and the members injector then finishes
    // the new subscriber before it is returned to the caller.
    UserPageCompletingSubscriber subscriber = new UserPageCompletingSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<UserPageCompletingSubscriber> create(MembersInjector<UserPageCompletingSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new UserPageCompletingSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
