/*
 * Injection factory for PublishPresenter. get forwards to createPresenter, which asks the provider
 * for a use case, constructs the presenter with it and then applies member injection, so each call
 * yields a new presenter. create builds the factory from both dependencies.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class PublishPresenterFactory implements Factory<PublishPresenter> {
  private final MembersInjector<PublishPresenter> membersInjector;
  private final Provider<RequestBase> useCaseProvider;

  public PublishPresenterFactory(
      MembersInjector<PublishPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The asserts guard against null dependencies only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PublishPresenter get() {
    return createPresenter();
  }

  public PublishPresenter createPresenter() {
    PublishPresenter presenter = new PublishPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PublishPresenter> create(
      MembersInjector<PublishPresenter> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new PublishPresenterFactory(membersInjector, useCaseProvider);
  }
}
