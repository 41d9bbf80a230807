/*
 * Builds QuestionAndAnswerOperSubscriber objects for dependency injection. Each get call takes a
 * RequestBase from the provider, passes it to the constructor and only then runs the members
 * injector, because injection needs an existing object; the result is a new subscriber per call.
 * create is a static wrapper that forwards both arguments to the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class QuestionAndAnswerOperSubscriberFactory implements Factory<QuestionAndAnswerOperSubscriber> {
  private final MembersInjector<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public QuestionAndAnswerOperSubscriberFactory(
      MembersInjector<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts work only with JVM assertions enabled; otherwise a null argument is accepted
    // here.
    assert questionAndAnswerOperSubscriberMembersInjector != null;
    this.questionAndAnswerOperSubscriberMembersInjector = questionAndAnswerOperSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionAndAnswerOperSubscriber get() {
    QuestionAndAnswerOperSubscriber instance = new QuestionAndAnswerOperSubscriber(useCaseProvider.get());
    questionAndAnswerOperSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionAndAnswerOperSubscriber> create(
      MembersInjector<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new QuestionAndAnswerOperSubscriberFactory(questionAndAnswerOperSubscriberMembersInjector, useCaseProvider);
  }
}
