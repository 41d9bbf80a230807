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
  private final MembersInjector<CommentAnswerSubscriber> subscriberProvider;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public CommentAnswerSubscriber get() {
    return newSubscriber();
  }  public CommentAnswerSubscriberFactory(MembersInjector<CommentAnswerSubscriber> subscriberProvider, Provider<RequestBase> useCaseProvider) {  assert subscriberProvider != null;
    // These checks are asserts, so they only run with assertions enabled. A null provider
    // otherwise fails in newSubscriber.
    this.subscriberProvider = subscriberProvider;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public CommentAnswerSubscriber newSubscriber() {
    CommentAnswerSubscriber instance = new CommentAnswerSubscriber(useCaseProvider.get());
    // Injection follows construction.
    subscriberProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentAnswerSubscriber> create(MembersInjector<CommentAnswerSubscriber> subscriberProvider, Provider<RequestBase> useCaseProvider) {  
      return new CommentAnswerSubscriberFactory(subscriberProvider, useCaseProvider);
  }
}
