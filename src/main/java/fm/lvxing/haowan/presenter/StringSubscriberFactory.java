package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Creates StringSubscriber with a provided presenter, then runs member injection on the finished
 * instance.
 */
public final class StringSubscriberFactory implements Factory<StringSubscriber> {
  private final MembersInjector<StringSubscriber> stringSubscriberMembersInjector;
  private final Provider<RequestBase> presenterProvider;

  public StringSubscriberFactory(
      MembersInjector<StringSubscriber> stringSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    // Without enabled assertions, null arguments are stored unchecked and fail later in get.
    assert stringSubscriberMembersInjector != null;
    this.stringSubscriberMembersInjector = stringSubscriberMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StringSubscriber get() {
    StringSubscriber instance = new StringSubscriber(presenterProvider.get());
    stringSubscriberMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StringSubscriber> create(
      MembersInjector<StringSubscriber> stringSubscriberMembersInjector,
      Provider<RequestBase> presenterProvider) {
    return new StringSubscriberFactory(stringSubscriberMembersInjector, presenterProvider);
  }
}
