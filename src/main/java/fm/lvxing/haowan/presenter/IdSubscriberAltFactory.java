package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link IdSubscriberAlt} factory.
 */
public final class IdSubscriberAltFactory implements a.a.a_2<IdSubscriberAlt> {
  private final a.a_2<IdSubscriberAlt> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. Without them, null arguments are stored and fail
   * later when a subscriber is built.
   */
  public IdSubscriberAltFactory(a.a_2<IdSubscriberAlt> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call returns a newly built subscriber.
   */
  @Override
  public IdSubscriberAlt a() {
    return createSubscriber();
  }

  /** Creates a new {@link IdSubscriberAlt} created and injected. */
  public IdSubscriberAlt createSubscriber() {
    // The use case is fetched first because the constructor needs it. subscriberMembersInjector
    // receives the subscriber only once it exists.
    IdSubscriberAlt subscriber = new IdSubscriberAlt(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<IdSubscriberAlt> create(a.a_2<IdSubscriberAlt> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new IdSubscriberAltFactory(subscriberMembersInjector, useCaseProvider);
  }

}
