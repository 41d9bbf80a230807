/*
 * Dagger members injector for RequireRecommendFragment. It runs the BaseFragment injector on the
 * instance first, then sets the fragment's presenter from the provider.
 */
package fm.lvxing.haowan.ui.recommend;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.RecommendPagingPresenter;
import javax.inject.Provider;

public final class RequireFragmentMembersInjector implements MembersInjector<RequireRecommendFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<RecommendPagingPresenter> presenterProvider;

  public RequireFragmentMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<RecommendPagingPresenter> presenterProvider) {
    // These asserts check for null only when Java assertions are enabled; a null argument
    // otherwise fails later in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(RequireRecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the presenter, the only field of this class that is
    // set here.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that takes the same two arguments as the constructor.
   */
  public static MembersInjector<RequireRecommendFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<RecommendPagingPresenter> presenterProvider) {  
      return new RequireFragmentMembersInjector(baseInjector, presenterProvider);
  }
}
