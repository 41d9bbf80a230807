package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link UserEntityListSubscriber} factory.
 */
public final class UserEntityListSubscriberFactory implements a.a.a_2<UserEntityListSubscriber> {
  private final a.a_2<UserEntityListSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. With them off, null arguments are stored and
   * fail later when a subscriber is built.
   */
  public UserEntityListSubscriberFactory(a.a_2<UserEntityListSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call creates a separate subscriber.
   */
  @Override
  public UserEntityListSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link UserEntityListSubscriber} created and injected. */
  public UserEntityListSubscriber createSubscriber() {
    // The use case comes first because the constructor needs it. subscriberMembersInjector is
    // applied only after construction.
    UserEntityListSubscriber subscriber = new UserEntityListSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<UserEntityListSubscriber> create(a.a_2<UserEntityListSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new UserEntityListSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
