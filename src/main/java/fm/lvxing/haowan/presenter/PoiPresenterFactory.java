/*
 * Factory that constructs PoiPresenter objects for dependency injection. get calls
 * createPresenter, which pulls a fresh use case from the provider, constructs the presenter and
 * runs member injection on it. create returns a new factory built from the two dependencies.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class PoiPresenterFactory implements Factory<PoiPresenter> {
  private final MembersInjector<PoiPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public PoiPresenterFactory(
      MembersInjector<PoiPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts are skipped unless assertions are switched on at JVM start.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PoiPresenter get() {
    return createPresenter();
  }

  public PoiPresenter createPresenter() {
    PoiPresenter presenter = new PoiPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PoiPresenter> create(
      MembersInjector<PoiPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new PoiPresenterFactory(membersInjector, useCaseProvider);
  }
}
