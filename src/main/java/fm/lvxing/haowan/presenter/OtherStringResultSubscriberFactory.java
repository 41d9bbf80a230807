/*
 * Supplies a new OtherStringResultSubscriber for each get call, constructing it with a use case
 * from the provider and then applying the members injector.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class OtherStringResultSubscriberFactory implements Factory<OtherStringResultSubscriber> {
  private final MembersInjector<OtherStringResultSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public OtherStringResultSubscriber get() {
    return newSubscriber();
  }  public OtherStringResultSubscriberFactory(MembersInjector<OtherStringResultSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    // With assertions disabled, a null injector or provider is accepted here and only fails later,
    // when get dereferences it.
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public OtherStringResultSubscriber newSubscriber() {
    // The provider is asked once per subscriber, so two get calls make two provider requests.
    OtherStringResultSubscriber instance = new OtherStringResultSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OtherStringResultSubscriber> create(MembersInjector<OtherStringResultSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      return new OtherStringResultSubscriberFactory(membersInjector, useCaseProvider);
  }
}
