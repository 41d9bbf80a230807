/*
 * Fills a LocationTalkActivity's injectable fields. The BaseActivity injector runs on the instance
 * first. Then talkListLoader, sendLoader and deleteLoader each receive one object from their own
 * provider. One injector keeps its providers for life and can inject any number of activities;
 * create only wraps the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.NetworkStatusPresenter;
import fm.lvxing.haowan.presenter.TalkListSubscriber;
import fm.lvxing.haowan.presenter.TalkPostSubscriber;

public final class LocationTalkInjector implements MembersInjector<LocationTalkActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<TalkListSubscriber> talkListLoaderProvider;
  private final Provider<TalkPostSubscriber> sendLoaderProvider;
  private final Provider<NetworkStatusPresenter> deleteLoaderProvider;

  public LocationTalkInjector(MembersInjector<BaseActivity> baseInjector, Provider<TalkListSubscriber> talkListLoaderProvider, Provider<TalkPostSubscriber> sendLoaderProvider, Provider<NetworkStatusPresenter> deleteLoaderProvider) {  
    // These null checks take effect only with assertions enabled. Otherwise a null argument fails
    // later, at its first use in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert talkListLoaderProvider != null;
    this.talkListLoaderProvider = talkListLoaderProvider;
    assert sendLoaderProvider != null;
    this.sendLoaderProvider = sendLoaderProvider;
    assert deleteLoaderProvider != null;
    this.deleteLoaderProvider = deleteLoaderProvider;
  }

  @Override
  public void injectMembers(LocationTalkActivity instance) {  
    if (instance == null) {
      // Explicit failure for a null target, raised before anything is injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    baseInjector.injectMembers(instance);
    // Each provider's get is called once per injection. Whether activities share an object depends
    // on that provider's scope.
    instance.talkListLoader = talkListLoaderProvider.get();
    instance.sendLoader = sendLoaderProvider.get();
    instance.deleteLoader = deleteLoaderProvider.get();
  }

  public static MembersInjector<LocationTalkActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<TalkListSubscriber> talkListLoaderProvider, Provider<TalkPostSubscriber> sendLoaderProvider, Provider<NetworkStatusPresenter> deleteLoaderProvider) {  
    return new LocationTalkInjector(baseInjector, talkListLoaderProvider, sendLoaderProvider, deleteLoaderProvider);
  }
}
