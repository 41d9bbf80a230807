package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Creates BatchFollowSubscriber from one provider call per get and then runs member injection on
 * the new instance.
 */
public final class BatchFollowSubscriberFactory implements Factory<BatchFollowSubscriber> {
  private final MembersInjector<BatchFollowSubscriber> batchFollowSubscriberMembersInjector;
  private final Provider<RequestBase> presenterProvider;

  public BatchFollowSubscriberFactory(
      MembersInjector<BatchFollowSubscriber> batchFollowSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    // These asserts run only with assertions enabled. Otherwise a null injector or provider fails
    // later, inside get.
    assert batchFollowSubscriberMembersInjector != null;
    this.batchFollowSubscriberMembersInjector = batchFollowSubscriberMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BatchFollowSubscriber get() {
    BatchFollowSubscriber instance = new BatchFollowSubscriber(presenterProvider.get());
    batchFollowSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BatchFollowSubscriber> create(
      MembersInjector<BatchFollowSubscriber> batchFollowSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    return new BatchFollowSubscriberFactory(batchFollowSubscriberMembersInjector, presenterProvider);
  }
}
