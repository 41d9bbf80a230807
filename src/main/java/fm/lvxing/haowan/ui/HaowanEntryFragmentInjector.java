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
 * Fills the fragment's injected fields. Each provider is paired with a field by its place in
 * injectMembers, not by its name.
 */
public final class HaowanEntryFragmentInjector implements MembersInjector<HaowanEntryFragment> {
  private final MembersInjector<BaseFragment> appComponent;
  private final Provider<HaowanPageSubscriber> mainDataProvider;
  private final Provider<AdListSubscriber> cardProvider;
  private final Provider<TagListSubscriber> headerProvider;
  private final Provider<HwIdSubscriber2> userProvider;
  private final Provider<HwIdRefreshSubscriber> commentProvider;
  private final Provider<HwIdSubscriber> askProvider;
  private final Provider<HwIdSubscriber3> tagProvider;
  private final Provider<UserRecommendPresenter> listProvider;
  private final Provider<FollowSubscriber> bannerProvider;

  public HaowanEntryFragmentInjector(MembersInjector<BaseFragment> appComponent, Provider<HaowanPageSubscriber> mainDataProvider, Provider<AdListSubscriber> cardProvider, Provider<TagListSubscriber> headerProvider, Provider<HwIdSubscriber2> userProvider, Provider<HwIdRefreshSubscriber> commentProvider, Provider<HwIdSubscriber> askProvider, Provider<HwIdSubscriber3> tagProvider, Provider<UserRecommendPresenter> listProvider, Provider<FollowSubscriber> bannerProvider) {  
    // The asserts run only when Java assertions are enabled. Otherwise a null provider fails
    // later, at injection.
    assert appComponent != null;
    this.appComponent = appComponent;  
    assert mainDataProvider != null;
    this.mainDataProvider = mainDataProvider;  
    assert cardProvider != null;
    this.cardProvider = cardProvider;  
    assert headerProvider != null;
    this.headerProvider = headerProvider;  
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert commentProvider != null;
    this.commentProvider = commentProvider;  
    assert askProvider != null;
    this.askProvider = askProvider;  
    assert tagProvider != null;
    this.tagProvider = tagProvider;  
    assert listProvider != null;
    this.listProvider = listProvider;  
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;  
  }  
  
  @Override public void injectMembers(HaowanEntryFragment instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The BaseFragment members are injected first, then the fragment's own fields.
    appComponent.injectMembers(instance);  
    // Each get() runs on every injection. Whether instances are shared depends on each binding's
    // scope.
    instance.listPresenter = mainDataProvider.get();  
    instance.explorePresenter = cardProvider.get();  
    instance.localExplorePresenter = headerProvider.get();  
    instance.likePresenter = userProvider.get();  
    instance.unlikePresenter = commentProvider.get();  
    instance.favorPresenter = askProvider.get();  
    instance.unfavorPresenter = tagProvider.get();  
    instance.shareCountPresenter = listProvider.get();  
    instance.adPresenter = bannerProvider.get();  
  }  
  
  /**
   * Static factory with the constructor's argument order. Changing one requires changing both and
   * injectMembers.
   */
  public static MembersInjector<HaowanEntryFragment> create(MembersInjector<BaseFragment> appComponent, Provider<HaowanPageSubscriber> mainDataProvider, Provider<AdListSubscriber> cardProvider, Provider<TagListSubscriber> headerProvider, Provider<HwIdSubscriber2> userProvider, Provider<HwIdRefreshSubscriber> commentProvider, Provider<HwIdSubscriber> askProvider, Provider<HwIdSubscriber3> tagProvider, Provider<UserRecommendPresenter> listProvider, Provider<FollowSubscriber> bannerProvider) {
    return new HaowanEntryFragmentInjector(appComponent, mainDataProvider, cardProvider, headerProvider, userProvider, commentProvider, askProvider, tagProvider, listProvider, bannerProvider);
  }
}
