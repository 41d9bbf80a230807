/*
 * Creates CoterieSubscriber instances on demand. Each get builds one around a use case from the
 * provider, then lets the members injector fill in its injected members before returning it.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class CoterieSubscriberFactory implements Factory<CoterieSubscriber> {
  private final MembersInjector<CoterieSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public CoterieSubscriber get() {
    return newSubscriber();
  }  public CoterieSubscriberFactory(MembersInjector<CoterieSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Shared by get; callers can also call it directly to get a subscriber built the same way.
   */
  public CoterieSubscriber newSubscriber() {
    CoterieSubscriber instance = new CoterieSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CoterieSubscriber> create(MembersInjector<CoterieSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      // Returns the factory typed as Factory, so callers see only get.
      return new CoterieSubscriberFactory(membersInjector, useCaseProvider);
  }
}
