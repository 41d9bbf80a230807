/*
 * Supplies AreaSubscriber objects to dependency injection. Every get call pulls a RequestBase from
 * the provider, builds the subscriber with it and runs the members injector on it before
 * returning, so no two calls share an instance.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class AreaSubscriberFactory implements Factory<AreaSubscriber> {
  private final MembersInjector<AreaSubscriber> areaSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public AreaSubscriberFactory(
      MembersInjector<AreaSubscriber> areaSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts run only with JVM assertions enabled, so otherwise a null argument may reach
    // get.
    assert areaSubscriberMembersInjector != null;
    this.areaSubscriberMembersInjector = areaSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AreaSubscriber get() {
    AreaSubscriber instance = new AreaSubscriber(useCaseProvider.get());
    areaSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AreaSubscriber> create(
      MembersInjector<AreaSubscriber> areaSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new AreaSubscriberFactory(areaSubscriberMembersInjector, useCaseProvider);
  }
}
