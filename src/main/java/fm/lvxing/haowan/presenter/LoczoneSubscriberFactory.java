/*
 * Dagger factory for LoczoneSubscriber. Each get() takes a use case from the provider, builds a
 * new subscriber around it and applies member injection before returning it. create wraps the
 * dependencies in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoczoneSubscriberFactory implements Factory<LoczoneSubscriber> {
  private final MembersInjector<LoczoneSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public LoczoneSubscriberFactory(
      MembersInjector<LoczoneSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // The asserts run only with assertions enabled. Without them a null dependency surfaces as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public LoczoneSubscriber get() {
    // The use case goes into the constructor. membersInjector.injectMembers is then applied to the instance
    // before it is returned.
    LoczoneSubscriber instance = new LoczoneSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoczoneSubscriber> create(
      MembersInjector<LoczoneSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new LoczoneSubscriberFactory(membersInjector, useCaseProvider);
  }
}
