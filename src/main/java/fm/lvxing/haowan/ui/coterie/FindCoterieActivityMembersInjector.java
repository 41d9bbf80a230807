/*
 * Injects a FindCoterieActivity by running the BaseActivity injector and then setting
 * coterieListPresenter from its provider.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriber;

public final class FindCoterieActivityMembersInjector implements MembersInjector<FindCoterieActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<PagingCoterieSubscriber> coterieListPresenterProvider;

  /**
   * Null arguments are caught only by these asserts, which run only with assertions enabled.
   * Otherwise a null is stored and fails at the first injection.
   */
  public FindCoterieActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<PagingCoterieSubscriber> coterieListPresenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert coterieListPresenterProvider != null;
    this.coterieListPresenterProvider = coterieListPresenterProvider;
  }

  @Override
  public void injectMembers(FindCoterieActivity instance) {  
    // A null activity fails here with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the subclass field.
    baseInjector.injectMembers(instance);
    // The provider is asked once on each injection.
    instance.coterieListPresenter = coterieListPresenterProvider.get();
  }

  public static MembersInjector<FindCoterieActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<PagingCoterieSubscriber> coterieListPresenterProvider) {  
    return new FindCoterieActivityMembersInjector(baseInjector, coterieListPresenterProvider);
  }
}
