/*
 * Produces WatchSubscriber objects for dependency injection. get fetches a RequestBase from the
 * provider, passes it to the constructor and then runs the members injector on the result, giving
 * a new subscriber per call. create is a static wrapper around the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class WatchSubscriberFactory implements Factory<WatchSubscriber> {
  private final MembersInjector<WatchSubscriber> watchSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public WatchSubscriberFactory(
      MembersInjector<WatchSubscriber> watchSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null argument is stored
    // and fails when get uses it.
    assert watchSubscriberMembersInjector != null;
    this.watchSubscriberMembersInjector = watchSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WatchSubscriber get() {
    WatchSubscriber instance = new WatchSubscriber(useCaseProvider.get());
    watchSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WatchSubscriber> create(
      MembersInjector<WatchSubscriber> watchSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new WatchSubscriberFactory(watchSubscriberMembersInjector, useCaseProvider);
  }
}
