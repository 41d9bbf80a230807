/*
 * Injects an EditCoterieActivity. Inherited BaseActivity fields come from the base injector, then
 * the create and update presenter fields each get an instance from their own provider.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.IdPresenter;
import fm.lvxing.haowan.presenter.IdSubscriber;

public final class EditCoterieActivityMembersInjector implements MembersInjector<EditCoterieActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<IdPresenter> coterieCreatePresenterProvider;
  private final Provider<IdSubscriber> coterieUpdatePresenterProvider;

  /**
   * The null checks are asserts, so they only fire when assertions are enabled.
   */
  public EditCoterieActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<IdPresenter> coterieCreatePresenterProvider, Provider<IdSubscriber> coterieUpdatePresenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert coterieCreatePresenterProvider != null;
    this.coterieCreatePresenterProvider = coterieCreatePresenterProvider;
    assert coterieUpdatePresenterProvider != null;
    this.coterieUpdatePresenterProvider = coterieUpdatePresenterProvider;
  }

  @Override
  public void injectMembers(EditCoterieActivity instance) {  
    // A null activity throws a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the two subclass assignments, so inherited fields are in place first.
    baseInjector.injectMembers(instance);
    // There is one provider call per field on every injection, so injecting the same activity
    // again asks both providers again.
    instance.coterieCreatePresenter = coterieCreatePresenterProvider.get();
    instance.coterieUpdatePresenter = coterieUpdatePresenterProvider.get();
  }

  /**
   * Static factory that passes the same three arguments straight to the constructor.
   */
  public static MembersInjector<EditCoterieActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<IdPresenter> coterieCreatePresenterProvider, Provider<IdSubscriber> coterieUpdatePresenterProvider) {  
    return new EditCoterieActivityMembersInjector(baseInjector, coterieCreatePresenterProvider, coterieUpdatePresenterProvider);
  }
}
