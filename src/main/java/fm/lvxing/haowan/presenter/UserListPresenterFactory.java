package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Creates a new UserListPresenter for each get; nothing is reused between calls.
 */
public final class UserListPresenterFactory implements
        a.a.a_2 {
    private final a.a_2<UserListPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public UserListPresenterFactory(a.a_2<UserListPresenter> membersInjector,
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

    public UserListPresenter get() {
        // The constructor gets the use case first; membersInjector then receives the instance
        // before it is returned.
        UserListPresenter instance = new UserListPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<UserListPresenter> create(
            a.a_2<UserListPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new UserListPresenterFactory(membersInjector, useCaseProvider);
    }

}
