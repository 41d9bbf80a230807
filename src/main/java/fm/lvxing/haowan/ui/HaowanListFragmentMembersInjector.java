/*
 * Fills the injectable fields of a HaowanListFragment. injectMembers first lets the BaseFragment
 * injector fill the inherited fields, then takes one object from each of thirteen providers and
 * writes it into the matching fragment field. The providers are fixed at construction, either
 * directly or through the static create factory, and the same injector can serve any number of
 * fragments. Whether a provider hands out a fresh or a shared instance is decided by that
 * provider, not here.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.HaowanListSubscriber2;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.LikeSubscriber;
import fm.lvxing.haowan.presenter.LikeSubscriber2;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;
import fm.lvxing.haowan.presenter.VoteResultPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter;
import fm.lvxing.haowan.presenter.VoteTagSubscriber;

import javax.inject.Provider;

public final class HaowanListFragmentMembersInjector implements MembersInjector<HaowanListFragment> {
  /**
   * Injector for the inherited BaseFragment fields; injectMembers runs it before any field of this
   * class is written.
   */
  private final MembersInjector<BaseFragment> parentMembersInjector;
  /**
   * Each provider below feeds one fragment field. The provider's type, not the field's name,
   * decides what object lands there; for example, praisePresenter receives a HwIdSubscriber2 and
   * unpraisePresenter a HwIdRefreshSubscriber.
   */
  private final Provider<HaowanListSubscriber2> haowanPresenterProvider;
  private final Provider<LikeSubscriber> collectPresenterProvider;
  private final Provider<LikeSubscriber2> uncollectPresenterProvider;
  private final Provider<UserRecommendPresenter> userRecommendPresenterProvider;
  private final Provider<HwIdSubscriber2> praisePresenterProvider;
  private final Provider<HwIdRefreshSubscriber> unpraisePresenterProvider;
  private final Provider<HwIdSubscriber> likePresenterProvider;
  private final Provider<HwIdSubscriber3> unlikePresenterProvider;
  /**
   * voteTagPresenter receives a VoteResultPresenter while deleteTagPresenter receives a
   * VoteTagPresenter. The fields are paired with their providers only by the assignments in
   * injectMembers.
   */
  private final Provider<VoteResultPresenter> voteTagPresenterProvider;
  private final Provider<VoteTagSubscriber> unvoteTagPresenterProvider;
  private final Provider<FollowSubscriber> followUserPresenterProvider;
  private final Provider<FollowSubscriber2> unfollowUserPresenterProvider;
  private final Provider<VoteTagPresenter> deleteTagPresenterProvider;

  /**
   * All thirteen Provider parameter types differ, so passing arguments in the wrong order fails to
   * compile rather than silently swapping presenters.
   */
  public HaowanListFragmentMembersInjector(
      MembersInjector<BaseFragment> parentMembersInjector, 
      Provider<HaowanListSubscriber2> haowanPresenterProvider, 
      Provider<LikeSubscriber> collectPresenterProvider, 
      Provider<LikeSubscriber2> uncollectPresenterProvider, 
      Provider<UserRecommendPresenter> userRecommendPresenterProvider, 
      Provider<HwIdSubscriber2> praisePresenterProvider, 
      Provider<HwIdRefreshSubscriber> unpraisePresenterProvider, 
      Provider<HwIdSubscriber> likePresenterProvider, 
      Provider<HwIdSubscriber3> unlikePresenterProvider, 
      Provider<VoteResultPresenter> voteTagPresenterProvider, 
      Provider<VoteTagSubscriber> unvoteTagPresenterProvider, 
      Provider<FollowSubscriber> followUserPresenterProvider, 
      Provider<FollowSubscriber2> unfollowUserPresenterProvider, 
      Provider<VoteTagPresenter> deleteTagPresenterProvider) {  
    // These checks are Java asserts, so they run only when assertions are enabled. Otherwise a
    // null provider is stored and fails later with a NullPointerException when injectMembers calls
    // get() on it.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert haowanPresenterProvider != null;
    this.haowanPresenterProvider = haowanPresenterProvider;
    assert collectPresenterProvider != null;
    this.collectPresenterProvider = collectPresenterProvider;
    assert uncollectPresenterProvider != null;
    this.uncollectPresenterProvider = uncollectPresenterProvider;
    assert userRecommendPresenterProvider != null;
    this.userRecommendPresenterProvider = userRecommendPresenterProvider;
    assert praisePresenterProvider != null;
    this.praisePresenterProvider = praisePresenterProvider;
    assert unpraisePresenterProvider != null;
    this.unpraisePresenterProvider = unpraisePresenterProvider;
    assert likePresenterProvider != null;
    this.likePresenterProvider = likePresenterProvider;
    assert unlikePresenterProvider != null;
    this.unlikePresenterProvider = unlikePresenterProvider;
    assert voteTagPresenterProvider != null;
    this.voteTagPresenterProvider = voteTagPresenterProvider;
    assert unvoteTagPresenterProvider != null;
    this.unvoteTagPresenterProvider = unvoteTagPresenterProvider;
    assert followUserPresenterProvider != null;
    this.followUserPresenterProvider = followUserPresenterProvider;
    assert unfollowUserPresenterProvider != null;
    this.unfollowUserPresenterProvider = unfollowUserPresenterProvider;
    assert deleteTagPresenterProvider != null;
    this.deleteTagPresenterProvider = deleteTagPresenterProvider;
  }

  /**
   * Each call asks every provider again, so injecting the same fragment twice reassigns all
   * thirteen fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(HaowanListFragment instance) {
    // Unlike the constructor's asserts, this null check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection comes first so the inherited BaseFragment fields are set before this
    // class's own fields.
    parentMembersInjector.injectMembers(instance);
    instance.haowanPresenter = haowanPresenterProvider.get();
    instance.collectPresenter = collectPresenterProvider.get();
    instance.uncollectPresenter = uncollectPresenterProvider.get();
    instance.userRecommendPresenter = userRecommendPresenterProvider.get();
    instance.praisePresenter = praisePresenterProvider.get();
    instance.unpraisePresenter = unpraisePresenterProvider.get();
    instance.likePresenter = likePresenterProvider.get();
    instance.unlikePresenter = unlikePresenterProvider.get();
    instance.voteTagPresenter = voteTagPresenterProvider.get();
    instance.unvoteTagPresenter = unvoteTagPresenterProvider.get();
    instance.followUserPresenter = followUserPresenterProvider.get();
    instance.unfollowUserPresenter = unfollowUserPresenterProvider.get();
    instance.deleteTagPresenter = deleteTagPresenterProvider.get();
  }

  /**
   * Static factory that returns the injector typed as MembersInjector. It only forwards to the
   * constructor, so the same non-null expectations apply.
   */
  public static MembersInjector<HaowanListFragment> create(
      MembersInjector<BaseFragment> parentMembersInjector, 
      Provider<HaowanListSubscriber2> haowanPresenterProvider, 
      Provider<LikeSubscriber> collectPresenterProvider, 
      Provider<LikeSubscriber2> uncollectPresenterProvider, 
      Provider<UserRecommendPresenter> userRecommendPresenterProvider, 
      Provider<HwIdSubscriber2> praisePresenterProvider, 
      Provider<HwIdRefreshSubscriber> unpraisePresenterProvider, 
      Provider<HwIdSubscriber> likePresenterProvider, 
      Provider<HwIdSubscriber3> unlikePresenterProvider, 
      Provider<VoteResultPresenter> voteTagPresenterProvider, 
      Provider<VoteTagSubscriber> unvoteTagPresenterProvider, 
      Provider<FollowSubscriber> followUserPresenterProvider, 
      Provider<FollowSubscriber2> unfollowUserPresenterProvider, 
      Provider<VoteTagPresenter> deleteTagPresenterProvider) {  
      return new HaowanListFragmentMembersInjector(
          parentMembersInjector, 
          haowanPresenterProvider, 
          collectPresenterProvider, 
          uncollectPresenterProvider, 
          userRecommendPresenterProvider, 
          praisePresenterProvider, 
          unpraisePresenterProvider, 
          likePresenterProvider, 
          unlikePresenterProvider, 
          voteTagPresenterProvider, 
          unvoteTagPresenterProvider, 
          followUserPresenterProvider, 
          unfollowUserPresenterProvider, 
          deleteTagPresenterProvider);
  }
}
