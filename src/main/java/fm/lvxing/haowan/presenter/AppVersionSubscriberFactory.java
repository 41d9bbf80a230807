package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Builds an AppVersionSubscriber around a fresh use case from the provider, then runs member
 * injection on it.
 */
public final class AppVersionSubscriberFactory implements Factory<AppVersionSubscriber> {
  private final MembersInjector<AppVersionSubscriber> subscriberProvider;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public AppVersionSubscriber get() {
    return newSubscriber();
  }  public AppVersionSubscriberFactory(MembersInjector<AppVersionSubscriber> subscriberProvider, Provider<RequestBase> useCaseProvider) {  assert subscriberProvider != null;
    // The asserts only run when assertions are enabled. Otherwise a null provider fails later in
    // newSubscriber.
    this.subscriberProvider = subscriberProvider;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public AppVersionSubscriber newSubscriber() {
    AppVersionSubscriber instance = new AppVersionSubscriber(useCaseProvider.get());
    // Injection happens after construction.
    subscriberProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<AppVersionSubscriber> create(MembersInjector<AppVersionSubscriber> subscriberProvider, Provider<RequestBase> useCaseProvider) {  
      return new AppVersionSubscriberFactory(subscriberProvider, useCaseProvider);
  }
}
