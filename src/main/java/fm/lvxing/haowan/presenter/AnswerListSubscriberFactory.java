package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Creates AnswerListSubscriber around one provider call, then runs member injection on it.
 */
public final class AnswerListSubscriberFactory implements Factory<AnswerListSubscriber> {
  private final MembersInjector<AnswerListSubscriber> answerListSubscriberMembersInjector;
  private final Provider<RequestBase> presenterProvider;

  public AnswerListSubscriberFactory(
      MembersInjector<AnswerListSubscriber> answerListSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    // With assertions disabled, these checks do nothing, and null arguments fail in get.
    assert answerListSubscriberMembersInjector != null;
    this.answerListSubscriberMembersInjector = answerListSubscriberMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AnswerListSubscriber get() {
    AnswerListSubscriber instance = new AnswerListSubscriber(presenterProvider.get());
    answerListSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerListSubscriber> create(
      MembersInjector<AnswerListSubscriber> answerListSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    return new AnswerListSubscriberFactory(answerListSubscriberMembersInjector, presenterProvider);
  }
}
