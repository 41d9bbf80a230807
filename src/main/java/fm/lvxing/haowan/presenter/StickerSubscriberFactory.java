/*
 * Builds StickerSubscriber instances for Dagger. get defers to createInstance, which creates the
 * subscriber from the provider's RequestBase and then lets the members injector populate it before
 * returning. The static create method wires both dependencies into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class StickerSubscriberFactory implements Factory<StickerSubscriber> {
  private final MembersInjector<StickerSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public StickerSubscriberFactory(
      MembersInjector<StickerSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // These asserts apply only with assertions enabled; with them off, a null dependency is stored
    // and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public StickerSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public StickerSubscriber createInstance() {
    StickerSubscriber instance = new StickerSubscriber(useCaseProvider.get());
    // Injection follows construction because injectMembers operates on an already created
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StickerSubscriber> create(
      MembersInjector<StickerSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new StickerSubscriberFactory(membersInjector, useCaseProvider);
  }
}
