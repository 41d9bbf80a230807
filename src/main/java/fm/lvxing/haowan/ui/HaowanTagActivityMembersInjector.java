/*
 * Fills the injectable fields of a HaowanTagActivity. injectMembers runs the BaseActivity injector
 * first, then takes one object from each of four providers and assigns it to the matching activity
 * field. The providers are fixed at construction, and each injectMembers call asks them again, so
 * repeated injection reassigns all four fields.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.presenter.UserFollowPresenter;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber2;

import javax.inject.Provider;

public final class HaowanTagActivityMembersInjector implements MembersInjector<HaowanTagActivity> {
  private final MembersInjector<BaseActivity> parentMembersInjector;
  private final Provider<HaowanListSubscriber> listLoaderProvider;
  private final Provider<UserFollowPresenter> followPresenterProvider;
  /**
   * subscriptionPresenter receives a WatchEntitySubscriber2 and sharePresenter a
   * WatchEntitySubscriber. The assignment in injectMembers decides the target field, not the
   * provider's name.
   */
  private final Provider<WatchEntitySubscriber2> subscriptionPresenterProvider;
  private final Provider<WatchEntitySubscriber> sharePresenterProvider;

  public HaowanTagActivityMembersInjector(
      MembersInjector<BaseActivity> parentMembersInjector, 
      Provider<HaowanListSubscriber> listLoaderProvider, 
      Provider<UserFollowPresenter> followPresenterProvider, 
      Provider<WatchEntitySubscriber2> subscriptionPresenterProvider, 
      Provider<WatchEntitySubscriber> sharePresenterProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on get() during injection.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert listLoaderProvider != null;
    this.listLoaderProvider = listLoaderProvider;
    assert followPresenterProvider != null;
    this.followPresenterProvider = followPresenterProvider;
    assert subscriptionPresenterProvider != null;
    this.subscriptionPresenterProvider = subscriptionPresenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  @Override
  public void injectMembers(HaowanTagActivity instance) {
    // This check always runs, unlike the constructor's asserts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are injected before this class's own fields.
    parentMembersInjector.injectMembers(instance);
    instance.listLoader = listLoaderProvider.get();
    instance.followPresenter = followPresenterProvider.get();
    instance.subscriptionPresenter = subscriptionPresenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static MembersInjector<HaowanTagActivity> create(
      MembersInjector<BaseActivity> parentMembersInjector, 
      Provider<HaowanListSubscriber> listLoaderProvider, 
      Provider<UserFollowPresenter> followPresenterProvider, 
      Provider<WatchEntitySubscriber2> subscriptionPresenterProvider, 
      Provider<WatchEntitySubscriber> sharePresenterProvider) {  
      return new HaowanTagActivityMembersInjector(
          parentMembersInjector, 
          listLoaderProvider, 
          followPresenterProvider, 
          subscriptionPresenterProvider, 
          sharePresenterProvider);
  }
}
