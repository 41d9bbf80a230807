/*
 * Creates TipListSubscriber objects for Dagger. get calls createInstance, which builds the
 * subscriber from the provider's RequestBase and then applies member injection before returning
 * it. The static create method wires the injector and the provider into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class TipListSubscriberFactory implements Factory<TipListSubscriber> {
  private final MembersInjector<TipListSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public TipListSubscriberFactory(
      MembersInjector<TipListSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // Enforced only with assertions enabled; otherwise a null dependency is stored and fails on
    // the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TipListSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public TipListSubscriber createInstance() {
    TipListSubscriber instance = new TipListSubscriber(useCaseProvider.get());
    // Member injection works on an existing instance, so it comes after the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TipListSubscriber> create(
      MembersInjector<TipListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TipListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
