/*
 * Creates TalkListSubscriber objects for Dagger. createInstance, reached through get, builds the
 * subscriber around the provider's RequestBase and then applies member injection. The static
 * create method bundles the injector and the provider into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class TalkListSubscriberFactory implements Factory<TalkListSubscriber> {
  private final MembersInjector<TalkListSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public TalkListSubscriberFactory(
      MembersInjector<TalkListSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // Checked only when assertions are enabled; otherwise a null dependency is stored and surfaces
    // on the first get as a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TalkListSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public TalkListSubscriber createInstance() {
    TalkListSubscriber instance = new TalkListSubscriber(useCaseProvider.get());
    // injectMembers needs a constructed object, so it runs after the use case has been passed to
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TalkListSubscriber> create(
      MembersInjector<TalkListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TalkListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
