package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get() builds a new QuestionCheckedSubscriber with its own use case from the provider and
 * then injects members.
 */
public final class QuestionCheckedSubscriberFactory implements Factory<QuestionCheckedSubscriber> {
  private final MembersInjector<QuestionCheckedSubscriber> subscriberProvider;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public QuestionCheckedSubscriber get() {
    return newSubscriber();
  }  public QuestionCheckedSubscriberFactory(MembersInjector<QuestionCheckedSubscriber> subscriberProvider, Provider<RequestBase> useCaseProvider) {  assert subscriberProvider != null;
    // These asserts are skipped unless assertions are enabled. A null provider then fails in
    // newSubscriber.
    this.subscriberProvider = subscriberProvider;  assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public QuestionCheckedSubscriber newSubscriber() {
    QuestionCheckedSubscriber instance = new QuestionCheckedSubscriber(useCaseProvider.get());
    // Injection runs only after the constructor.
    subscriberProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionCheckedSubscriber> create(MembersInjector<QuestionCheckedSubscriber> subscriberProvider, Provider<RequestBase> useCaseProvider) {  
      return new QuestionCheckedSubscriberFactory(subscriberProvider, useCaseProvider);
  }
}
