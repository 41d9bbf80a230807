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
  private final Provider<RequestBase> presenterProvider;

  public AnswerSubscriberFactory2(
      MembersInjector<AnswerSubscriber2> answerSubscriberMembersInjector2,
      Provider<RequestBase> presenterProvider) {
    // Only checked when assertions are enabled. Otherwise a null reaches get and fails there.
    assert answerSubscriberMembersInjector2 != null;
    this.answerSubscriberMembersInjector2 = answerSubscriberMembersInjector2;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AnswerSubscriber2 get() {
    AnswerSubscriber2 instance = new AnswerSubscriber2(presenterProvider.get());
    answerSubscriberMembersInjector2.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerSubscriber2> create(
      MembersInjector<AnswerSubscriber2> answerSubscriberMembersInjector2,
      Provider<RequestBase> presenterProvider) {
    return new AnswerSubscriberFactory2(answerSubscriberMembersInjector2, presenterProvider);
  }
}
