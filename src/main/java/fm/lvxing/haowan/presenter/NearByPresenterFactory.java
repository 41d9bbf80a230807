/*
 * Dagger factory for NearByPresenter. get delegates to createPresenter, which pulls a use case
 * from the provider, passes it to the constructor and then applies member injection, so each call
 * returns a separate presenter. create wraps both dependencies in a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class NearByPresenterFactory implements Factory<NearByPresenter> {
  private final MembersInjector<NearByPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public NearByPresenterFactory(
      MembersInjector<NearByPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NearByPresenter get() {
    return createPresenter();
  }

  public NearByPresenter createPresenter() {
    // The provider is queried once per presenter, so presenters share a use case only if the
    // provider returns the same instance.
    NearByPresenter presenter = new NearByPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NearByPresenter> create(
      MembersInjector<NearByPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new NearByPresenterFactory(membersInjector, useCaseProvider);
  }
}
