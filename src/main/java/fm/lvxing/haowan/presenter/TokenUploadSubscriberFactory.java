/*
 * Creates TokenUploadSubscriber objects for Dagger. get goes through createInstance, which builds
 * the subscriber with the provider's RequestBase and then applies member injection to it. The
 * static create method combines the injector and the provider into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class TokenUploadSubscriberFactory implements Factory<TokenUploadSubscriber> {
  private final MembersInjector<TokenUploadSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public TokenUploadSubscriberFactory(
      MembersInjector<TokenUploadSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These checks run only with assertions enabled; with them off, a null dependency is stored
    // and fails once get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TokenUploadSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public TokenUploadSubscriber createInstance() {
    TokenUploadSubscriber instance = new TokenUploadSubscriber(useCaseProvider.get());
    // Injection comes after the constructor, because injectMembers needs the created instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TokenUploadSubscriber> create(
      MembersInjector<TokenUploadSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TokenUploadSubscriberFactory(membersInjector, useCaseProvider);
  }
}
