/*
 * Dagger members injector that fills the three presenter fields of PiazzaFragment. It holds the
 * BaseFragment injector and one Provider per field. Each injectMembers call injects the base-class
 * fields first, then assigns one value from each Provider.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.PiazzaPresenter;

public final class PiazzaFragmentInjector implements MembersInjector<PiazzaFragment> {
  private final MembersInjector<BaseFragment> baseFragmentInjector;

  private final Provider<PiazzaPresenter> piazzaPresenterProvider;

  private final Provider<FollowSubscriber> recommendPresenterProvider;

  private final Provider<FollowSubscriber2> topicPresenterProvider;

  public PiazzaFragmentInjector(MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<PiazzaPresenter> piazzaPresenterProvider,
      Provider<FollowSubscriber> recommendPresenterProvider,
      Provider<FollowSubscriber2> topicPresenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, at injection time.
    assert baseFragmentInjector != null;
    this.baseFragmentInjector = baseFragmentInjector;
    assert piazzaPresenterProvider != null;
    this.piazzaPresenterProvider = piazzaPresenterProvider;
    assert recommendPresenterProvider != null;
    this.recommendPresenterProvider = recommendPresenterProvider;
    assert topicPresenterProvider != null;
    this.topicPresenterProvider = topicPresenterProvider;
  }

  @Override
  public void injectMembers(PiazzaFragment instance) {  
    // A null fragment fails at once with a clear message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first so BaseFragment state is in place before the subclass presenters are
    // set.
    baseFragmentInjector.injectMembers(instance);
    instance.piazzaPresenter = piazzaPresenterProvider.get();
    instance.recommendPresenter = recommendPresenterProvider.get();
    instance.topicPresenter = topicPresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PiazzaFragment> create(MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<PiazzaPresenter> piazzaPresenterProvider,
      Provider<FollowSubscriber> recommendPresenterProvider,
      Provider<FollowSubscriber2> topicPresenterProvider) { 
    return new PiazzaFragmentInjector(baseFragmentInjector, piazzaPresenterProvider, recommendPresenterProvider, topicPresenterProvider);
  }
}
