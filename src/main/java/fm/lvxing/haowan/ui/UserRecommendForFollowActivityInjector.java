package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.UnfollowSubscriber;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;

/**
 * Fills the injected fields of a UserRecommendForFollowActivity, handing it to the BaseActivity
 * injector first.
 */
public final class UserRecommendForFollowActivityInjector implements a.a_2<UserRecommendForFollowActivity> {
    private final a.a_2<BaseActivity> baseActivityInjector;
    private final b.a.a_2<UserRecommendPresenter> recommendPresenterProvider;
    private final b.a.a_2<FollowSubscriber> followSubscriberProvider;
    private final b.a.a_2<UnfollowSubscriber> unfollowSubscriberProvider;

    public UserRecommendForFollowActivityInjector(a.a_2<BaseActivity> membersInjector, b.a.a_2<UserRecommendPresenter> provider, b.a.a_2<FollowSubscriber> provider2, b.a.a_2<UnfollowSubscriber> provider3) {
        // These are assert statements, so they check only when assertions are enabled; otherwise a
        // null is stored unchecked.
        assert membersInjector != null;
        this.baseActivityInjector = membersInjector;
        assert provider != null;
        this.recommendPresenterProvider = provider;
        assert provider2 != null;
        this.followSubscriberProvider = provider2;
        assert provider3 != null;
        this.unfollowSubscriberProvider = provider3;
    }

    @Override
    public void a(UserRecommendForFollowActivity userRecommendForFollowActivity) {
        if (userRecommendForFollowActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own three fields.
        this.baseActivityInjector.a(userRecommendForFollowActivity);
        userRecommendForFollowActivity.recommendPresenter = this.recommendPresenterProvider.a();
        userRecommendForFollowActivity.followPresenter = this.followSubscriberProvider.a();
        userRecommendForFollowActivity.unfollowPresenter = this.unfollowSubscriberProvider.a();
    }

    /**
     * Forwards to the constructor; the arguments keep the same order.
     */
    public static a.a_2<UserRecommendForFollowActivity> create(a.a_2<BaseActivity> membersInjector, b.a.a_2<UserRecommendPresenter> provider, b.a.a_2<FollowSubscriber> provider2, b.a.a_2<UnfollowSubscriber> provider3) {
        return new UserRecommendForFollowActivityInjector(membersInjector, provider, provider2, provider3);
    }
}
