/*
 * Provides StringSubscriber objects to dependency injection. get builds a subscriber around a
 * RequestBase fetched from the provider on that call and then runs the members injector on it,
 * returning a new instance every time. create is a static wrapper around the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class StringSubscriberFactory implements Factory<StringSubscriber> {
  private final MembersInjector<StringSubscriber> stringSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public StringSubscriberFactory(
      MembersInjector<StringSubscriber> stringSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The asserts check only with JVM assertions enabled; otherwise nulls fail later in get.
    assert stringSubscriberMembersInjector != null;
    this.stringSubscriberMembersInjector = stringSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public StringSubscriber get() {
    StringSubscriber instance = new StringSubscriber(useCaseProvider.get());
    stringSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StringSubscriber> create(
      MembersInjector<StringSubscriber> stringSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new StringSubscriberFactory(stringSubscriberMembersInjector, useCaseProvider);
  }
}
