/*
 * Dagger factory for UserListPresenter. Each get constructs the presenter with a use case taken
 * from the provider and runs the members injector on it. create wraps the two dependencies.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserListPresenterFactory implements
        Factory<UserListPresenter> {
    private final MembersInjector<UserListPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public UserListPresenterFactory(MembersInjector<UserListPresenter> membersInjector,
                                    Provider<RequestBase> useCaseProvider) {
        // Enforced only when assertions are enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public UserListPresenter get() {
        UserListPresenter instance = new UserListPresenter(useCaseProvider.get());
        // Injection happens after construction and before the instance is returned.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserListPresenter> create(
            MembersInjector<UserListPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new UserListPresenterFactory(membersInjector, useCaseProvider);
    }

}
