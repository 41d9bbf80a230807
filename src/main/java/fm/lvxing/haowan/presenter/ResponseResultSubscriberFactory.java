/*
 * Creates ResponseResultSubscriber objects for dependency injection. Each get call takes a
 * RequestBase from the provider, builds the subscriber around it and then runs the members
 * injector, so injected members are filled after the constructor has set the use case. create is a
 * static shortcut to the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class ResponseResultSubscriberFactory implements Factory<ResponseResultSubscriber> {
  private final MembersInjector<ResponseResultSubscriber> responseResultSubscriberMembersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public ResponseResultSubscriberFactory(
      MembersInjector<ResponseResultSubscriber> responseResultSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These null checks run only with JVM assertions enabled; without them a null is kept and
    // fails in get.
    assert responseResultSubscriberMembersInjector != null;
    this.responseResultSubscriberMembersInjector = responseResultSubscriberMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ResponseResultSubscriber get() {
    ResponseResultSubscriber instance = new ResponseResultSubscriber(useCaseProvider.get());
    responseResultSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ResponseResultSubscriber> create(
      MembersInjector<ResponseResultSubscriber> responseResultSubscriberMembersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new ResponseResultSubscriberFactory(responseResultSubscriberMembersInjector, useCaseProvider);
  }
}
