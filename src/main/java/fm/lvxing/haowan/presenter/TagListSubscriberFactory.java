package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * This class is the {@link TagListSubscriber} factory.
 */
public final class TagListSubscriberFactory implements a.a.a_2<TagListSubscriber> {
  private final a.a_2<TagListSubscriber> subscriberMembersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  /**
   * The asserts run only with assertions enabled. With them off, null arguments are stored and
   * fail later in createSubscriber.
   */
  public TagListSubscriberFactory(a.a_2<TagListSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {

    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to createSubscriber, so every call creates a new subscriber.
   */
  @Override
  public TagListSubscriber a() {
    return createSubscriber();
  }

  /** Creates a new {@link TagListSubscriber} created and injected. */
  public TagListSubscriber createSubscriber() {
    // The use case is taken first because the constructor needs it. subscriberMembersInjector
    // receives the subscriber only once it has been constructed.
    TagListSubscriber subscriber = new TagListSubscriber(useCaseProvider.a());
    subscriberMembersInjector.a(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static a.a.a_2<TagListSubscriber> create(a.a_2<TagListSubscriber> subscriberMembersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new TagListSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
