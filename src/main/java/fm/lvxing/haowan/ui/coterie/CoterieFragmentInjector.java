package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.AdListSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriber;
import javax.inject.Provider;

/**
 * Sets CoterieFragment's three subscriber fields after the BaseFragment fields are injected.
 */
public final class CoterieFragmentInjector implements MembersInjector<CoterieFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  /**
   * coterieStore supplies adListSubscriber, coterieViewModel supplies pagingCoterieSubscriber, and
   * coterieAdapter supplies interestGroupListSubscriber.
   */
  private final Provider<AdListSubscriber> coterieStore;
  private final Provider<PagingCoterieSubscriber> coterieViewModel;
  private final Provider<InterestGroupListSubscriber> coterieAdapter;

  public CoterieFragmentInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<AdListSubscriber> coterieStore,
      Provider<PagingCoterieSubscriber> coterieViewModel,
      Provider<InterestGroupListSubscriber> coterieAdapter) {  
    // These checks apply only when assertions are enabled. Otherwise a null provider fails only
    // when injectMembers calls get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert coterieStore != null;
    this.coterieStore = coterieStore;
    assert coterieViewModel != null;
    this.coterieViewModel = coterieViewModel;
    assert coterieAdapter != null;
    this.coterieAdapter = coterieAdapter;
  }

  @Override
  public void injectMembers(CoterieFragment instance) {
    // A null fragment fails here, with a message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.adPresenter = coterieStore.get();
    instance.hotGroupPresenter = coterieViewModel.get();
    instance.explorePresenter = coterieAdapter.get();
  }

  public static MembersInjector<CoterieFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<AdListSubscriber> coterieStore,
      Provider<PagingCoterieSubscriber> coterieViewModel,
      Provider<InterestGroupListSubscriber> coterieAdapter) {  
    return new CoterieFragmentInjector(baseInjector, coterieStore, coterieViewModel, coterieAdapter);
  }
}
