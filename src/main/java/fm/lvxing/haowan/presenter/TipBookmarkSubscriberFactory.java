/*
 * Dagger factory for TipBookmarkSubscriber. get() obtains a use case from the provider, constructs
 * a new subscriber around it and runs member injection, so every call yields a separate instance.
 * create wraps the two dependencies in a new factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TipBookmarkSubscriberFactory implements Factory<TipBookmarkSubscriber> {
  private final MembersInjector<TipBookmarkSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public TipBookmarkSubscriberFactory(
      MembersInjector<TipBookmarkSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These null checks apply only when assertions are enabled. Otherwise a null dependency is
    // stored and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public TipBookmarkSubscriber get() {
    // The constructor takes the use case. membersInjector.injectMembers is applied to the built instance
    // before it is returned.
    TipBookmarkSubscriber instance = new TipBookmarkSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TipBookmarkSubscriber> create(
      MembersInjector<TipBookmarkSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TipBookmarkSubscriberFactory(membersInjector, useCaseProvider);
  }
}
