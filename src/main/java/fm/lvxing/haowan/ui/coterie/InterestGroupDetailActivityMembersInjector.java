/*
 * Injects an InterestGroupDetailActivity with three loaders. The BaseActivity injector runs first,
 * then the group, follow and unfollow loader fields each get an instance from their own provider.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.InterestGroupSubscriber;
import fm.lvxing.haowan.presenter.WatchResponseSubscriber;
import fm.lvxing.haowan.presenter.WatchSubscriber;

public final class InterestGroupDetailActivityMembersInjector implements MembersInjector<InterestGroupDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<InterestGroupSubscriber> groupLoaderProvider;
  private final Provider<WatchSubscriber> followLoaderProvider;
  private final Provider<WatchResponseSubscriber> unfollowLoaderProvider;

  /**
   * All four arguments are checked only by asserts, which run only when assertions are enabled.
   * Otherwise a null provider fails at the first injection.
   */
  public InterestGroupDetailActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<InterestGroupSubscriber> groupLoaderProvider, Provider<WatchSubscriber> followLoaderProvider, Provider<WatchResponseSubscriber> unfollowLoaderProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert groupLoaderProvider != null;
    this.groupLoaderProvider = groupLoaderProvider;
    assert followLoaderProvider != null;
    this.followLoaderProvider = followLoaderProvider;
    assert unfollowLoaderProvider != null;
    this.unfollowLoaderProvider = unfollowLoaderProvider;
  }

  @Override
  public void injectMembers(InterestGroupDetailActivity instance) {  
    // A null activity throws a NullPointerException before the base injector or any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are set before the three subclass fields.
    baseInjector.injectMembers(instance);
    instance.groupLoader = groupLoaderProvider.get();
    // The follow and unfollow loaders come from providers of different types, so each action gets
    // its own subscriber object.
    instance.followLoader = followLoaderProvider.get();
    instance.unfollowLoader = unfollowLoaderProvider.get();
  }

  public static MembersInjector<InterestGroupDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<InterestGroupSubscriber> groupLoaderProvider, Provider<WatchSubscriber> followLoaderProvider, Provider<WatchResponseSubscriber> unfollowLoaderProvider) {  
    return new InterestGroupDetailActivityMembersInjector(baseInjector, groupLoaderProvider, followLoaderProvider, unfollowLoaderProvider);
  }
}
