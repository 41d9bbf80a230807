/*
 * Provides QuestionAnswerOperSubscriber instances. get delegates to newSubscriber, which takes a
 * use case from the provider, constructs the subscriber with it and applies the members injector
 * before returning.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class QuestionAnswerOperSubscriberFactory implements Factory<QuestionAnswerOperSubscriber> {
  private final MembersInjector<QuestionAnswerOperSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public QuestionAnswerOperSubscriber get() {
    return newSubscriber();
  }  public QuestionAnswerOperSubscriberFactory(MembersInjector<QuestionAnswerOperSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    // The stored references are reused for every subscriber this factory builds.
    this.useCaseProvider = useCaseProvider;
  }

  public QuestionAnswerOperSubscriber newSubscriber() {
    QuestionAnswerOperSubscriber instance = new QuestionAnswerOperSubscriber(useCaseProvider.get());
    // Injection happens after construction, so members set here are absent while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionAnswerOperSubscriber> create(MembersInjector<QuestionAnswerOperSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      return new QuestionAnswerOperSubscriberFactory(membersInjector, useCaseProvider);
  }
}
