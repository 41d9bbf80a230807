/*
 * Builds PoseListPresenter instances when the injector asks for them. get goes through
 * createPresenter: the provider supplies a use case, the presenter is constructed with it, and the
 * members injector then completes it. Each call produces a separate presenter. The static create
 * assembles the factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class PoseListPresenterFactory implements Factory<PoseListPresenter> {
  private final MembersInjector<PoseListPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public PoseListPresenterFactory(
      MembersInjector<PoseListPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PoseListPresenter get() {
    return createPresenter();
  }

  public PoseListPresenter createPresenter() {
    PoseListPresenter presenter = new PoseListPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PoseListPresenter> create(
      MembersInjector<PoseListPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new PoseListPresenterFactory(membersInjector, useCaseProvider);
  }
}
