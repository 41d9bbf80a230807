/*
 * Fills the injectable fields of an AppRecommendActivity for Dagger: the BaseActivity injector
 * runs first, then the presenter field is set from its provider, and the static create method
 * builds the injector from those two dependencies.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.RecommendAppPresenter;

public final class AppRecommendActivityMembersInjector implements MembersInjector<AppRecommendActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RecommendAppPresenter> presenterProvider;

  public AppRecommendActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector, 
      Provider<RecommendAppPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null dependency is
    // stored and fails later, at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AppRecommendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field; dropping this call would leave
    // BaseActivity's injected fields unset.
    baseInjector.injectMembers(instance);
    // get() is called on every injection, so the field takes whatever the provider returns each
    // time.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AppRecommendActivity> create(
      MembersInjector<BaseActivity> baseInjector, 
      Provider<RecommendAppPresenter> presenterProvider) {  
    return new AppRecommendActivityMembersInjector(baseInjector, presenterProvider);
  }
}
