/*
 * Dagger members injector for the main activity. It applies the base activity injector first, then
 * fills the location, version and nearby presenter fields, each from its own provider. The static
 * create method only wraps the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.AppVersionSubscriber;
import fm.lvxing.haowan.presenter.LocationSubscriber;
import fm.lvxing.haowan.presenter.StringResultPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<LocationSubscriber> locationPresenterProvider;
  private final Provider<AppVersionSubscriber> versionPresenterProvider;
  private final Provider<StringResultPresenter> nearbyPresenterProvider;

  /**
   * The asserts reject a null dependency only when Java assertions are enabled. Otherwise a null
   * provider surfaces later, as a NullPointerException during injection.
   */
  public MainActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<LocationSubscriber> locationPresenterProvider, Provider<AppVersionSubscriber> versionPresenterProvider, Provider<StringResultPresenter> nearbyPresenterProvider) {  

    assert baseInjector != null;
    this.baseInjector = baseInjector;

    assert locationPresenterProvider != null;
    this.locationPresenterProvider = locationPresenterProvider;

    assert versionPresenterProvider != null;
    this.versionPresenterProvider = versionPresenterProvider;

    assert nearbyPresenterProvider != null;
    this.nearbyPresenterProvider = nearbyPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so the base activity's fields are set before this class's own
    // fields.
    baseInjector.injectMembers(instance);

    // Each provider is asked once per injection call, and the three fields are set in this fixed
    // order.
    instance.locationPresenter = locationPresenterProvider.get();
    instance.versionPresenter = versionPresenterProvider.get();
    instance.nearbyPresenter = nearbyPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<LocationSubscriber> locationPresenterProvider, Provider<AppVersionSubscriber> versionPresenterProvider, Provider<StringResultPresenter> nearbyPresenterProvider) {  

    return new MainActivity_MembersInjector(baseInjector, locationPresenterProvider, versionPresenterProvider, nearbyPresenterProvider);
  }

}
