/*
 * Produces RecommendAppPresenter instances for the injector. get relies on createPresenter, which
 * obtains a use case from the provider, passes it to the constructor and then lets the members
 * injector fill the presenter's injectable members. Every call returns a separate object. The
 * static create wraps both dependencies.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class RecommendAppPresenterFactory implements Factory<RecommendAppPresenter> {
  private final MembersInjector<RecommendAppPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public RecommendAppPresenterFactory(
      MembersInjector<RecommendAppPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts have effect only when the JVM enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecommendAppPresenter get() {
    return createPresenter();
  }

  public RecommendAppPresenter createPresenter() {
    RecommendAppPresenter presenter = new RecommendAppPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecommendAppPresenter> create(
      MembersInjector<RecommendAppPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new RecommendAppPresenterFactory(membersInjector, useCaseProvider);
  }
}
