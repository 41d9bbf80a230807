package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link UserPageSubscriber} factory.
 */
public final class UserPageSubscriberFactory implements a.a.a_2<UserPageSubscriber> {
  private final a.a_2<UserPageSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise null arguments are kept and fail
   * later, when a subscriber is built.
   */
  public UserPageSubscriberFactory(a.a_2<UserPageSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call builds a new subscriber.
   */
  @Override
  public UserPageSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link UserPageSubscriber} created and injected. */
  public UserPageSubscriber createSubscriber() {
    // The use case is fetched first because the constructor needs it. subscriberMembersInjector
    // gets the subscriber only after construction.
    UserPageSubscriber subscriber = new UserPageSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<UserPageSubscriber> create(a.a_2<UserPageSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new UserPageSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
