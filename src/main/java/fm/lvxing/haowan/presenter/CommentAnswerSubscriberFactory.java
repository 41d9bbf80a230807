package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Builds a CommentAnswerSubscriber per call, with a fresh use case from the provider, and then
 * applies member injection.
 */
public final class CommentAnswerSubscriberFactory implements Factory<CommentAnswerSubscriber> {
  private final MembersInjector<CommentAnswerSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public CommentAnswerSubscriber get() {
    return newSubscriber();
  }  public CommentAnswerSubscriberFactory(MembersInjector<CommentAnswerSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    // These checks are asserts, so they only run with assertions enabled. A null provider
    // otherwise fails in newSubscriber.
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public CommentAnswerSubscriber newSubscriber() {
    CommentAnswerSubscriber instance = new CommentAnswerSubscriber(useCaseProvider.get());
    // Injection follows construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentAnswerSubscriber> create(MembersInjector<CommentAnswerSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      return new CommentAnswerSubscriberFactory(membersInjector, useCaseProvider);
  }
}
