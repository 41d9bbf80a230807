/*
 * Creates UserListSubscriber objects for Dagger. get defers to createInstance, which builds the
 * subscriber from the provider's RequestBase and then applies member injection before returning.
 * The static create method wires both the injector and the provider into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class UserListSubscriberFactory implements Factory<UserListSubscriber> {
  private final MembersInjector<UserListSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public UserListSubscriberFactory(
      MembersInjector<UserListSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // These asserts run only with assertions enabled; otherwise a null dependency fails on the
    // first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserListSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public UserListSubscriber createInstance() {
    UserListSubscriber instance = new UserListSubscriber(useCaseProvider.get());
    // injectMembers works on the constructed instance, so it runs after the use case is passed in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserListSubscriber> create(
      MembersInjector<UserListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new UserListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
