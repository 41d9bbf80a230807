/*
 * Builds CoterieWatchSubscriber objects for injection. Each request takes one RequestBase from the
 * provider and passes it to the constructor. The members injector then fills the new object's
 * injected fields before the object is returned. Nothing is cached, so every get() call yields a
 * fresh subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class CoterieWatchSubscriberFactory implements Factory<CoterieWatchSubscriber> {
  private final MembersInjector<CoterieWatchSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public CoterieWatchSubscriberFactory(
      MembersInjector<CoterieWatchSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These assert checks run only when assertions are enabled in the JVM; otherwise a null
    // argument is stored unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CoterieWatchSubscriber get() {
    return newInstance();
  }

  public CoterieWatchSubscriber newInstance() {
    CoterieWatchSubscriber instance = new CoterieWatchSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CoterieWatchSubscriber> create(
      MembersInjector<CoterieWatchSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new CoterieWatchSubscriberFactory(membersInjector, useCaseProvider);
  }
}
