/*
 * Builds HwIdSubscriber instances. Every get constructs one from a provider-supplied use case,
 * runs the members injector on it and returns it.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class HwIdSubscriberFactory implements Factory<HwIdSubscriber> {
  private final MembersInjector<HwIdSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public HwIdSubscriber get() {
    return newSubscriber();
  }  public HwIdSubscriberFactory(MembersInjector<HwIdSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    // Both arguments are kept for the factory's lifetime and reused on each get call.
    this.useCaseProvider = useCaseProvider;
  }

  public HwIdSubscriber newSubscriber() {
    HwIdSubscriber instance = new HwIdSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HwIdSubscriber> create(MembersInjector<HwIdSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      // Static shortcut that returns a new factory for the given injector and provider.
      return new HwIdSubscriberFactory(membersInjector, useCaseProvider);
  }
}
