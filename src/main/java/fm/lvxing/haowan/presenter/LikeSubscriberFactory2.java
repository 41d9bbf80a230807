/*
 * Makes LikeSubscriber2 objects for injection. Each get() routes to newInstance(), which passes a
 * RequestBase from the provider to the constructor and then runs the members injector on the
 * result. Because nothing is cached, every call yields a separate subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class LikeSubscriberFactory2 implements Factory<LikeSubscriber2> {
  private final MembersInjector<LikeSubscriber2> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public LikeSubscriberFactory2(
      MembersInjector<LikeSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LikeSubscriber2 get() {
    return newInstance();
  }

  public LikeSubscriber2 newInstance() {
    LikeSubscriber2 instance = new LikeSubscriber2(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LikeSubscriber2> create(
      MembersInjector<LikeSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new LikeSubscriberFactory2(membersInjector, useCaseProvider);
  }
}
