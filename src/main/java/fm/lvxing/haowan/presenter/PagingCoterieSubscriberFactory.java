/*
 * Creates PagingCoterieSubscriber instances for injection. get builds one around a
 * provider-supplied use case, runs the members injector on it and returns it.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class PagingCoterieSubscriberFactory implements Factory<PagingCoterieSubscriber> {
  private final MembersInjector<PagingCoterieSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public PagingCoterieSubscriber get() {
    return newSubscriber();
  }  public PagingCoterieSubscriberFactory(MembersInjector<PagingCoterieSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    // Both fields are final, so the injector and provider are fixed once the factory exists.
    this.useCaseProvider = useCaseProvider;
  }

  public PagingCoterieSubscriber newSubscriber() {
    // Subscribers share no state through the factory; each gets whatever use case the provider
    // returns at that moment.
    PagingCoterieSubscriber instance = new PagingCoterieSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PagingCoterieSubscriber> create(MembersInjector<PagingCoterieSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      return new PagingCoterieSubscriberFactory(membersInjector, useCaseProvider);
  }
}
