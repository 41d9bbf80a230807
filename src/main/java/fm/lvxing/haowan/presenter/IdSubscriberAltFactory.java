/*
 * Dagger factory for IdSubscriberAlt. A get call delegates to createSubscriber, so every call
 * returns a new subscriber holding the RequestBase the provider gives for that call. The static
 * create method only wraps the two dependencies in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link IdSubscriberAlt} factory.
 */
public final class IdSubscriberAltFactory implements Factory<IdSubscriberAlt> {
  private final MembersInjector<IdSubscriberAlt> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public IdSubscriberAltFactory(MembersInjector<IdSubscriberAlt> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // These checks are Java asserts and are skipped unless assertions are enabled, in which case
    // null arguments pass straight into the fields.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IdSubscriberAlt get() {
    return createSubscriber();
  }

  /** Creates a new {@link IdSubscriberAlt} created and injected. */
  public IdSubscriberAlt createSubscriber() {
    // The use case goes in through the constructor first, then the members injector fills in the
    // new subscriber before it is returned.
    IdSubscriberAlt subscriber = new IdSubscriberAlt(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<IdSubscriberAlt> create(MembersInjector<IdSubscriberAlt> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new IdSubscriberAltFactory(subscriberMembersInjector, useCaseProvider);
  }

}
