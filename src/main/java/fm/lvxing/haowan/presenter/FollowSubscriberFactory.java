/*
 * Dagger factory for FollowSubscriber. Every get call delegates to createSubscriber, which builds
 * a fresh subscriber from the RequestBase the provider returns at that moment. The static create
 * method simply wraps the members injector and provider in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link FollowSubscriber} factory.
 */
public final class FollowSubscriberFactory implements Factory<FollowSubscriber> {
  private final MembersInjector<FollowSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public FollowSubscriberFactory(MembersInjector<FollowSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // Plain Java asserts, checked only when assertions are enabled at runtime; with them off, null
    // arguments are kept as given.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FollowSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link FollowSubscriber} created and injected. */
  public FollowSubscriber createSubscriber() {
    // The constructor receives the use case first, then the members injector runs on the
    // constructed subscriber before it is returned.
    FollowSubscriber subscriber = new FollowSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<FollowSubscriber> create(MembersInjector<FollowSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new FollowSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
