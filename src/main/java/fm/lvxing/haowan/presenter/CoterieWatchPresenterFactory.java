/*
 * Dagger factory producing a new CoterieWatchPresenter on each get. It builds the presenter from
 * the provider's use case and then member-injects it.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoterieWatchPresenterFactory implements
        Factory<CoterieWatchPresenter> {
    private final MembersInjector<CoterieWatchPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public CoterieWatchPresenterFactory(
            MembersInjector<CoterieWatchPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        // Checked only when assertions are enabled; a null argument otherwise passes and surfaces
        // at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public CoterieWatchPresenter get() {
        CoterieWatchPresenter instance = new CoterieWatchPresenter(useCaseProvider.get());
        // injectMembers runs after construction, so injected members are not yet set while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CoterieWatchPresenter> create(
            MembersInjector<CoterieWatchPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new CoterieWatchPresenterFactory(membersInjector, useCaseProvider);
    }
}
