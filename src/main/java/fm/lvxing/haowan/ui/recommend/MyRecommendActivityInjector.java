/*
 * Dagger members injector for MyRecommendActivity. It sets BaseActivity members first, then fills
 * recommendRequest from the RecommendStatisticsPresenter provider; create() only wraps the
 * constructor.
 */
package fm.lvxing.haowan.ui.recommend;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.RecommendStatisticsPresenter;

public final class MyRecommendActivityInjector implements MembersInjector<MyRecommendActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<RecommendStatisticsPresenter> recommendProvider;

    public MyRecommendActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<RecommendStatisticsPresenter> recommendProvider) {
        // The asserts run only when JVM assertions are enabled, so without them a null argument is
        // stored unchecked.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert recommendProvider != null;
        this.recommendProvider = recommendProvider;
    }

    @Override
    public void injectMembers(MyRecommendActivity instance) {
        // A null target throws before the base injector runs, so nothing is left half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // get() is called once per injection, and the binding's scope decides whether the
        // presenter is shared.
        instance.recommendRequest = recommendProvider.get();
    }

    public static MembersInjector<MyRecommendActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RecommendStatisticsPresenter> recommendProvider) {
        return new MyRecommendActivityInjector(baseInjector, recommendProvider);
    }
}
