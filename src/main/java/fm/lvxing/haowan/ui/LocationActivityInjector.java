/*
 * Fills a LocationActivity's injectable fields. After the BaseActivity injector runs on the
 * instance, pagingLoader and poiLoader each receive one object from their own provider. The
 * providers are fixed at construction and reused for every instance injected. create only wraps
 * the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.HaowanResultSubscriber;
import fm.lvxing.haowan.presenter.PoiPresenter;

public final class LocationActivityInjector implements MembersInjector<LocationActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<HaowanResultSubscriber> pagingLoaderProvider;
  private final Provider<PoiPresenter> poiLoaderProvider;

  public LocationActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<HaowanResultSubscriber> pagingLoaderProvider, Provider<PoiPresenter> poiLoaderProvider) {  
    // These asserts run only with assertions enabled. Without them a null argument fails later,
    // when injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert pagingLoaderProvider != null;
    this.pagingLoaderProvider = pagingLoaderProvider;
    assert poiLoaderProvider != null;
    this.poiLoaderProvider = poiLoaderProvider;
  }

  @Override
  public void injectMembers(LocationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Base fields are set first, then the subclass fields. If this call throws, both loaders are
    // left unset.
    baseInjector.injectMembers(instance);
    instance.pagingLoader = pagingLoaderProvider.get();
    instance.poiLoader = poiLoaderProvider.get();
  }

  public static MembersInjector<LocationActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<HaowanResultSubscriber> pagingLoaderProvider, Provider<PoiPresenter> poiLoaderProvider) {  
    return new LocationActivityInjector(baseInjector, pagingLoaderProvider, poiLoaderProvider);
  }
}
