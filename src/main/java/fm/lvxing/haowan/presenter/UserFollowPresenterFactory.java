package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Creates a new UserFollowPresenter per get; get never calls setFilter or setView, so the caller
 * still must.
 */
public final class UserFollowPresenterFactory implements a.a.a_2 {
    private final a.a_2<UserFollowPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public UserFollowPresenterFactory(a.a_2<UserFollowPresenter> membersInjector,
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

    public UserFollowPresenter get() {
        // membersInjector receives the instance after its constructor has stored the use case.
        UserFollowPresenter instance = new UserFollowPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<UserFollowPresenter> create(
            a.a_2<UserFollowPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new UserFollowPresenterFactory(membersInjector, useCaseProvider);
    }

}
