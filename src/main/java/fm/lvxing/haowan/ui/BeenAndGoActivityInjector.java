/*
 * Fills the injectable fields of a BeenAndGoActivity. injectMembers first hands the instance to
 * the BaseActivity injector. It then asks each of six providers for one object and assigns it to
 * the matching presenter field. The base injector and the providers are fixed at construction and
 * reused for every injection through this object, so one injector can serve any number of activity
 * instances. create is a static factory that only calls the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.CityNameSubscriber;
import fm.lvxing.haowan.presenter.CitySubscriber;
import fm.lvxing.haowan.presenter.HaowanFeedPresenter;
import fm.lvxing.haowan.presenter.HaowanListPresenter;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;

public final class BeenAndGoActivityInjector implements MembersInjector<BeenAndGoActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<CityNameSubscriber> visitedCityPresenterProvider;
  private final Provider<CitySubscriber> wishCityPresenterProvider;
  private final Provider<HaowanListPresenter> visitedHaowanPresenterProvider;
  private final Provider<HaowanFeedPresenter> wishHaowanPresenterProvider;
  private final Provider<HwIdRefreshSubscriber> wishTogglePresenterProvider;
  private final Provider<HwIdSubscriber3> visitedTogglePresenterProvider;

  public BeenAndGoActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<CityNameSubscriber> visitedCityPresenterProvider, Provider<CitySubscriber> wishCityPresenterProvider, Provider<HaowanListPresenter> visitedHaowanPresenterProvider, Provider<HaowanFeedPresenter> wishHaowanPresenterProvider, Provider<HwIdRefreshSubscriber> wishTogglePresenterProvider, Provider<HwIdSubscriber3> visitedTogglePresenterProvider) {  
    // These asserts check only when Java assertions are enabled. Without them a null argument is
    // stored as is and fails with a NullPointerException on the first injectMembers call that uses
    // it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert visitedCityPresenterProvider != null;
    this.visitedCityPresenterProvider = visitedCityPresenterProvider;
    assert wishCityPresenterProvider != null;
    this.wishCityPresenterProvider = wishCityPresenterProvider;
    assert visitedHaowanPresenterProvider != null;
    this.visitedHaowanPresenterProvider = visitedHaowanPresenterProvider;
    assert wishHaowanPresenterProvider != null;
    this.wishHaowanPresenterProvider = wishHaowanPresenterProvider;
    assert wishTogglePresenterProvider != null;
    this.wishTogglePresenterProvider = wishTogglePresenterProvider;
    assert visitedTogglePresenterProvider != null;
    this.visitedTogglePresenterProvider = visitedTogglePresenterProvider;
  }

  @Override
  public void injectMembers(BeenAndGoActivity instance) {  
    // Fails early on a null target, before anything is injected. The message then names the cause
    // instead of the error surfacing inside the base injector or at a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Base fields are injected before the subclass fields, so whatever the base injector sets is
    // already in place when the presenters are assigned. If this call throws, none of the six
    // fields below are set.
    baseInjector.injectMembers(instance);
    // Each provider is called exactly once per injection. Whether two activities receive the same
    // presenter object depends on how that provider is scoped, not on this class.
    instance.visitedCityPresenter = visitedCityPresenterProvider.get();
    instance.wishCityPresenter = wishCityPresenterProvider.get();
    instance.visitedHaowanPresenter = visitedHaowanPresenterProvider.get();
    instance.wishHaowanPresenter = wishHaowanPresenterProvider.get();
    instance.wishTogglePresenter = wishTogglePresenterProvider.get();
    instance.visitedTogglePresenter = visitedTogglePresenterProvider.get();
  }

  /**
   * Same as calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<BeenAndGoActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<CityNameSubscriber> visitedCityPresenterProvider, Provider<CitySubscriber> wishCityPresenterProvider, Provider<HaowanListPresenter> visitedHaowanPresenterProvider, Provider<HaowanFeedPresenter> wishHaowanPresenterProvider, Provider<HwIdRefreshSubscriber> wishTogglePresenterProvider, Provider<HwIdSubscriber3> visitedTogglePresenterProvider) {  
    return new BeenAndGoActivityInjector(baseInjector, visitedCityPresenterProvider, wishCityPresenterProvider, visitedHaowanPresenterProvider, wishHaowanPresenterProvider, wishTogglePresenterProvider, visitedTogglePresenterProvider);
  }
}
