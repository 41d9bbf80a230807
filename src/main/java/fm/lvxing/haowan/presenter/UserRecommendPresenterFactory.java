/*
 * Dagger factory for UserRecommendPresenter. Each get constructs the presenter with the provider's
 * use case and then runs member injection. create wraps the injector and provider in a new
 * factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRecommendPresenterFactory implements Factory<UserRecommendPresenter> {
    private final MembersInjector<UserRecommendPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public UserRecommendPresenterFactory(MembersInjector<UserRecommendPresenter> membersInjector,
                                         Provider<RequestBase> useCaseProvider) {
        // Checked only when assertions are enabled; without them a null dependency passes and
        // fails in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public UserRecommendPresenter get() {
        UserRecommendPresenter instance = new UserRecommendPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserRecommendPresenter> create(
            MembersInjector<UserRecommendPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new UserRecommendPresenterFactory(membersInjector, useCaseProvider);
    }

}
