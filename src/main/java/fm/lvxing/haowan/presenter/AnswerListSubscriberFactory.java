/*
 * Supplies AnswerListSubscriber objects to dependency injection. get takes a RequestBase from the
 * use case provider for the constructor and then runs the members injector on the instance, so
 * each call returns a new subscriber. create is a static shortcut to the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class AnswerListSubscriberFactory implements Factory<AnswerListSubscriber> {
  private final MembersInjector<AnswerListSubscriber> answerListSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public AnswerListSubscriberFactory(
      MembersInjector<AnswerListSubscriber> answerListSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The null checks act only with assertions enabled in the JVM.
    assert answerListSubscriberMembersInjector != null;
    this.answerListSubscriberMembersInjector = answerListSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AnswerListSubscriber get() {
    // Construction comes before injectMembers, since the injector works on an existing object.
    AnswerListSubscriber instance = new AnswerListSubscriber(useCaseProvider.get());
    answerListSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerListSubscriber> create(
      MembersInjector<AnswerListSubscriber> answerListSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new AnswerListSubscriberFactory(answerListSubscriberMembersInjector, useCaseProvider);
  }
}
