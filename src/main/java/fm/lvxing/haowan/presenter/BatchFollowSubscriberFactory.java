/*
 * Builds BatchFollowSubscriber objects for dependency injection. get creates the subscriber around
 * a RequestBase fetched from the provider on that call, then runs the members injector on it, so
 * each call returns a separate instance. create only forwards to the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class BatchFollowSubscriberFactory implements Factory<BatchFollowSubscriber> {
  private final MembersInjector<BatchFollowSubscriber> batchFollowSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public BatchFollowSubscriberFactory(
      MembersInjector<BatchFollowSubscriber> batchFollowSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // Both checks act only when the JVM has assertions enabled; without them a null argument is
    // kept and throws when get uses it.
    assert batchFollowSubscriberMembersInjector != null;
    this.batchFollowSubscriberMembersInjector = batchFollowSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BatchFollowSubscriber get() {
    BatchFollowSubscriber instance = new BatchFollowSubscriber(useCaseProvider.get());
    batchFollowSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BatchFollowSubscriber> create(
      MembersInjector<BatchFollowSubscriber> batchFollowSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new BatchFollowSubscriberFactory(batchFollowSubscriberMembersInjector, useCaseProvider);
  }
}
