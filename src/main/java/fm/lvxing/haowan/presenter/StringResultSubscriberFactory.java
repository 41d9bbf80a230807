/*
 * Produces StringResultSubscriber instances. Each get asks the provider for a use case, constructs
 * the subscriber with it, runs the members injector and returns the result.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class StringResultSubscriberFactory implements Factory<StringResultSubscriber> {
  private final MembersInjector<StringResultSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public StringResultSubscriber get() {
    return newSubscriber();
  }  public StringResultSubscriberFactory(MembersInjector<StringResultSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    // The asserts only run with assertions enabled; otherwise null arguments surface later as
    // errors inside get.
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public StringResultSubscriber newSubscriber() {
    StringResultSubscriber instance = new StringResultSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StringResultSubscriber> create(MembersInjector<StringResultSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      // Returns a new factory each time, so no instance is shared between calls to create.
      return new StringResultSubscriberFactory(membersInjector, useCaseProvider);
  }
}
