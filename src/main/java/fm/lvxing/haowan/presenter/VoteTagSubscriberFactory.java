/*
 * Creates VoteTagSubscriber objects for injection. Each get() goes through newInstance(), which
 * constructs the subscriber around a RequestBase from the provider and then lets the members
 * injector complete it. Nothing is cached, so every call returns a separate instance.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class VoteTagSubscriberFactory implements Factory<VoteTagSubscriber> {
  private final MembersInjector<VoteTagSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public VoteTagSubscriberFactory(
      MembersInjector<VoteTagSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public VoteTagSubscriber get() {
    return newInstance();
  }

  public VoteTagSubscriber newInstance() {
    VoteTagSubscriber instance = new VoteTagSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VoteTagSubscriber> create(
      MembersInjector<VoteTagSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new VoteTagSubscriberFactory(membersInjector, useCaseProvider);
  }
}
