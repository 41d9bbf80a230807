/*
 * Supplies QuestionWatchSubscriber2 objects to dependency injection. get fetches a RequestBase
 * from the provider, constructs the subscriber with it and then runs the members injector on it,
 * so each call yields a distinct instance. create is a static form of the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class QuestionWatchSubscriberFactory2 implements Factory<QuestionWatchSubscriber2> {
  private final MembersInjector<QuestionWatchSubscriber2> questionWatchSubscriberMembersInjector2;
  private final Provider<RequestBase> useCaseProvider;

  public QuestionWatchSubscriberFactory2(
      MembersInjector<QuestionWatchSubscriber2> questionWatchSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    // The asserts act only when the JVM enables assertions; with them off, a null argument is
    // stored and throws once get calls it.
    assert questionWatchSubscriberMembersInjector2 != null;
    this.questionWatchSubscriberMembersInjector2 = questionWatchSubscriberMembersInjector2;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionWatchSubscriber2 get() {
    QuestionWatchSubscriber2 instance = new QuestionWatchSubscriber2(useCaseProvider.get());
    questionWatchSubscriberMembersInjector2.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionWatchSubscriber2> create(
      MembersInjector<QuestionWatchSubscriber2> questionWatchSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    return new QuestionWatchSubscriberFactory2(questionWatchSubscriberMembersInjector2, useCaseProvider);
  }
}
