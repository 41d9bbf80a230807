/*
 * Produces QuestionAnswerOperSubscriber2 objects for injection. newInstance() takes one
 * RequestBase from the provider, passes it to the constructor, and then lets the members injector
 * complete the object. get() delegates to newInstance(), so nothing is cached.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class QuestionAnswerOperSubscriberFactory2 implements Factory<QuestionAnswerOperSubscriber2> {
  private final MembersInjector<QuestionAnswerOperSubscriber2> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public QuestionAnswerOperSubscriberFactory2(
      MembersInjector<QuestionAnswerOperSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionAnswerOperSubscriber2 get() {
    return newInstance();
  }

  public QuestionAnswerOperSubscriber2 newInstance() {
    // The provider is called once per new subscriber, and its result is fixed as that subscriber's
    // use case.
    QuestionAnswerOperSubscriber2 instance = new QuestionAnswerOperSubscriber2(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionAnswerOperSubscriber2> create(
      MembersInjector<QuestionAnswerOperSubscriber2> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new QuestionAnswerOperSubscriberFactory2(membersInjector, useCaseProvider);
  }
}
