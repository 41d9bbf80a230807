/*
 * Supplies FollowSubscriber2 instances for injection. Each get() delegates to newInstance(), which
 * builds the subscriber around a RequestBase taken from the provider and then runs members
 * injection on it. No instance is kept between calls, so each call returns a new object.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class FollowSubscriberFactory2 implements Factory<FollowSubscriber2> {
  private final MembersInjector<FollowSubscriber2> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public FollowSubscriberFactory2(
      MembersInjector<FollowSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FollowSubscriber2 get() {
    return newInstance();
  }

  public FollowSubscriber2 newInstance() {
    // The constructor runs first and members injection second, so the injected fields are filled
    // only after useCase has been set.
    FollowSubscriber2 instance = new FollowSubscriber2(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowSubscriber2> create(
      MembersInjector<FollowSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new FollowSubscriberFactory2(membersInjector, useCaseProvider);
  }
}
