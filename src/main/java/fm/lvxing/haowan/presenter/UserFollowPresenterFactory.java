/*
 * Dagger factory creating a UserFollowPresenter on each get, from the provider's use case,
 * followed by member injection. The filter and view are not set here and must be set by the
 * caller.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserFollowPresenterFactory implements Factory<UserFollowPresenter> {
    private final MembersInjector<UserFollowPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public UserFollowPresenterFactory(MembersInjector<UserFollowPresenter> membersInjector,
                                      Provider<RequestBase> useCaseProvider) {
        // Active only with assertions enabled; otherwise null dependencies are stored and fail in
        // get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public UserFollowPresenter get() {
        UserFollowPresenter instance = new UserFollowPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserFollowPresenter> create(
            MembersInjector<UserFollowPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new UserFollowPresenterFactory(membersInjector, useCaseProvider);
    }

}
