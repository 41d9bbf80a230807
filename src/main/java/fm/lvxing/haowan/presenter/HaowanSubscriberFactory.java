package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link HaowanSubscriber} factory.
 */
public final class HaowanSubscriberFactory implements a.a.a_2<HaowanSubscriber> {
  private final a.a_2<HaowanSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. With them off, null arguments are stored and
   * fail later when a subscriber is built.
   */
  public HaowanSubscriberFactory(a.a_2<HaowanSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call yields a separate subscriber.
   */
  @Override
  public HaowanSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanSubscriber} created and injected. */
  public HaowanSubscriber createSubscriber() {
    // The use case is taken first because the constructor requires it. subscriberMembersInjector
    // is applied to the finished subscriber.
    HaowanSubscriber subscriber = new HaowanSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<HaowanSubscriber> create(a.a_2<HaowanSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new HaowanSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
