package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link HaowanResultSubscriber} factory.
 */
public final class HaowanResultSubscriberFactory implements a.a.a_2<HaowanResultSubscriber> {
  private final a.a_2<HaowanResultSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. With them off, null arguments are stored and
   * fail later when createSubscriber runs.
   */
  public HaowanResultSubscriberFactory(a.a_2<HaowanResultSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so every call builds a separate subscriber.
   */
  @Override
  public HaowanResultSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanResultSubscriber} created and injected. */
  public HaowanResultSubscriber createSubscriber() {
    // The use case is fetched first because the constructor needs it. subscriberMembersInjector is
    // applied only after the subscriber exists.
    HaowanResultSubscriber subscriber = new HaowanResultSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<HaowanResultSubscriber> create(a.a_2<HaowanResultSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new HaowanResultSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
