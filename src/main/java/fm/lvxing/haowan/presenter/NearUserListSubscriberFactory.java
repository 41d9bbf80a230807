/*
 * Dagger factory for NearUserListSubscriber. Each get() obtains a use case from the provider,
 * builds a new subscriber around it and applies member injection. create returns a new factory
 * over the two dependencies.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NearUserListSubscriberFactory implements Factory<NearUserListSubscriber> {
  private final MembersInjector<NearUserListSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public NearUserListSubscriberFactory(
      MembersInjector<NearUserListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The null checks run only with assertions enabled. Without them a null dependency is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public NearUserListSubscriber get() {
    // The constructor gets the use case first. membersInjector.injectMembers is applied before the instance is
    // returned.
    NearUserListSubscriber instance = new NearUserListSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearUserListSubscriber> create(
      MembersInjector<NearUserListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new NearUserListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
