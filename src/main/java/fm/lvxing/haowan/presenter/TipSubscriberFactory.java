/*
 * Builds TipSubscriber instances for Dagger. get defers to createInstance, which constructs the
 * subscriber around the provider's RequestBase and then runs the members injector on it. The
 * static create method binds both dependencies into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class TipSubscriberFactory implements Factory<TipSubscriber> {
  private final MembersInjector<TipSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public TipSubscriberFactory(
      MembersInjector<TipSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // These asserts apply only when assertions are enabled; otherwise a null dependency surfaces
    // at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TipSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public TipSubscriber createInstance() {
    TipSubscriber instance = new TipSubscriber(useCaseProvider.get());
    // injectMembers fills fields on an already built object, so it runs after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TipSubscriber> create(
      MembersInjector<TipSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TipSubscriberFactory(membersInjector, useCaseProvider);
  }
}
