/*
 * Injects a CoterieFragment by first applying the BaseFragment injector and then assigning
 * adPresenter, hotGroupPresenter and explorePresenter. Each value comes from its own Provider,
 * which is called with get() on every injectMembers call.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.AdListSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriber;
import javax.inject.Provider;

public final class CoterieFragmentInjector implements MembersInjector<CoterieFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  /**
   * Each provider is named after the CoterieFragment field it fills.
   */
  private final Provider<AdListSubscriber> adPresenterProvider;
  private final Provider<PagingCoterieSubscriber> hotGroupPresenterProvider;
  private final Provider<InterestGroupListSubscriber> explorePresenterProvider;

  public CoterieFragmentInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<AdListSubscriber> adPresenterProvider,
      Provider<PagingCoterieSubscriber> hotGroupPresenterProvider,
      Provider<InterestGroupListSubscriber> explorePresenterProvider) {  
    // A null argument is caught here only when assertions are enabled at run time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adPresenterProvider != null;
    this.adPresenterProvider = adPresenterProvider;
    assert hotGroupPresenterProvider != null;
    this.hotGroupPresenterProvider = hotGroupPresenterProvider;
    assert explorePresenterProvider != null;
    this.explorePresenterProvider = explorePresenterProvider;
  }

  @Override
  public void injectMembers(CoterieFragment instance) {
    // A null fragment fails with a NullPointerException before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, so the three presenter fields are always assigned last.
    baseInjector.injectMembers(instance);
    instance.adPresenter = adPresenterProvider.get();
    instance.hotGroupPresenter = hotGroupPresenterProvider.get();
    instance.explorePresenter = explorePresenterProvider.get();
  }

  public static MembersInjector<CoterieFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<AdListSubscriber> adPresenterProvider,
      Provider<PagingCoterieSubscriber> hotGroupPresenterProvider,
      Provider<InterestGroupListSubscriber> explorePresenterProvider) {  
    // Forwards its arguments to the constructor in the same order.
    return new CoterieFragmentInjector(baseInjector, adPresenterProvider, hotGroupPresenterProvider, explorePresenterProvider);
  }
}
