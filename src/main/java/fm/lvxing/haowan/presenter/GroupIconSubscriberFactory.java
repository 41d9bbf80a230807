/*
 * Hands out a new GroupIconSubscriber on each get, built around a use case from the provider and
 * passed through the members injector before it is returned.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class GroupIconSubscriberFactory implements Factory<GroupIconSubscriber> {
  private final MembersInjector<GroupIconSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public GroupIconSubscriber get() {
    return newSubscriber();
  }  public GroupIconSubscriberFactory(MembersInjector<GroupIconSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public GroupIconSubscriber newSubscriber() {
    // The use case must exist before the subscriber, because it is a constructor argument;
    // injection of the other members follows.
    GroupIconSubscriber instance = new GroupIconSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GroupIconSubscriber> create(MembersInjector<GroupIconSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      // Same result as calling the constructor.
      return new GroupIconSubscriberFactory(membersInjector, useCaseProvider);
  }
}
