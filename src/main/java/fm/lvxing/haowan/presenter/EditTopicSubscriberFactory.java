package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link EditTopicSubscriber} factory.
 */
public final class EditTopicSubscriberFactory implements a.a.a_2<EditTopicSubscriber> {
  private final a.a_2<EditTopicSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise null arguments are stored and fail
   * later, when createSubscriber dereferences them.
   */
  public EditTopicSubscriberFactory(a.a_2<EditTopicSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so each call yields a separate subscriber.
   */
  @Override
  public EditTopicSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link EditTopicSubscriber} created and injected. */
  public EditTopicSubscriber createSubscriber() {
    // The use case is obtained first because the constructor requires it.
    // subscriberMembersInjector is applied to the finished object afterwards.
    EditTopicSubscriber subscriber = new EditTopicSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<EditTopicSubscriber> create(a.a_2<EditTopicSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new EditTopicSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
