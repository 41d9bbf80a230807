/*
 * Supplies RecommendStatisticsPresenter instances to dependency injection. get goes through
 * createPresenter, which requests a use case from the provider, constructs the presenter and then
 * applies member injection to it. A new presenter is returned each time. create is the static way
 * to build this factory from the two dependencies.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class RecommendStatisticsPresenterFactory implements Factory<RecommendStatisticsPresenter> {
  private final MembersInjector<RecommendStatisticsPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public RecommendStatisticsPresenterFactory(
      MembersInjector<RecommendStatisticsPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts only fire when assertions are enabled, so null inputs are otherwise accepted
    // here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecommendStatisticsPresenter get() {
    return createPresenter();
  }

  public RecommendStatisticsPresenter createPresenter() {
    RecommendStatisticsPresenter presenter = new RecommendStatisticsPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecommendStatisticsPresenter> create(
      MembersInjector<RecommendStatisticsPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new RecommendStatisticsPresenterFactory(membersInjector, useCaseProvider);
  }
}
