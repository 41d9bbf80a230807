/*
 * Dagger factory that produces a new UserProfilePresenter per get call. It constructs the
 * presenter with the provider's use case, then injects members. create is the static way to build
 * the factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserProfilePresenterFactory implements Factory<UserProfilePresenter> {
    private final MembersInjector<UserProfilePresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public UserProfilePresenterFactory(MembersInjector<UserProfilePresenter> membersInjector,
                                       Provider<RequestBase> useCaseProvider) {
        // The null checks are assertions, active only when assertions are enabled; otherwise a
        // null is kept.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public UserProfilePresenter get() {
        UserProfilePresenter instance = new UserProfilePresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserProfilePresenter> create(
            MembersInjector<UserProfilePresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new UserProfilePresenterFactory(membersInjector, useCaseProvider);
    }

}
