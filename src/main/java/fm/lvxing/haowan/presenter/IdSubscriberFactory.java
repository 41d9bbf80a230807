package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link IdSubscriber} factory.
 */
public final class IdSubscriberFactory implements a.a.a_2<IdSubscriber> {
  private final a.a_2<IdSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise a null argument is stored and fails
   * later in createSubscriber.
   */
  public IdSubscriberFactory(a.a_2<IdSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call yields a new subscriber.
   */
  @Override
  public IdSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link IdSubscriber} created and injected. */
  public IdSubscriber createSubscriber() {
    // The use case is taken first because the constructor needs it. subscriberMembersInjector gets
    // the subscriber only after construction.
    IdSubscriber subscriber = new IdSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<IdSubscriber> create(a.a_2<IdSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new IdSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
