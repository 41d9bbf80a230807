/*
 * Dagger members injector for the entry fragment: create builds it from a base injector and nine
 * providers, and injectMembers runs the base injector before pulling one value from each provider
 * into the matching fragment field. The dependencies are kept for the injector's lifetime, so
 * every injectMembers call asks the providers again. Arguments are positional, so create, the
 * constructor and the fields must keep the same order.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.AdListSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.HaowanPageSubscriber;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.TagListSubscriber;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;

/**
 * Fills the fragment's injected fields. Each provider is named after the field it fills in
 * injectMembers.
 */
public final class HaowanEntryFragmentInjector implements MembersInjector<HaowanEntryFragment> {
  /**
   * Injects the BaseFragment members; it runs before this class's own fields are set.
   */
  private final MembersInjector<BaseFragment> baseInjector;
  /**
   * One provider per fragment field; get() is called once on each per injection, and whether the
   * result is shared depends on the provider's binding.
   */
  private final Provider<HaowanPageSubscriber> listPresenterProvider;
  private final Provider<AdListSubscriber> explorePresenterProvider;
  private final Provider<TagListSubscriber> localExplorePresenterProvider;
  private final Provider<HwIdSubscriber2> likePresenterProvider;
  private final Provider<HwIdRefreshSubscriber> unlikePresenterProvider;
  private final Provider<HwIdSubscriber> favorPresenterProvider;
  private final Provider<HwIdSubscriber3> unfavorPresenterProvider;
  private final Provider<UserRecommendPresenter> shareCountPresenterProvider;
  private final Provider<FollowSubscriber> adPresenterProvider;

  /**
   * Positional constructor used by create; each argument goes into the field of the same name.
   */
  public HaowanEntryFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<HaowanPageSubscriber> listPresenterProvider, Provider<AdListSubscriber> explorePresenterProvider, Provider<TagListSubscriber> localExplorePresenterProvider, Provider<HwIdSubscriber2> likePresenterProvider, Provider<HwIdRefreshSubscriber> unlikePresenterProvider, Provider<HwIdSubscriber> favorPresenterProvider, Provider<HwIdSubscriber3> unfavorPresenterProvider, Provider<UserRecommendPresenter> shareCountPresenterProvider, Provider<FollowSubscriber> adPresenterProvider) {  
    // These asserts only check when Java assertions are enabled; otherwise a null dependency is
    // stored and fails later at injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert listPresenterProvider != null;
    this.listPresenterProvider = listPresenterProvider;  
    assert explorePresenterProvider != null;
    this.explorePresenterProvider = explorePresenterProvider;  
    assert localExplorePresenterProvider != null;
    this.localExplorePresenterProvider = localExplorePresenterProvider;  
    assert likePresenterProvider != null;
    this.likePresenterProvider = likePresenterProvider;  
    assert unlikePresenterProvider != null;
    this.unlikePresenterProvider = unlikePresenterProvider;  
    assert favorPresenterProvider != null;
    this.favorPresenterProvider = favorPresenterProvider;  
    assert unfavorPresenterProvider != null;
    this.unfavorPresenterProvider = unfavorPresenterProvider;  
    assert shareCountPresenterProvider != null;
    this.shareCountPresenterProvider = shareCountPresenterProvider;  
    assert adPresenterProvider != null;
    this.adPresenterProvider = adPresenterProvider;  
  }  
  
  /**
   * Fills every injected field of a non-null fragment, inherited fields first, then the nine
   * declared for it.
   */
  @Override public void injectMembers(HaowanEntryFragment instance) {
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Base members first so inherited state is in place before the fragment's own fields.
    baseInjector.injectMembers(instance);  
    // If any provider's get() throws, the fields assigned after it stay unset.
    instance.listPresenter = listPresenterProvider.get();  
    instance.explorePresenter = explorePresenterProvider.get();  
    instance.localExplorePresenter = localExplorePresenterProvider.get();  
    instance.likePresenter = likePresenterProvider.get();  
    instance.unlikePresenter = unlikePresenterProvider.get();  
    instance.favorPresenter = favorPresenterProvider.get();  
    instance.unfavorPresenter = unfavorPresenterProvider.get();  
    instance.shareCountPresenter = shareCountPresenterProvider.get();  
    instance.adPresenter = adPresenterProvider.get();  
  }  
  
  /**
   * Static factory that forwards its arguments unchanged, in order, to the constructor.
   */
  public static MembersInjector<HaowanEntryFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<HaowanPageSubscriber> listPresenterProvider, Provider<AdListSubscriber> explorePresenterProvider, Provider<TagListSubscriber> localExplorePresenterProvider, Provider<HwIdSubscriber2> likePresenterProvider, Provider<HwIdRefreshSubscriber> unlikePresenterProvider, Provider<HwIdSubscriber> favorPresenterProvider, Provider<HwIdSubscriber3> unfavorPresenterProvider, Provider<UserRecommendPresenter> shareCountPresenterProvider, Provider<FollowSubscriber> adPresenterProvider) {
    return new HaowanEntryFragmentInjector(baseInjector, listPresenterProvider, explorePresenterProvider, localExplorePresenterProvider, likePresenterProvider, unlikePresenterProvider, favorPresenterProvider, unfavorPresenterProvider, shareCountPresenterProvider, adPresenterProvider);
  }
}
