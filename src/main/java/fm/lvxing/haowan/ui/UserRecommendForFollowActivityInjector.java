/*
 * Dagger members injector for UserRecommendForFollowActivity. It runs the BaseActivity injector on
 * the instance first, then takes a presenter and two follow subscribers from their providers and
 * assigns them to the activity's fields. The constructor keeps the four collaborators so they can
 * be reused on every injection, and create() is a static factory that wraps the constructor.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserRecommendForFollowActivityInjector implements MembersInjector<UserRecommendForFollowActivity> {
    private final MembersInjector<BaseActivity> baseActivityInjector;
    private final Provider<UserRecommendPresenter> recommendPresenterProvider;
    private final Provider<FollowSubscriber> followSubscriberProvider;
    private final Provider<FollowSubscriber2> unfollowSubscriberProvider;

    public UserRecommendForFollowActivityInjector(MembersInjector<BaseActivity> membersInjector, Provider<UserRecommendPresenter> recommendPresenterProvider, Provider<FollowSubscriber> followSubscriberProvider, Provider<FollowSubscriber2> unfollowSubscriberProvider) {
        // The asserts run only when assertions are enabled. Otherwise a null argument is stored as
        // it is and fails later, inside injectMembers.
        assert membersInjector != null;
        this.baseActivityInjector = membersInjector;
        assert recommendPresenterProvider != null;
        this.recommendPresenterProvider = recommendPresenterProvider;
        assert followSubscriberProvider != null;
        this.followSubscriberProvider = followSubscriberProvider;
        assert unfollowSubscriberProvider != null;
        this.unfollowSubscriberProvider = unfollowSubscriberProvider;
    }

    @Override
    public void injectMembers(UserRecommendForFollowActivity userRecommendForFollowActivity) {
        // A null target fails at once with a clear message instead of failing inside one of the
        // injectors.
        if (userRecommendForFollowActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected first, so the BaseActivity members are set before the
        // subclass fields.
        this.baseActivityInjector.injectMembers(userRecommendForFollowActivity);
        // get() is called again on every injection, so whether instances are shared depends on how
        // each provider is scoped.
        userRecommendForFollowActivity.recommendPresenter = this.recommendPresenterProvider.get();
        // FollowSubscriber goes into followPresenter and FollowSubscriber2 into unfollowPresenter;
        // only the field names tell the two roles apart.
        userRecommendForFollowActivity.followPresenter = this.followSubscriberProvider.get();
        userRecommendForFollowActivity.unfollowPresenter = this.unfollowSubscriberProvider.get();
    }

    public static MembersInjector<UserRecommendForFollowActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<UserRecommendPresenter> recommendPresenterProvider, Provider<FollowSubscriber> followSubscriberProvider, Provider<FollowSubscriber2> unfollowSubscriberProvider) {
        return new UserRecommendForFollowActivityInjector(membersInjector, recommendPresenterProvider, followSubscriberProvider, unfollowSubscriberProvider);
    }
}
