/*
 * Builds ResponseViewSubscriber objects for injection. Each get() calls newInstance(), which wraps
 * one RequestBase from the provider in a new subscriber and then applies members injection. The
 * view is not part of this process; callers still have to pass it through setView before
 * execute().
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class ResponseViewSubscriberFactory implements Factory<ResponseViewSubscriber> {
  private final MembersInjector<ResponseViewSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public ResponseViewSubscriberFactory(
      MembersInjector<ResponseViewSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These checks run only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ResponseViewSubscriber get() {
    return newInstance();
  }

  public ResponseViewSubscriber newInstance() {
    ResponseViewSubscriber instance = new ResponseViewSubscriber(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ResponseViewSubscriber> create(
      MembersInjector<ResponseViewSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new ResponseViewSubscriberFactory(membersInjector, useCaseProvider);
  }
}
