/*
 * Creates HwIdSubscriber2 objects for Dagger. get goes through createInstance, which constructs
 * the subscriber with the provider's RequestBase and then runs member injection on it. The static
 * create method combines both dependencies into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class HwIdSubscriberFactory2 implements Factory<HwIdSubscriber2> {
  private final MembersInjector<HwIdSubscriber2> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public HwIdSubscriberFactory2(
      MembersInjector<HwIdSubscriber2> membersInjector, Provider<RequestBase> useCaseProvider) {
    // Enforced only when assertions are enabled; otherwise a null dependency goes unnoticed until
    // get throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HwIdSubscriber2 get() {
    return createInstance();
  }

  // 创建实例
  public HwIdSubscriber2 createInstance() {
    HwIdSubscriber2 instance = new HwIdSubscriber2(useCaseProvider.get());
    // Member injection needs the constructed instance, so it comes after the use case is passed
    // in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HwIdSubscriber2> create(
      MembersInjector<HwIdSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new HwIdSubscriberFactory2(membersInjector, useCaseProvider);
  }
}
