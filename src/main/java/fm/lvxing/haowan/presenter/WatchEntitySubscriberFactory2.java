/*
 * Builds WatchEntitySubscriber2 objects for dependency injection. Every get call takes a
 * RequestBase from the provider, constructs the subscriber with it and then runs the members
 * injector on it, so each call returns a new instance. create is a static shortcut to the
 * constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class WatchEntitySubscriberFactory2 implements Factory<WatchEntitySubscriber2> {
  private final MembersInjector<WatchEntitySubscriber2> watchEntitySubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public WatchEntitySubscriberFactory2(
      MembersInjector<WatchEntitySubscriber2> watchEntitySubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts act only with JVM assertions on; otherwise a null argument is stored and
    // throws when get first uses it.
    assert watchEntitySubscriberMembersInjector != null;
    this.watchEntitySubscriberMembersInjector = watchEntitySubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WatchEntitySubscriber2 get() {
    WatchEntitySubscriber2 instance = new WatchEntitySubscriber2(useCaseProvider.get());
    watchEntitySubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WatchEntitySubscriber2> create(
      MembersInjector<WatchEntitySubscriber2> watchEntitySubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new WatchEntitySubscriberFactory2(watchEntitySubscriberMembersInjector, useCaseProvider);
  }
}
