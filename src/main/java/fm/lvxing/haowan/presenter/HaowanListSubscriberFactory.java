/*
 * Dagger factory for HaowanListSubscriber. Each get call routes through createSubscriber, so
 * callers always receive a new subscriber wrapping the RequestBase the provider supplies for that
 * call. The static create method only packages the injector and provider into a new factory
 * instance.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is the {@link HaowanListSubscriber} factory.
 */
public final class HaowanListSubscriberFactory implements Factory<HaowanListSubscriber> {
  private final MembersInjector<HaowanListSubscriber> subscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public HaowanListSubscriberFactory(MembersInjector<HaowanListSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {

    // The asserts guard against null dependencies only when Java assertions are switched on;
    // otherwise nulls pass through to the fields.
    assert subscriberMembersInjector != null;
    this.subscriberMembersInjector = subscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HaowanListSubscriber get() {
    return createSubscriber();
  }

  /** Creates a new {@link HaowanListSubscriber} created and injected. */
  public HaowanListSubscriber createSubscriber() {
    // Construction with the use case comes first; the members injector then completes the new
    // subscriber before it is handed back.
    HaowanListSubscriber subscriber = new HaowanListSubscriber(useCaseProvider.get());
    subscriberMembersInjector.injectMembers(subscriber);
    return subscriber;
  }

  /****************************************************
   * The static factory methods for this Subscriber factory.
   ****************************************************/

  public static Factory<HaowanListSubscriber> create(MembersInjector<HaowanListSubscriber> subscriberMembersInjector, Provider<RequestBase> useCaseProvider) {
    return new HaowanListSubscriberFactory(subscriberMembersInjector, useCaseProvider);
  }

}
