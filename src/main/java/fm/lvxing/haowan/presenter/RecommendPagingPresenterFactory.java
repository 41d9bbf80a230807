/*
 * Creates RecommendPagingPresenter objects on request from the injection graph. get calls
 * createPresenter, which builds the presenter around a use case taken from the provider and then
 * runs member injection before returning it. Each call builds a new presenter. create returns a
 * factory holding both dependencies.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class RecommendPagingPresenterFactory implements Factory<RecommendPagingPresenter> {
  private final MembersInjector<RecommendPagingPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public RecommendPagingPresenterFactory(
      MembersInjector<RecommendPagingPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // With assertions off, a null dependency passes here and fails only in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecommendPagingPresenter get() {
    return createPresenter();
  }

  public RecommendPagingPresenter createPresenter() {
    RecommendPagingPresenter presenter = new RecommendPagingPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecommendPagingPresenter> create(
      MembersInjector<RecommendPagingPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new RecommendPagingPresenterFactory(membersInjector, useCaseProvider);
  }
}
