package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link FollowSubscriber} factory.
 */
public final class FollowSubscriberFactory implements a.a.a_2<FollowSubscriber> {
  private final a.a_2<FollowSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise null arguments are stored and fail
   * later, when createSubscriber uses them.
   */
  public FollowSubscriberFactory(a.a_2<FollowSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call yields a new subscriber.
   */
  @Override
  public FollowSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link FollowSubscriber} created and injected. */
  public FollowSubscriber createSubscriber() {
    // The use case is obtained first because the constructor needs it. subscriberMembersInjector
    // receives the subscriber only after it exists.
    FollowSubscriber subscriber = new FollowSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<FollowSubscriber> create(a.a_2<FollowSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new FollowSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
