/*
 * Builds a fresh AppVersionSubscriber on every get. It takes a use case from the provider, passes
 * it to the constructor, then runs the members injector on the new instance before returning it.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class AppVersionSubscriberFactory implements Factory<AppVersionSubscriber> {
  private final MembersInjector<AppVersionSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public AppVersionSubscriber get() {
    return newSubscriber();
  }  public AppVersionSubscriberFactory(MembersInjector<AppVersionSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    // Both asserts fire only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public AppVersionSubscriber newSubscriber() {
    AppVersionSubscriber instance = new AppVersionSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<AppVersionSubscriber> create(MembersInjector<AppVersionSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      return new AppVersionSubscriberFactory(membersInjector, useCaseProvider);
  }
}
