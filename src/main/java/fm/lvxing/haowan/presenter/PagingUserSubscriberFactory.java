/*
 * Makes a new PagingUserSubscriber on each get. The provider supplies the use case for the
 * constructor, and the members injector then completes the instance.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class PagingUserSubscriberFactory implements Factory<PagingUserSubscriber> {
  private final MembersInjector<PagingUserSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public PagingUserSubscriber get() {
    return newSubscriber();
  }  public PagingUserSubscriberFactory(MembersInjector<PagingUserSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    // The asserts check the arguments only when the JVM runs with assertions enabled.
    this.useCaseProvider = useCaseProvider;
  }

  public PagingUserSubscriber newSubscriber() {
    PagingUserSubscriber instance = new PagingUserSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PagingUserSubscriber> create(MembersInjector<PagingUserSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      // Equivalent to the public constructor, returned as the Factory interface.
      return new PagingUserSubscriberFactory(membersInjector, useCaseProvider);
  }
}
