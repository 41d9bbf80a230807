/*
 * Supplies ResponseSubscriber objects for injection. newInstance() asks the provider for a
 * RequestBase, constructs the subscriber with it, and then lets the members injector fill in the
 * remaining fields. get() simply delegates to newInstance(), so each call produces a new
 * subscriber.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class ResponseSubscriberFactory implements Factory<ResponseSubscriber> {
  private final MembersInjector<ResponseSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public ResponseSubscriberFactory(
      MembersInjector<ResponseSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ResponseSubscriber get() {
    return newInstance();
  }

  public ResponseSubscriber newInstance() {
    ResponseSubscriber instance = new ResponseSubscriber(useCaseProvider.get());
    // Members injection runs after construction, so useCase is already set when the injected
    // fields are filled.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ResponseSubscriber> create(
      MembersInjector<ResponseSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new ResponseSubscriberFactory(membersInjector, useCaseProvider);
  }
}
