/*
 * Builds AnswerCommentListSubscriber instances for dependency injection. get asks the use case
 * provider for a RequestBase, passes it to the constructor, then runs the members injector on the
 * new object before returning it. Each get call yields a fresh subscriber, and the static create
 * only wraps the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class AnswerCommentListSubscriberFactory implements Factory<AnswerCommentListSubscriber> {
  private final MembersInjector<AnswerCommentListSubscriber> answerCommentListSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public AnswerCommentListSubscriberFactory(
      MembersInjector<AnswerCommentListSubscriber> answerCommentListSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts check only when the JVM runs with assertions on; otherwise a null argument is
    // stored and fails later in get.
    assert answerCommentListSubscriberMembersInjector != null;
    this.answerCommentListSubscriberMembersInjector = answerCommentListSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AnswerCommentListSubscriber get() {
    AnswerCommentListSubscriber instance = new AnswerCommentListSubscriber(useCaseProvider.get());
    answerCommentListSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerCommentListSubscriber> create(
      MembersInjector<AnswerCommentListSubscriber> answerCommentListSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new AnswerCommentListSubscriberFactory(answerCommentListSubscriberMembersInjector, useCaseProvider);
  }
}
