package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link HaowanListSubscriber} factory.
 */
public final class HaowanListSubscriberFactory implements a.a.a_2<HaowanListSubscriber> {
  private final a.a_2<HaowanListSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise null arguments are stored and fail
   * later in createSubscriber.
   */
  public HaowanListSubscriberFactory(a.a_2<HaowanListSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so every call builds a new subscriber.
   */
  @Override
  public HaowanListSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanListSubscriber} created and injected. */
  public HaowanListSubscriber createSubscriber() {
    // The use case is fetched first because the constructor needs it. subscriberMembersInjector
    // gets the subscriber only once it has been built.
    HaowanListSubscriber subscriber = new HaowanListSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<HaowanListSubscriber> create(a.a_2<HaowanListSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new HaowanListSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
