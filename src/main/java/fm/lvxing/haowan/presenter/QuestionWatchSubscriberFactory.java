/*
 * Creates QuestionWatchSubscriber objects for injection. Each get() goes through newInstance(),
 * which constructs the subscriber with a RequestBase from the provider and then runs members
 * injection on it. Because no instance is cached, every call returns a new subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class QuestionWatchSubscriberFactory implements Factory<QuestionWatchSubscriber> {
  private final MembersInjector<QuestionWatchSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public QuestionWatchSubscriberFactory(
      MembersInjector<QuestionWatchSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts apply only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionWatchSubscriber get() {
    return newInstance();
  }

  public QuestionWatchSubscriber newInstance() {
    QuestionWatchSubscriber instance = new QuestionWatchSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionWatchSubscriber> create(
      MembersInjector<QuestionWatchSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new QuestionWatchSubscriberFactory(membersInjector, useCaseProvider);
  }
}
