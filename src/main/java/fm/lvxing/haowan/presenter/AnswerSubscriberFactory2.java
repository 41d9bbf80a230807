package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Builds AnswerSubscriber2 from a provided presenter and then injects its members.
 */
public final class AnswerSubscriberFactory2 implements Factory<AnswerSubscriber2> {
  private final MembersInjector<AnswerSubscriber2> answerSubscriberMembersInjector2;
  private final Provider<RequestBase> useCaseProvider;

  public AnswerSubscriberFactory2(
      MembersInjector<AnswerSubscriber2> answerSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    // Only checked when assertions are enabled. Otherwise a null reaches get and fails there.
    assert answerSubscriberMembersInjector2 != null;
    this.answerSubscriberMembersInjector2 = answerSubscriberMembersInjector2;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AnswerSubscriber2 get() {
    AnswerSubscriber2 instance = new AnswerSubscriber2(useCaseProvider.get());
    answerSubscriberMembersInjector2.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerSubscriber2> create(
      MembersInjector<AnswerSubscriber2> answerSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    return new AnswerSubscriberFactory2(answerSubscriberMembersInjector2, useCaseProvider);
  }
}
