package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link UserPageCompletingSubscriber} factory.
 */
public final class UserPageCompletingSubscriberFactory implements a.a.a_2<UserPageCompletingSubscriber> {
  private final a.a_2<UserPageCompletingSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. With them off, null arguments are stored and
   * fail later in createSubscriber.
   */
  public UserPageCompletingSubscriberFactory(a.a_2<UserPageCompletingSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so every call returns a newly built, separate subscriber.
   */
  @Override
  public UserPageCompletingSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link UserPageCompletingSubscriber} created and injected. */
  public UserPageCompletingSubscriber createSubscriber() {
    // The use case is taken first because the constructor requires it. subscriberMembersInjector
    // is applied only to the fully constructed subscriber.
    UserPageCompletingSubscriber subscriber = new UserPageCompletingSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<UserPageCompletingSubscriber> create(a.a_2<UserPageCompletingSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new UserPageCompletingSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
