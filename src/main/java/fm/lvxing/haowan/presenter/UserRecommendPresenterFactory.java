package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * get builds a new UserRecommendPresenter each time, with its own use case from useCaseProvider.
 */
public final class UserRecommendPresenterFactory implements a.a.a_2 {
    private final a.a_2<UserRecommendPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public UserRecommendPresenterFactory(a.a_2<UserRecommendPresenter> membersInjector,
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

    public UserRecommendPresenter get() {
        // The instance is complete before membersInjector sees it; it is returned only after that
        // call.
        UserRecommendPresenter instance = new UserRecommendPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<UserRecommendPresenter> create(
            a.a_2<UserRecommendPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new UserRecommendPresenterFactory(membersInjector, useCaseProvider);
    }

}
