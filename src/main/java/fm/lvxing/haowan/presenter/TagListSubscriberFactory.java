/*
 * Dagger factory for TagListSubscriber. Every get call passes through createSubscriber, so each
 * call yields a new subscriber wrapping the RequestBase the provider supplies at that time. The
 * static create method only wraps the members injector and provider in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link TagListSubscriber} factory.
 */
public final class TagListSubscriberFactory implements Factory<TagListSubscriber> {
  private final MembersInjector<TagListSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public TagListSubscriberFactory(MembersInjector<TagListSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // These are Java asserts, checked only when assertions are enabled; in other runs a null
    // argument is stored unchecked.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TagListSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link TagListSubscriber} created and injected. */
  public TagListSubscriber createSubscriber() {
    // The use case is handed to the constructor, and the members injector then runs on the new
    // subscriber before it is returned.
    TagListSubscriber subscriber = new TagListSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<TagListSubscriber> create(MembersInjector<TagListSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new TagListSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
