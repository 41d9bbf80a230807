/*
 * Dagger factory for InviteSubscriber. get() takes a use case from the provider, passes it to a
 * new subscriber and runs member injection on it, so each call returns a separate instance.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteSubscriberFactory implements Factory<InviteSubscriber> {
  private final MembersInjector<InviteSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public InviteSubscriberFactory(
      MembersInjector<InviteSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // The asserts guard against null only when assertions are enabled. Without them a null
    // provider throws NullPointerException when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public InviteSubscriber get() {
    // The constructor receives the use case. membersInjector.injectMembers runs on the instance before it is
    // returned.
    InviteSubscriber instance = new InviteSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InviteSubscriber> create(
      MembersInjector<InviteSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new InviteSubscriberFactory(membersInjector, useCaseProvider);
  }
}
