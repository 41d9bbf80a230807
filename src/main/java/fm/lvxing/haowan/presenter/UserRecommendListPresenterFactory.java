/*
 * Dagger factory that creates a UserRecommendListPresenter for each get, using a use case from the
 * provider and then member injection. create builds the factory from the same two dependencies.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRecommendListPresenterFactory
        implements Factory<UserRecommendListPresenter> {
    private final MembersInjector<UserRecommendListPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public UserRecommendListPresenterFactory(
            MembersInjector<UserRecommendListPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        // These assertions check for nulls only when assertions are enabled; otherwise a null is
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public UserRecommendListPresenter get() {
        UserRecommendListPresenter instance = new UserRecommendListPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserRecommendListPresenter> create(
            MembersInjector<UserRecommendListPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new UserRecommendListPresenterFactory(membersInjector, useCaseProvider);
    }

}
