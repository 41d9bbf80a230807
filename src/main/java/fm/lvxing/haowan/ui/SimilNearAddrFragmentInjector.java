/*
 * Dagger members injector for SimilNearAddrFragment. After the base-fragment injector runs, it
 * pulls one instance from each of five providers and stores them in the fragment's recommendation,
 * nearby-address, nearby-user, follow and follow-list loader fields. The providers are captured
 * once at construction and queried on each injectMembers call, so repeated injection may yield
 * fresh instances depending on how each provider is scoped. create is a static factory equivalent
 * to the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.NearAddrListSubscriber;
import fm.lvxing.haowan.presenter.NearUserListSubscriber;
import fm.lvxing.haowan.presenter.UserRecommendListPresenter;

public final class SimilNearAddrFragmentInjector implements MembersInjector<SimilNearAddrFragment> { 
  private final MembersInjector<BaseFragment> baseInjector; 
  private final Provider<UserRecommendListPresenter> userRecommendListPresenterProvider; 
  private final Provider<NearAddrListSubscriber> nearAddrListSubscriberProvider; 
  private final Provider<NearUserListSubscriber> nearUserListSubscriberProvider; 
  private final Provider<FollowSubscriber> followSubscriberProvider; 
  private final Provider<FollowSubscriber2> followSubscriber2Provider; 
 
  /**
   * The null checks use Java assert, which is active only with assertions enabled. Without them a
   * null provider is accepted here and fails with a NullPointerException on the first injection.
   */
  public SimilNearAddrFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<UserRecommendListPresenter> userRecommendListPresenterProvider, Provider<NearAddrListSubscriber> nearAddrListSubscriberProvider, Provider<NearUserListSubscriber> nearUserListSubscriberProvider, Provider<FollowSubscriber> followSubscriberProvider, Provider<FollowSubscriber2> followSubscriber2Provider) { 
    assert baseInjector != null; 
    this.baseInjector = baseInjector; 
    assert userRecommendListPresenterProvider != null; 
    this.userRecommendListPresenterProvider = userRecommendListPresenterProvider; 
    assert nearAddrListSubscriberProvider != null; 
    this.nearAddrListSubscriberProvider = nearAddrListSubscriberProvider; 
    assert nearUserListSubscriberProvider != null; 
    this.nearUserListSubscriberProvider = nearUserListSubscriberProvider; 
    assert followSubscriberProvider != null; 
    this.followSubscriberProvider = followSubscriberProvider; 
    assert followSubscriber2Provider != null; 
    this.followSubscriber2Provider = followSubscriber2Provider; 
  } 
 
  @Override public void injectMembers(SimilNearAddrFragment object) { 
    // A null target is rejected explicitly, with a clear message, rather than failing on the first
    // field write.
    if (object == null) { 
      throw new NullPointerException("Cannot inject members into a null reference"); 
    } else { 
      // Base fields are injected first, so BaseFragment state exists before the subclass loaders
      // are assigned.
      baseInjector.injectMembers(object); 
      // Fields are filled in provider order, and each get call happens here. If one provider
      // throws, the loader fields after it stay unset.
      object.recommendLoader = userRecommendListPresenterProvider.get(); 
      object.nearAddrLoader = nearAddrListSubscriberProvider.get(); 
      object.nearUserLoader = nearUserListSubscriberProvider.get(); 
      object.followLoader = followSubscriberProvider.get(); 
      object.followListLoader = followSubscriber2Provider.get(); 
    } 
  } 
 
  public static MembersInjector<SimilNearAddrFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<UserRecommendListPresenter> userRecommendListPresenterProvider, Provider<NearAddrListSubscriber> nearAddrListSubscriberProvider, Provider<NearUserListSubscriber> nearUserListSubscriberProvider, Provider<FollowSubscriber> followSubscriberProvider, Provider<FollowSubscriber2> followSubscriber2Provider) { 
    return new SimilNearAddrFragmentInjector(baseInjector, userRecommendListPresenterProvider, nearAddrListSubscriberProvider, nearUserListSubscriberProvider, followSubscriberProvider, followSubscriber2Provider); 
  }
}
