/*
 * Dagger factory for HaowanListPresenter. get constructs the presenter with a use case from the
 * provider and injects its members before returning it. create builds the factory from those two
 * dependencies.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HaowanListPresenterFactory implements Factory<HaowanListPresenter> {
    private final MembersInjector<HaowanListPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;
    public HaowanListPresenterFactory(MembersInjector<HaowanListPresenter> membersInjector,
                                   Provider<RequestBase> useCaseProvider) {
        // Assertion-based null checks, active only when assertions are enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    /**
     * get() only forwards here, so both paths build the presenter the same way.
     */
    public HaowanListPresenter get() {
        // A new presenter per call, built with whatever use case the provider returns at that
        // moment.
        HaowanListPresenter instance = new HaowanListPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HaowanListPresenter> create(
            MembersInjector<HaowanListPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new HaowanListPresenterFactory(membersInjector, useCaseProvider);
    }
}
