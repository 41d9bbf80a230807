/*
 * Supplies QuestionAnswerOperNotifySubscriber instances for injection. newInstance() draws one
 * RequestBase from the provider and hands it to the constructor. Members injection then fills the
 * subscriber's injected fields before the subscriber is returned. get() only delegates to
 * newInstance(), so each call yields a new subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class QuestionAnswerOperNotifySubscriberFactory implements Factory<QuestionAnswerOperNotifySubscriber> {
  private final MembersInjector<QuestionAnswerOperNotifySubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public QuestionAnswerOperNotifySubscriberFactory(
      MembersInjector<QuestionAnswerOperNotifySubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionAnswerOperNotifySubscriber get() {
    return newInstance();
  }

  public QuestionAnswerOperNotifySubscriber newInstance() {
    // The constructor needs the use case, so the provider is asked first and members injection
    // comes only after the object exists.
    QuestionAnswerOperNotifySubscriber instance = new QuestionAnswerOperNotifySubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionAnswerOperNotifySubscriber> create(
      MembersInjector<QuestionAnswerOperNotifySubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new QuestionAnswerOperNotifySubscriberFactory(membersInjector, useCaseProvider);
  }
}
