/*
 * Fills a CoterieDetailFragment's loader fields through Dagger's MembersInjector contract. The
 * constructor, or create, stores one BaseFragment injector and eight Providers. injectMembers
 * first runs the base injector on the instance. It then calls get() on each Provider in turn and
 * assigns the result to the matching fragment field. Each injection asks every Provider again, so
 * whether two fragments share an object depends on how that Provider is bound.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.CoterieCheckSubscriber;
import fm.lvxing.haowan.presenter.CoterieSubscriber;
import fm.lvxing.haowan.presenter.CoterieWatchPresenter;
import fm.lvxing.haowan.presenter.CoterieWatchSubscriber;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2;
import fm.lvxing.haowan.presenter.TipListSubscriber;
import javax.inject.Provider;

public final class CoterieDetailFragmentInjector implements MembersInjector<CoterieDetailFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<CoterieSubscriber> coterieSubscriberProvider;
  private final Provider<TipListSubscriber> tipListSubscriberProvider;
  private final Provider<CoterieWatchPresenter> coterieWatchPresenterProvider;
  private final Provider<CoterieWatchSubscriber> coterieWatchSubscriberProvider;
  private final Provider<CoterieCheckSubscriber> coterieCheckSubscriberProvider;
  private final Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider;
  private final Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider;
  private final Provider<HaowanCommentListSubscriber> commentListSubscriberProvider;

  public CoterieDetailFragmentInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<CoterieSubscriber> coterieSubscriberProvider, Provider<TipListSubscriber> tipListSubscriberProvider,
      Provider<CoterieWatchPresenter> coterieWatchPresenterProvider, Provider<CoterieWatchSubscriber> coterieWatchSubscriberProvider,
      Provider<CoterieCheckSubscriber> coterieCheckSubscriberProvider, Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider,
      Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider, Provider<HaowanCommentListSubscriber> commentListSubscriberProvider) {  
    // These null checks are Java assertions, so they run only when assertions are enabled. Without
    // them, a null argument is stored and fails later, when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert coterieSubscriberProvider != null;
    this.coterieSubscriberProvider = coterieSubscriberProvider;
    assert tipListSubscriberProvider != null;
    this.tipListSubscriberProvider = tipListSubscriberProvider;
    assert coterieWatchPresenterProvider != null;
    this.coterieWatchPresenterProvider = coterieWatchPresenterProvider;
    assert coterieWatchSubscriberProvider != null;
    this.coterieWatchSubscriberProvider = coterieWatchSubscriberProvider;
    assert coterieCheckSubscriberProvider != null;
    this.coterieCheckSubscriberProvider = coterieCheckSubscriberProvider;
    assert tipBookmarkSubscriberProvider != null;
    this.tipBookmarkSubscriberProvider = tipBookmarkSubscriberProvider;
    assert tipBookmarkSubscriber2Provider != null;
    this.tipBookmarkSubscriber2Provider = tipBookmarkSubscriber2Provider;
    assert commentListSubscriberProvider != null;
    this.commentListSubscriberProvider = commentListSubscriberProvider;
  }

  @Override
  public void injectMembers(CoterieDetailFragment instance) {
    // A null fragment is rejected before the base injector or any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass fields, so everything BaseFragment
    // receives is already in place when the loaders are assigned.
    baseInjector.injectMembers(instance);
    // Each Provider type maps to one field: CoterieSubscriber to detailLoader, TipListSubscriber
    // to talkLoader, CoterieWatchPresenter to followLoader, CoterieWatchSubscriber to
    // unfollowLoader, CoterieCheckSubscriber to groupInfoLoader, the two bookmark subscribers to
    // topicLiker and topicUnliker, and HaowanCommentListSubscriber to topicCommentLoader.
    instance.detailLoader = coterieSubscriberProvider.get();
    instance.talkLoader = tipListSubscriberProvider.get();
    instance.followLoader = coterieWatchPresenterProvider.get();
    instance.unfollowLoader = coterieWatchSubscriberProvider.get();
    instance.groupInfoLoader = coterieCheckSubscriberProvider.get();
    instance.topicLiker = tipBookmarkSubscriberProvider.get();
    instance.topicUnliker = tipBookmarkSubscriber2Provider.get();
    instance.topicCommentLoader = commentListSubscriberProvider.get();
  }

  /**
   * Takes the same arguments in the same order as the constructor and forwards them unchanged.
   * Callers can depend on the MembersInjector interface instead of this class.
   */
  public static MembersInjector<CoterieDetailFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<CoterieSubscriber> coterieSubscriberProvider, Provider<TipListSubscriber> tipListSubscriberProvider,
      Provider<CoterieWatchPresenter> coterieWatchPresenterProvider, Provider<CoterieWatchSubscriber> coterieWatchSubscriberProvider,
      Provider<CoterieCheckSubscriber> coterieCheckSubscriberProvider, Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider,
      Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider, Provider<HaowanCommentListSubscriber> commentListSubscriberProvider) {  
    return new CoterieDetailFragmentInjector(baseInjector, coterieSubscriberProvider, tipListSubscriberProvider,
        coterieWatchPresenterProvider, coterieWatchSubscriberProvider, coterieCheckSubscriberProvider,
        tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider, commentListSubscriberProvider);
  }
}
