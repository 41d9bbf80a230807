/*
 * Creates NotificationSetPresenter objects for the injection graph. Each get goes through
 * createPresenter: a use case is requested from the provider, the presenter is built with it, and
 * the members injector then fills its injectable members before it is returned. The static create
 * builds the factory from the same two dependencies.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class NotificationSetPresenterFactory implements Factory<NotificationSetPresenter> {
  private final MembersInjector<NotificationSetPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public NotificationSetPresenterFactory(
      MembersInjector<NotificationSetPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // With assertions disabled these lines do nothing, so a null dependency is found only when get
    // is first called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NotificationSetPresenter get() {
    return createPresenter();
  }

  public NotificationSetPresenter createPresenter() {
    NotificationSetPresenter presenter = new NotificationSetPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NotificationSetPresenter> create(
      MembersInjector<NotificationSetPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new NotificationSetPresenterFactory(membersInjector, useCaseProvider);
  }
}
