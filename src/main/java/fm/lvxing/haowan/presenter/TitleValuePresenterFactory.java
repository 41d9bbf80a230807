/*
 * Builds TitleValuePresenter instances for the injector. Each get runs createPresenter, which
 * takes a use case from the provider, passes it to the constructor and then lets the members
 * injector finish the presenter before returning it. create is the static entry point that wires
 * both dependencies into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class TitleValuePresenterFactory implements Factory<TitleValuePresenter> {
  private final MembersInjector<TitleValuePresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public TitleValuePresenterFactory(
      MembersInjector<TitleValuePresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // Effective only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TitleValuePresenter get() {
    return createPresenter();
  }

  public TitleValuePresenter createPresenter() {
    TitleValuePresenter presenter = new TitleValuePresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TitleValuePresenter> create(
      MembersInjector<TitleValuePresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new TitleValuePresenterFactory(membersInjector, useCaseProvider);
  }
}
