package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.NotificationSetPresenter;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final MembersInjector<BaseActivity> appComponentProvider;
  private final Provider<NotificationSetPresenter> presenterProvider;

  public MessageActivity_MembersInjector(MembersInjector<BaseActivity> appComponentProvider, Provider<NotificationSetPresenter> presenterProvider) {  

    // These assertions only run with -ea. The null check on instance always runs.
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, then presenter. get() is called on every injection.
    appComponentProvider.injectMembers(instance);

    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageActivity> create(MembersInjector<BaseActivity> appComponentProvider, Provider<NotificationSetPresenter> presenterProvider) {  

    return new MessageActivity_MembersInjector(appComponentProvider, presenterProvider);
  }

}
