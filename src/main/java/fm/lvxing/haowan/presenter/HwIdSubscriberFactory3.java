/*
 * Creates HwIdSubscriber3 objects for injection. Each get() goes through newInstance(), which
 * wraps one RequestBase from the provider in a new subscriber and then applies members injection.
 * Nothing is reused across calls, so every call returns a new instance.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class HwIdSubscriberFactory3 implements Factory<HwIdSubscriber3> {
  private final MembersInjector<HwIdSubscriber3> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public HwIdSubscriberFactory3(
      MembersInjector<HwIdSubscriber3> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The asserts take effect only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HwIdSubscriber3 get() {
    return newInstance();
  }

  public HwIdSubscriber3 newInstance() {
    HwIdSubscriber3 instance = new HwIdSubscriber3(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HwIdSubscriber3> create(
      MembersInjector<HwIdSubscriber3> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new HwIdSubscriberFactory3(membersInjector, useCaseProvider);
  }
}
