/*
 * Builds CitySubscriber instances for Dagger injection. get delegates to createInstance, which
 * constructs a subscriber around the RequestBase taken from the provider and then lets the members
 * injector fill its injected fields. The static create method wires both dependencies into a new
 * factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class CitySubscriberFactory implements Factory<CitySubscriber> {
  private final MembersInjector<CitySubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public CitySubscriberFactory(
      MembersInjector<CitySubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null dependency is stored
    // and fails with a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CitySubscriber get() {
    return createInstance();
  }

  // 创建实例
  public CitySubscriber createInstance() {
    CitySubscriber instance = new CitySubscriber(useCaseProvider.get());
    // Injection follows construction because injectMembers works on an existing object whose use
    // case the constructor has already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CitySubscriber> create(
      MembersInjector<CitySubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new CitySubscriberFactory(membersInjector, useCaseProvider);
  }
}
