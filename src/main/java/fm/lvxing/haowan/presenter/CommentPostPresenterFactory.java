/*
 * Builds CommentPostPresenter instances for dependency injection. Each get call goes through
 * createPresenter, which takes a use case from the provider, passes it to the constructor and then
 * runs the members injector on the new presenter. The static create method wires both dependencies
 * into a new factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class CommentPostPresenterFactory implements Factory<CommentPostPresenter> {
  private final MembersInjector<CommentPostPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public CommentPostPresenterFactory(
      MembersInjector<CommentPostPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // dependency is stored and fails later, in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CommentPostPresenter get() {
    return createPresenter();
  }

  public CommentPostPresenter createPresenter() {
    CommentPostPresenter presenter = new CommentPostPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CommentPostPresenter> create(
      MembersInjector<CommentPostPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new CommentPostPresenterFactory(membersInjector, useCaseProvider);
  }
}
