package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Creates a new RecommendPresenter on each get, backed by a new use case from the provider.
 */
public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> presenterProvider;
  private final Provider<RequestBase> useCaseProvider;

  public RecommendPresenterFactory(
      MembersInjector<RecommendPresenter> presenterProvider,
      Provider<RequestBase> useCaseProvider) {
    // Only checked with assertions enabled. A null provider otherwise appears at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecommendPresenter get() {
    return createPresenter();
  }

  public RecommendPresenter createPresenter() {
    RecommendPresenter presenter = new RecommendPresenter(useCaseProvider.get());
    // Injection runs after construction.
    presenterProvider.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> presenterProvider,
      Provider<RequestBase> useCaseProvider) {
    return new RecommendPresenterFactory(presenterProvider, useCaseProvider);
  }
}
