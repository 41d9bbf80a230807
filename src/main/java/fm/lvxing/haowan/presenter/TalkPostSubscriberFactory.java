/*
 * Produces TalkPostSubscriber instances for Dagger. get delegates to createInstance, which
 * constructs the subscriber with the RequestBase from the provider and then runs the members
 * injector on it. The static create method ties both dependencies into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class TalkPostSubscriberFactory implements Factory<TalkPostSubscriber> {
  private final MembersInjector<TalkPostSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public TalkPostSubscriberFactory(
      MembersInjector<TalkPostSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // These asserts run only with assertions enabled; without them, a null dependency fails only
    // when get is first called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TalkPostSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public TalkPostSubscriber createInstance() {
    TalkPostSubscriber instance = new TalkPostSubscriber(useCaseProvider.get());
    // Injection has to follow construction, since injectMembers fills fields on an existing
    // subscriber.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TalkPostSubscriber> create(
      MembersInjector<TalkPostSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TalkPostSubscriberFactory(membersInjector, useCaseProvider);
  }
}
