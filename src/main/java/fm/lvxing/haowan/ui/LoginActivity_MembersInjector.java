/*
 * Dagger members injector for the login activity. It first runs the base activity injector on the
 * instance, then sets the presenter field from its provider. The provider is asked again on every
 * injection call, so what the field receives depends on how that provider is scoped.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.BatchFollowSubscriber;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<BatchFollowSubscriber> presenterProvider;

  public LoginActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<BatchFollowSubscriber> presenterProvider) {  

    assert baseInjector != null;
    this.baseInjector = baseInjector;

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails here with an exception, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);

    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<BatchFollowSubscriber> presenterProvider) {  

    return new LoginActivity_MembersInjector(baseInjector, presenterProvider);
  }

}
