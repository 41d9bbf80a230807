/*
 * Dagger MembersInjector for CoterieIconActivity. It pairs a BaseActivity injector with a single
 * Provider for the activity's icon presenter.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.GroupIconSubscriber;
import javax.inject.Provider;

/**
 * Sets CoterieIconActivity's iconPresenter from iconPresenterProvider after the BaseActivity
 * fields are injected. get() is called on every injection.
 */
public final class CoterieIconActivityInjector implements MembersInjector<CoterieIconActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<GroupIconSubscriber> iconPresenterProvider;

  public CoterieIconActivityInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<GroupIconSubscriber> iconPresenterProvider) {  
    // These are assertions, so a null argument is rejected here only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert iconPresenterProvider != null;
    this.iconPresenterProvider = iconPresenterProvider;
  }

  @Override
  public void injectMembers(CoterieIconActivity instance) {
    // A null activity fails at this point, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.iconPresenter = iconPresenterProvider.get();
  }

  public static MembersInjector<CoterieIconActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<GroupIconSubscriber> iconPresenterProvider) {  
    // Forwards its arguments to the constructor unchanged, typed as the MembersInjector interface.
    return new CoterieIconActivityInjector(baseInjector, iconPresenterProvider);
  }
}
