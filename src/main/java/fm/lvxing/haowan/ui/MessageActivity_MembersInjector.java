/*
 * Dagger members injector for the message activity. After a null check it runs the base activity
 * injector, then assigns the notification settings presenter from its provider. The static create
 * method is a factory for the same constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.NotificationSetPresenter;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<NotificationSetPresenter> presenterProvider;

  public MessageActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<NotificationSetPresenter> presenterProvider) {  

    // These asserts take effect only with Java assertions enabled, so null dependencies are not
    // rejected otherwise.
    assert baseInjector != null;
    this.baseInjector = baseInjector;

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);

    // The provider is queried on every injection call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<NotificationSetPresenter> presenterProvider) {  

    return new MessageActivity_MembersInjector(baseInjector, presenterProvider);
  }

}
