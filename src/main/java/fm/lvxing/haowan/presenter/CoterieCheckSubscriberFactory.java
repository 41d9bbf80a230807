/*
 * Produces a new CoterieCheckSubscriber on each get call. It builds the subscriber with a use case
 * pulled from the provider, then applies the members injector, so subscribers share a use case
 * only if the provider returns the same one.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class CoterieCheckSubscriberFactory implements Factory<CoterieCheckSubscriber> {
  private final MembersInjector<CoterieCheckSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public CoterieCheckSubscriber get() {
    return newSubscriber();
  }  public CoterieCheckSubscriberFactory(MembersInjector<CoterieCheckSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public CoterieCheckSubscriber newSubscriber() {
    // The constructor runs before injectMembers, so injected members are not yet set while the
    // constructor executes.
    CoterieCheckSubscriber instance = new CoterieCheckSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CoterieCheckSubscriber> create(MembersInjector<CoterieCheckSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      return new CoterieCheckSubscriberFactory(membersInjector, useCaseProvider);
  }
}
