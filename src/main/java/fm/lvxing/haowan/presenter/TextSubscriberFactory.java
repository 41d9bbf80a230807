/*
 * Dagger factory for TextSubscriber. Each get() asks the provider for a use case, builds a new
 * subscriber with it and applies member injection before returning it.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextSubscriberFactory implements Factory<TextSubscriber> {
  private final MembersInjector<TextSubscriber> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public TextSubscriberFactory(
      MembersInjector<TextSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    // The asserts reject null only when assertions are enabled. Without them a null provider
    // throws NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }


  public TextSubscriber get() {
    // The use case is passed to the constructor. membersInjector.injectMembers then runs on the instance
    // before it is returned.
    TextSubscriber instance = new TextSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TextSubscriber> create(
      MembersInjector<TextSubscriber> membersInjector, Provider<RequestBase> useCaseProvider) {
    return new TextSubscriberFactory(membersInjector, useCaseProvider);
  }
}
