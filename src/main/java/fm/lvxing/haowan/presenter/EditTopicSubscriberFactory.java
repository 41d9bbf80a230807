/*
 * Dagger factory for EditTopicSubscriber. Each get call goes through createSubscriber, so every
 * call yields a new subscriber built around whatever RequestBase the provider returns at that
 * moment. The static create method only wraps its two arguments in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link EditTopicSubscriber} factory.
 */
public final class EditTopicSubscriberFactory implements Factory<EditTopicSubscriber> {
  private final MembersInjector<EditTopicSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public EditTopicSubscriberFactory(MembersInjector<EditTopicSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // These null checks are plain Java asserts and run only when the JVM has assertions enabled;
    // otherwise a null argument is stored unchecked.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EditTopicSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link EditTopicSubscriber} created and injected. */
  public EditTopicSubscriber createSubscriber() {
    // The use case goes in through the constructor, and member injection runs afterwards on the
    // finished object, so injected members are set before the caller gets it.
    EditTopicSubscriber subscriber = new EditTopicSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<EditTopicSubscriber> create(MembersInjector<EditTopicSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new EditTopicSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
