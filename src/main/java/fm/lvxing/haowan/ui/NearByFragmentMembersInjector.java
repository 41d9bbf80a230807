/*
 * A dagger members injector for NearByFragment. It first runs the BaseFragment injector on the
 * instance, then sets the presenter field from the provider. A null instance throws before any
 * field is touched.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.NearbyListSubscriber;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NearByFragmentMembersInjector implements
        MembersInjector<NearByFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<NearbyListSubscriber> presenterProvider;
  
  public NearByFragmentMembersInjector(
      MembersInjector<BaseFragment> baseInjector, Provider<NearbyListSubscriber> presenterProvider) {  
    // Asserts only run when assertions are enabled; otherwise a null argument fails later, at
    // injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NearByFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the presenter field is assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NearByFragment> create(
      MembersInjector<BaseFragment> baseInjector, Provider<NearbyListSubscriber> presenterProvider) {
    return new NearByFragmentMembersInjector(baseInjector, presenterProvider);
  }
}
