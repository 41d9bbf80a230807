/*
 * Injects the fields of an App instance. The delegate injector handles the Application members
 * first. Then the zoneRequester, mapRequester and zoneNotifier fields each receive a value from
 * their own provider. The static create method only wraps the constructor.
 */
package fm.lvxing.haowan;

import android.app.Application;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.presenter.LoczoneSubscriber;
import fm.lvxing.haowan.presenter.ResponseResultSubscriber;
import fm.lvxing.haowan.presenter.ResponseSubscriber;

public final class AppMembersInjector implements MembersInjector<App> {
  private final MembersInjector<Application> applicationMembersInjector;
  private final Provider<ResponseSubscriber> zoneRequesterProvider;
  private final Provider<LoczoneSubscriber> mapRequesterProvider;
  private final Provider<ResponseResultSubscriber> zoneNotifierProvider;

  public AppMembersInjector(
      MembersInjector<Application> applicationMembersInjector,
      Provider<ResponseSubscriber> zoneRequesterProvider,
      Provider<LoczoneSubscriber> mapRequesterProvider,
      Provider<ResponseResultSubscriber> zoneNotifierProvider) {
    // These checks run only when assertions are enabled. Without them, a null argument is stored
    // and fails later, when injectMembers uses it.
    assert applicationMembersInjector != null;
    this.applicationMembersInjector = applicationMembersInjector;
    assert zoneRequesterProvider != null;
    this.zoneRequesterProvider = zoneRequesterProvider;
    assert mapRequesterProvider != null;
    this.mapRequesterProvider = mapRequesterProvider;
    assert zoneNotifierProvider != null;
    this.zoneNotifierProvider = zoneNotifierProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // A null target is rejected before any provider is touched, so a failed call leaves no
    // provider invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected before the App-specific fields, which matches the
    // inheritance order.
    applicationMembersInjector.injectMembers(instance);
    // Each injection calls get() again. Whether a repeat injection receives the same object or a
    // new one depends on the provider passed in.
    instance.zoneRequester = zoneRequesterProvider.get();
    instance.mapRequester = mapRequesterProvider.get();
    instance.zoneNotifier = zoneNotifierProvider.get();
  }

  public static MembersInjector<App> create(
      MembersInjector<Application> applicationMembersInjector,
      Provider<ResponseSubscriber> zoneRequesterProvider,
      Provider<LoczoneSubscriber> mapRequesterProvider,
      Provider<ResponseResultSubscriber> zoneNotifierProvider) {
    return new AppMembersInjector(
        applicationMembersInjector, zoneRequesterProvider, mapRequesterProvider, zoneNotifierProvider);
  }
}
