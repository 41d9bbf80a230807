/*
 * Dagger members injector for the detail activity: create builds it from a base injector and
 * thirteen providers, and injectMembers runs the base injector before pulling one value from each
 * provider into the matching activity field. The constructor keeps every dependency for the
 * injector's lifetime, so each later injectMembers call asks the providers again. All arguments
 * are positional, so create, the constructor and the field list must keep the same order.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.CommentPostPresenter;
import fm.lvxing.haowan.presenter.DeleteFailurePresenter;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber2;
import fm.lvxing.haowan.presenter.HaowanSubscriber;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.SimpleResponsePresenter;
import fm.lvxing.haowan.presenter.VoteResultPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter2;
import fm.lvxing.haowan.presenter.VoteTagSubscriber;

/**
 * Fills the activity's injected fields. Each provider is named after the field it fills in
 * injectMembers.
 */
public final class HaowanDetailActivityInjector implements MembersInjector<HaowanDetailActivity> {
  /**
   * Injects the BaseActivity members; it runs before this class's own fields are set.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  /**
   * One provider per activity field; each injectMembers call invokes get() once on each, and
   * whether that yields a new or shared object depends on the provider's binding.
   */
  private final Provider<HaowanSubscriber> haowanLoaderProvider;
  private final Provider<HwIdSubscriber2> togoLoaderProvider;
  private final Provider<HwIdRefreshSubscriber> beenLoaderProvider;
  private final Provider<HwIdSubscriber> togoUsersLoaderProvider;
  private final Provider<HwIdSubscriber3> beenUsersLoaderProvider;
  private final Provider<HaowanCommentListSubscriber2> commentLoaderProvider;
  private final Provider<CommentPostPresenter> askSenderProvider;
  private final Provider<SimpleResponsePresenter> commentDeleterProvider;
  private final Provider<DeleteFailurePresenter> voteTagDeleterProvider;
  private final Provider<VoteTagPresenter2> voteTagLoaderProvider;
  private final Provider<VoteResultPresenter> voteTagSenderProvider;
  private final Provider<VoteTagSubscriber> likeSenderProvider;
  private final Provider<VoteTagPresenter> unlikeSenderProvider;

  /**
   * Positional constructor used by create; each argument is stored in the field of the same name.
   */
  public HaowanDetailActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<HaowanSubscriber> haowanLoaderProvider, Provider<HwIdSubscriber2> togoLoaderProvider, Provider<HwIdRefreshSubscriber> beenLoaderProvider, Provider<HwIdSubscriber> togoUsersLoaderProvider, Provider<HwIdSubscriber3> beenUsersLoaderProvider, Provider<HaowanCommentListSubscriber2> commentLoaderProvider, Provider<CommentPostPresenter> askSenderProvider, Provider<SimpleResponsePresenter> commentDeleterProvider, Provider<DeleteFailurePresenter> voteTagDeleterProvider, Provider<VoteTagPresenter2> voteTagLoaderProvider, Provider<VoteResultPresenter> voteTagSenderProvider, Provider<VoteTagSubscriber> likeSenderProvider, Provider<VoteTagPresenter> unlikeSenderProvider) {  
    // These asserts only check when Java assertions are enabled; otherwise a null dependency is
    // stored and surfaces as a NullPointerException when injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert haowanLoaderProvider != null;
    this.haowanLoaderProvider = haowanLoaderProvider;  
    assert togoLoaderProvider != null;
    this.togoLoaderProvider = togoLoaderProvider;  
    assert beenLoaderProvider != null;
    this.beenLoaderProvider = beenLoaderProvider;  
    assert togoUsersLoaderProvider != null;
    this.togoUsersLoaderProvider = togoUsersLoaderProvider;  
    assert beenUsersLoaderProvider != null;
    this.beenUsersLoaderProvider = beenUsersLoaderProvider;  
    assert commentLoaderProvider != null;
    this.commentLoaderProvider = commentLoaderProvider;  
    assert askSenderProvider != null;
    this.askSenderProvider = askSenderProvider;  
    assert commentDeleterProvider != null;
    this.commentDeleterProvider = commentDeleterProvider;  
    assert voteTagDeleterProvider != null;
    this.voteTagDeleterProvider = voteTagDeleterProvider;  
    assert voteTagLoaderProvider != null;
    this.voteTagLoaderProvider = voteTagLoaderProvider;  
    assert voteTagSenderProvider != null;
    this.voteTagSenderProvider = voteTagSenderProvider;  
    assert likeSenderProvider != null;
    this.likeSenderProvider = likeSenderProvider;  
    assert unlikeSenderProvider != null;
    this.unlikeSenderProvider = unlikeSenderProvider;  
  }  
  
  /**
   * Fills every injected field of a non-null activity, the base-class fields first and then the
   * thirteen fields declared for it.
   */
  @Override public void injectMembers(HaowanDetailActivity instance) {
    // A null instance gets an explicit NullPointerException with a message instead of failing on
    // the first field write.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Base members come first so the activity's inherited state is set before its own fields.
    baseInjector.injectMembers(instance);  
    // Fields are assigned one at a time in this order; if a provider's get() throws, the fields
    // after it are left unset.
    instance.haowanLoader = haowanLoaderProvider.get();  
    instance.togoLoader = togoLoaderProvider.get();  
    instance.beenLoader = beenLoaderProvider.get();  
    instance.togoUsersLoader = togoUsersLoaderProvider.get();  
    instance.beenUsersLoader = beenUsersLoaderProvider.get();  
    instance.commentLoader = commentLoaderProvider.get();  
    instance.askSender = askSenderProvider.get();  
    instance.commentDeleter = commentDeleterProvider.get();  
    instance.voteTagDeleter = voteTagDeleterProvider.get();  
    instance.voteTagLoader = voteTagLoaderProvider.get();  
    instance.voteTagSender = voteTagSenderProvider.get();  
    instance.likeSender = likeSenderProvider.get();  
    instance.unlikeSender = unlikeSenderProvider.get();  
  }  
  
  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<HaowanDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<HaowanSubscriber> haowanLoaderProvider, Provider<HwIdSubscriber2> togoLoaderProvider, Provider<HwIdRefreshSubscriber> beenLoaderProvider, Provider<HwIdSubscriber> togoUsersLoaderProvider, Provider<HwIdSubscriber3> beenUsersLoaderProvider, Provider<HaowanCommentListSubscriber2> commentLoaderProvider, Provider<CommentPostPresenter> askSenderProvider, Provider<SimpleResponsePresenter> commentDeleterProvider, Provider<DeleteFailurePresenter> voteTagDeleterProvider, Provider<VoteTagPresenter2> voteTagLoaderProvider, Provider<VoteResultPresenter> voteTagSenderProvider, Provider<VoteTagSubscriber> likeSenderProvider, Provider<VoteTagPresenter> unlikeSenderProvider) {
    return new HaowanDetailActivityInjector(baseInjector, haowanLoaderProvider, togoLoaderProvider, beenLoaderProvider, togoUsersLoaderProvider, beenUsersLoaderProvider, commentLoaderProvider, askSenderProvider, commentDeleterProvider, voteTagDeleterProvider, voteTagLoaderProvider, voteTagSenderProvider, likeSenderProvider, unlikeSenderProvider);
  }
}
