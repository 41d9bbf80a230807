/*
 * Builds a separate QuestionCheckedSubscriber for each get call from a provider-supplied use case,
 * with the members injector applied afterward.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import fm.lvxing.domain.interactor.RequestBase;

public final class QuestionCheckedSubscriberFactory implements Factory<QuestionCheckedSubscriber> {
  private final MembersInjector<QuestionCheckedSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  @Override
  public QuestionCheckedSubscriber get() {
    return newSubscriber();
  }  public QuestionCheckedSubscriberFactory(MembersInjector<QuestionCheckedSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert useCaseProvider != null;
    // Neither dependency is checked for null at runtime unless assertions are enabled.
    this.useCaseProvider = useCaseProvider;
  }

  public QuestionCheckedSubscriber newSubscriber() {
    // The provider's get runs here once per subscriber.
    QuestionCheckedSubscriber instance = new QuestionCheckedSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionCheckedSubscriber> create(MembersInjector<QuestionCheckedSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {  
      // Static factory method; the returned object behaves like one made with the constructor.
      return new QuestionCheckedSubscriberFactory(membersInjector, useCaseProvider);
  }
}
