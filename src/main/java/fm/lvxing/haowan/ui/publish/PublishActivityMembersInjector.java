/*
 * Dagger members injector for PublishActivity. It fills the BaseActivity fields through the parent
 * injector first, then sets presenter from its provider.
 */
package fm.lvxing.haowan.ui.publish;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PublishActivityMembersInjector implements MembersInjector<PublishActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<InterestGroupListSubscriber> presenterProvider;

  public PublishActivityMembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<InterestGroupListSubscriber> presenterProvider) {
    // The asserts check for null only when Java assertions are enabled. Otherwise a null argument
    // is stored and fails later, when it is used.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first so base-class fields are set before the subclass field. Each injection
    // calls presenterProvider.get(), and the provider's scoping decides whether instances are
    // shared.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<PublishActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<InterestGroupListSubscriber> presenterProvider) {
    return new PublishActivityMembersInjector(parentInjector, presenterProvider);
  }
}
