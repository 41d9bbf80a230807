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
 * Fills the activity's injected fields. Each provider is paired with a field by its place in
 * injectMembers, not by its name.
 */
public final class HaowanDetailActivityInjector implements MembersInjector<HaowanDetailActivity> {
  private final MembersInjector<BaseActivity> appComponent;
  private final Provider<HaowanSubscriber> dataProvider;
  private final Provider<HwIdSubscriber2> sessionProvider;
  private final Provider<HwIdRefreshSubscriber> userProvider;
  private final Provider<HwIdSubscriber> feedProvider;
  private final Provider<HwIdSubscriber3> commentProvider;
  private final Provider<HaowanCommentListSubscriber2> askProvider;
  private final Provider<CommentPostPresenter> voteProvider;
  private final Provider<SimpleResponsePresenter> tagProvider;
  private final Provider<DeleteFailurePresenter> photoProvider;
  private final Provider<VoteTagPresenter2> shareProvider;
  private final Provider<VoteResultPresenter> locationProvider;
  private final Provider<VoteTagSubscriber> reviewProvider;
  private final Provider<VoteTagPresenter> imageProvider;

  public HaowanDetailActivityInjector(MembersInjector<BaseActivity> appComponent, Provider<HaowanSubscriber> dataProvider, Provider<HwIdSubscriber2> sessionProvider, Provider<HwIdRefreshSubscriber> userProvider, Provider<HwIdSubscriber> feedProvider, Provider<HwIdSubscriber3> commentProvider, Provider<HaowanCommentListSubscriber2> askProvider, Provider<CommentPostPresenter> voteProvider, Provider<SimpleResponsePresenter> tagProvider, Provider<DeleteFailurePresenter> photoProvider, Provider<VoteTagPresenter2> shareProvider, Provider<VoteResultPresenter> locationProvider, Provider<VoteTagSubscriber> reviewProvider, Provider<VoteTagPresenter> imageProvider) {  
    // The asserts run only when Java assertions are enabled. Otherwise a null provider goes
    // unnoticed here and fails later, when injectMembers calls get() on it.
    assert appComponent != null;
    this.appComponent = appComponent;  
    assert dataProvider != null;
    this.dataProvider = dataProvider;  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert feedProvider != null;
    this.feedProvider = feedProvider;  
    assert commentProvider != null;
    this.commentProvider = commentProvider;  
    assert askProvider != null;
    this.askProvider = askProvider;  
    assert voteProvider != null;
    this.voteProvider = voteProvider;  
    assert tagProvider != null;
    this.tagProvider = tagProvider;  
    assert photoProvider != null;
    this.photoProvider = photoProvider;  
    assert shareProvider != null;
    this.shareProvider = shareProvider;  
    assert locationProvider != null;
    this.locationProvider = locationProvider;  
    assert reviewProvider != null;
    this.reviewProvider = reviewProvider;  
    assert imageProvider != null;
    this.imageProvider = imageProvider;  
  }  
  
  @Override public void injectMembers(HaowanDetailActivity instance) {
    // A null instance fails at once with a clear message, before any provider is called.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The BaseActivity members are injected first, then this class's own fields.
    appComponent.injectMembers(instance);  
    // Each get() runs on every injection. Whether instances are shared between activities depends
    // on how each binding is scoped.
    instance.haowanLoader = dataProvider.get();  
    instance.togoLoader = sessionProvider.get();  
    instance.beenLoader = userProvider.get();  
    instance.togoUsersLoader = feedProvider.get();  
    instance.beenUsersLoader = commentProvider.get();  
    instance.commentLoader = askProvider.get();  
    instance.askSender = voteProvider.get();  
    instance.commentDeleter = tagProvider.get();  
    instance.voteTagDeleter = photoProvider.get();  
    instance.voteTagLoader = shareProvider.get();  
    instance.voteTagSender = locationProvider.get();  
    instance.likeSender = reviewProvider.get();  
    instance.unlikeSender = imageProvider.get();  
  }  
  
  /**
   * Static factory that takes the same arguments, in the same order, as the constructor. A new
   * dependency must be added to both signatures and to injectMembers.
   */
  public static MembersInjector<HaowanDetailActivity> create(MembersInjector<BaseActivity> appComponent, Provider<HaowanSubscriber> dataProvider, Provider<HwIdSubscriber2> sessionProvider, Provider<HwIdRefreshSubscriber> userProvider, Provider<HwIdSubscriber> feedProvider, Provider<HwIdSubscriber3> commentProvider, Provider<HaowanCommentListSubscriber2> askProvider, Provider<CommentPostPresenter> voteProvider, Provider<SimpleResponsePresenter> tagProvider, Provider<DeleteFailurePresenter> photoProvider, Provider<VoteTagPresenter2> shareProvider, Provider<VoteResultPresenter> locationProvider, Provider<VoteTagSubscriber> reviewProvider, Provider<VoteTagPresenter> imageProvider) {
    return new HaowanDetailActivityInjector(appComponent, dataProvider, sessionProvider, userProvider, feedProvider, commentProvider, askProvider, voteProvider, tagProvider, photoProvider, shareProvider, locationProvider, reviewProvider, imageProvider);
  }
}
