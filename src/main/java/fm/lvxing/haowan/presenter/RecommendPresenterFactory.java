/*
 * Dagger factory for RecommendPresenter. get delegates to createPresenter: a use case comes from
 * the provider, the presenter is constructed with it, and the members injector completes it,
 * giving a distinct presenter per call. The static create builds the factory from its two
 * dependencies.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public RecommendPresenterFactory(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // Checked only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecommendPresenter get() {
    return createPresenter();
  }

  public RecommendPresenter createPresenter() {
    RecommendPresenter presenter = new RecommendPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new RecommendPresenterFactory(membersInjector, useCaseProvider);
  }
}
