/*
 * Supplies PiazzaPresenter instances to the injector. get delegates to createPresenter, which
 * builds the presenter around a use case obtained from the provider and then injects its members,
 * returning a new presenter on each call. create is the static entry point that builds the
 * factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class PiazzaPresenterFactory implements Factory<PiazzaPresenter> {
  private final MembersInjector<PiazzaPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public PiazzaPresenterFactory(
      MembersInjector<PiazzaPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The null checks run only when assertions are enabled for the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PiazzaPresenter get() {
    return createPresenter();
  }

  public PiazzaPresenter createPresenter() {
    PiazzaPresenter presenter = new PiazzaPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PiazzaPresenter> create(
      MembersInjector<PiazzaPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new PiazzaPresenterFactory(membersInjector, useCaseProvider);
  }
}
