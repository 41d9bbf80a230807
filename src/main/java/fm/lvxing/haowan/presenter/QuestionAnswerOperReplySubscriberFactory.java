/*
 * Builds QuestionAnswerOperReplySubscriber objects for injection. Each get() calls newInstance(),
 * which constructs the subscriber around a RequestBase from the provider and then applies the
 * members injector. No instance is held between calls, so every request gets a new subscriber with
 * its own useCase reference.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class QuestionAnswerOperReplySubscriberFactory implements Factory<QuestionAnswerOperReplySubscriber> {
  private final MembersInjector<QuestionAnswerOperReplySubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public QuestionAnswerOperReplySubscriberFactory(
      MembersInjector<QuestionAnswerOperReplySubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These checks run only when assertions are enabled in the JVM; with assertions off, a null
    // argument is stored unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionAnswerOperReplySubscriber get() {
    return newInstance();
  }

  public QuestionAnswerOperReplySubscriber newInstance() {
    QuestionAnswerOperReplySubscriber instance = new QuestionAnswerOperReplySubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionAnswerOperReplySubscriber> create(
      MembersInjector<QuestionAnswerOperReplySubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new QuestionAnswerOperReplySubscriberFactory(membersInjector, useCaseProvider);
  }
}
