/*
 * Dagger factory for UserPageSubscriber. Each get call runs createSubscriber, so every call
 * returns a new subscriber holding the RequestBase the provider supplies at that moment. The
 * static create method only wraps the two dependencies in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link UserPageSubscriber} factory.
 */
public final class UserPageSubscriberFactory implements Factory<UserPageSubscriber> {
  private final MembersInjector<UserPageSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public UserPageSubscriberFactory(MembersInjector<UserPageSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // Java asserts take effect only with assertions enabled; in an ordinary run these lines just
    // store the arguments, nulls included.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserPageSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link UserPageSubscriber} created and injected. */
  public UserPageSubscriber createSubscriber() {
    // The constructor receives the use case first, and members injection then runs on the finished
    // object before it is handed back.
    UserPageSubscriber subscriber = new UserPageSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<UserPageSubscriber> create(MembersInjector<UserPageSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new UserPageSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
