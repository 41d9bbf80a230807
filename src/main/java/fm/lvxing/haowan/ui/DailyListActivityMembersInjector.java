/*
 * Fills the injectable fields of a DailyListActivity for Dagger: the BaseActivity injector runs
 * first, then dailyPresenter is set from its provider, and the static create method builds the
 * injector from those two dependencies.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.DailyListPresenter;

public final class DailyListActivityMembersInjector implements MembersInjector<DailyListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<DailyListPresenter> dailyPresenterProvider;

  public DailyListActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector, 
      Provider<DailyListPresenter> dailyPresenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is stored and
    // fails during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dailyPresenterProvider != null;
    this.dailyPresenterProvider = dailyPresenterProvider;
  }

  @Override
  public void injectMembers(DailyListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass field; skipping this call leaves BaseActivity's
    // injected fields unset.
    baseInjector.injectMembers(instance);
    // The provider is asked again on every injection.
    instance.dailyPresenter = dailyPresenterProvider.get();
  }

  public static MembersInjector<DailyListActivity> create(
      MembersInjector<BaseActivity> baseInjector, 
      Provider<DailyListPresenter> dailyPresenterProvider) {  
    return new DailyListActivityMembersInjector(baseInjector, dailyPresenterProvider);
  }
}
