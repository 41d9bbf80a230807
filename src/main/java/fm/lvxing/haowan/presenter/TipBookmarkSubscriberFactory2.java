/*
 * Produces TipBookmarkSubscriber2 objects for injection. newInstance() takes a RequestBase from
 * the provider, hands it to the constructor, and then runs the members injector on the new object.
 * get() delegates to newInstance(), so no instance is shared between calls.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class TipBookmarkSubscriberFactory2 implements Factory<TipBookmarkSubscriber2> {
  private final MembersInjector<TipBookmarkSubscriber2> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public TipBookmarkSubscriberFactory2(
      MembersInjector<TipBookmarkSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TipBookmarkSubscriber2 get() {
    return newInstance();
  }

  public TipBookmarkSubscriber2 newInstance() {
    // The provider is asked once for each new subscriber, and the use case it returns stays fixed
    // for that subscriber's lifetime.
    TipBookmarkSubscriber2 instance = new TipBookmarkSubscriber2(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TipBookmarkSubscriber2> create(
      MembersInjector<TipBookmarkSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TipBookmarkSubscriberFactory2(membersInjector, useCaseProvider);
  }
}
