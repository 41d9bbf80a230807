/*
 * Dagger factory for LikeSubscriber. Each get() asks the provider for a use case, builds a new
 * subscriber with it and applies member injection before returning it.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LikeSubscriberFactory implements Factory<LikeSubscriber> {
  private final MembersInjector<LikeSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public LikeSubscriberFactory(
      MembersInjector<LikeSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // These null checks only take effect with assertions enabled. Otherwise a null dependency is
    // stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public LikeSubscriber get() {
    // The use case is passed in first, then membersInjector.injectMembers runs on the instance before it is
    // returned.
    LikeSubscriber instance = new LikeSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LikeSubscriber> create(
      MembersInjector<LikeSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    return new LikeSubscriberFactory(membersInjector, useCaseProvider);
  }
}
