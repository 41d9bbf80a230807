package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link HaowanPageSubscriber} factory.
 */
public final class HaowanPageSubscriberFactory implements a.a.a_2<HaowanPageSubscriber> {
  private final a.a_2<HaowanPageSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise null arguments are stored and fail
   * later in createSubscriber.
   */
  public HaowanPageSubscriberFactory(a.a_2<HaowanPageSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call returns a new subscriber.
   */
  @Override
  public HaowanPageSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanPageSubscriber} created and injected. */
  public HaowanPageSubscriber createSubscriber() {
    // The use case is obtained first because the constructor needs it. subscriberMembersInjector
    // receives the subscriber only after construction.
    HaowanPageSubscriber subscriber = new HaowanPageSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<HaowanPageSubscriber> create(a.a_2<HaowanPageSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new HaowanPageSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
