/*
 * Dagger factory for UserEntityListSubscriber. Each get call delegates to createSubscriber, so
 * callers always get a new subscriber built from the RequestBase the provider returns at that
 * moment. The static create method is only a convenience that wraps the members injector and the
 * provider in a new factory instance.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link UserEntityListSubscriber} factory.
 */
public final class UserEntityListSubscriberFactory implements Factory<UserEntityListSubscriber> {
  private final MembersInjector<UserEntityListSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public UserEntityListSubscriberFactory(MembersInjector<UserEntityListSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // Plain Java asserts: they reject null dependencies only when assertions are enabled, and
    // otherwise the arguments are stored as they are.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserEntityListSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link UserEntityListSubscriber} created and injected. */
  public UserEntityListSubscriber createSubscriber() {
    // The use case enters through the constructor, and members injection runs afterwards on the
    // constructed subscriber, before it is handed back.
    UserEntityListSubscriber subscriber = new UserEntityListSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<UserEntityListSubscriber> create(MembersInjector<UserEntityListSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new UserEntityListSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
