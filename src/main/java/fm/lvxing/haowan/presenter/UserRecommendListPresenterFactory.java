package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Produces a new UserRecommendListPresenter on every call; callers never share one.
 */
public final class UserRecommendListPresenterFactory
        implements a.a.a_2 {
    private final a.a_2<UserRecommendListPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public UserRecommendListPresenterFactory(
            a.a_2<UserRecommendListPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public UserRecommendListPresenter get() {
        // Order matters: the constructor takes the use case from useCaseProvider first, and only
        // the constructed instance goes to membersInjector.
        UserRecommendListPresenter instance = new UserRecommendListPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<UserRecommendListPresenter> create(
            a.a_2<UserRecommendListPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new UserRecommendListPresenterFactory(membersInjector, useCaseProvider);
    }

}
