/*
 * Dagger members injector for the settings activity. It first runs the base-activity injector,
 * then fills the version and statistics presenter fields from their providers. The providers are
 * stored once and queried on every injectMembers call, so each injection receives whatever
 * instance the provider supplies at that moment. create is a static factory that wraps the
 * constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.AppVersionSubscriber;
import fm.lvxing.haowan.presenter.StringResultPresenter;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> { 
  private final MembersInjector<BaseActivity> baseInjector; 
  private final Provider<AppVersionSubscriber> appVersionSubscriberProvider; 
  private final Provider<StringResultPresenter> stringResultPresenterProvider; 
 
  /**
   * The null checks are Java asserts, which are active only when assertions are enabled. Without
   * them a null argument is stored here and only surfaces when injection runs.
   */
  public SettingActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<AppVersionSubscriber> appVersionSubscriberProvider, Provider<StringResultPresenter> stringResultPresenterProvider) { 
    assert baseInjector != null; 
    this.baseInjector = baseInjector; 
    assert appVersionSubscriberProvider != null; 
    this.appVersionSubscriberProvider = appVersionSubscriberProvider; 
    assert stringResultPresenterProvider != null; 
    this.stringResultPresenterProvider = stringResultPresenterProvider; 
  } 
 
  @Override public void injectMembers(SettingActivity object) { 
    if (object == null) { 
      throw new NullPointerException("Cannot inject members into a null reference"); 
    } else { 
      // Base injection runs first so inherited fields are set before this subclass's own fields
      // are assigned.
      baseInjector.injectMembers(object); 
      object.versionPresenter = appVersionSubscriberProvider.get(); 
      object.statPresenter = stringResultPresenterProvider.get(); 
    } 
  } 
 
  public static MembersInjector<SettingActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<AppVersionSubscriber> appVersionSubscriberProvider, Provider<StringResultPresenter> stringResultPresenterProvider) { 
    return new SettingActivityInjector(baseInjector, appVersionSubscriberProvider, stringResultPresenterProvider); 
  }
}
