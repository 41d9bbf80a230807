package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get returns a new UserProfilePresenter; no instance is kept.
 */
public final class UserProfilePresenterFactory implements a.a.a_2 {
    private final a.a_2<UserProfilePresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public UserProfilePresenterFactory(a.a_2<UserProfilePresenter> membersInjector,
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

    public UserProfilePresenter get() {
        // The use case is fetched from useCaseProvider on every call, then the new instance goes
        // to membersInjector before it is returned.
        UserProfilePresenter instance = new UserProfilePresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<UserProfilePresenter> create(
            a.a_2<UserProfilePresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new UserProfilePresenterFactory(membersInjector, useCaseProvider);
    }

}
