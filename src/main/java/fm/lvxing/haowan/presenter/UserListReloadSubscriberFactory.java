/*
 * Produces UserListReloadSubscriber instances for Dagger. get calls createInstance, which
 * constructs the subscriber around the provider's RequestBase and then runs the members injector
 * before returning it. The static create method packages both dependencies into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class UserListReloadSubscriberFactory implements Factory<UserListReloadSubscriber> {
  private final MembersInjector<UserListReloadSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public UserListReloadSubscriberFactory(
      MembersInjector<UserListReloadSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // Effective only when assertions are enabled; otherwise a null dependency is kept and throws a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserListReloadSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public UserListReloadSubscriber createInstance() {
    UserListReloadSubscriber instance = new UserListReloadSubscriber(useCaseProvider.get());
    // Member injection fills fields on an existing object, so it must follow construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserListReloadSubscriber> create(
      MembersInjector<UserListReloadSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new UserListReloadSubscriberFactory(membersInjector, useCaseProvider);
  }
}
