/*
 * Creates AnswerSubscriber objects for dependency injection. Each get call takes a RequestBase
 * from the use case provider, so each subscriber receives whatever instance the provider returns
 * at that moment. create is a static wrapper around the constructor.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnswerSubscriberFactory implements Factory<AnswerSubscriber> {
  private final MembersInjector<AnswerSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public AnswerSubscriberFactory(
      MembersInjector<AnswerSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // With assertions off in the JVM, a null argument passes here and only fails when get
    // dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public AnswerSubscriber get() {
    // The constructor receives the use case, then membersInjector.injectMembers is applied before the instance
    // is returned.
    AnswerSubscriber instance = new AnswerSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerSubscriber> create(
      MembersInjector<AnswerSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new AnswerSubscriberFactory(membersInjector, useCaseProvider);
  }
}
