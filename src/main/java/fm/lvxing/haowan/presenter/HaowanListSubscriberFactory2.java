/*
 * Dagger factory for HaowanListSubscriber2. Each get() call asks the provider for a use case,
 * builds a new subscriber with it and then applies member injection. Every call therefore returns
 * a separate, member-injected object.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HaowanListSubscriberFactory2 implements Factory<HaowanListSubscriber2> {
  private final MembersInjector<HaowanListSubscriber2> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public HaowanListSubscriberFactory2(
      MembersInjector<HaowanListSubscriber2> membersInjector, Provider<RequestBase> useCaseProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null dependency
    // is stored and later fails with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public HaowanListSubscriber2 get() {
    // The use case is passed to the constructor first. membersInjector.injectMembers then runs on the built
    // instance, before it is returned.
    HaowanListSubscriber2 instance = new HaowanListSubscriber2(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HaowanListSubscriber2> create(
      MembersInjector<HaowanListSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new HaowanListSubscriberFactory2(membersInjector, useCaseProvider);
  }
}
