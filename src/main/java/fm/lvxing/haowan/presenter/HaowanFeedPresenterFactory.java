/*
 * Dagger factory that creates a HaowanFeedPresenter per get call, wiring in the provider's use
 * case and then injecting members. create is the static way to obtain the factory.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HaowanFeedPresenterFactory implements
        Factory<HaowanFeedPresenter> {
    private final MembersInjector<HaowanFeedPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public HaowanFeedPresenterFactory(
            MembersInjector<HaowanFeedPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        // Only enforced with assertions enabled; without them a null provider or injector is kept
        // and fails in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public HaowanFeedPresenter get() {
        // Each call asks the provider again, so no presenter or use case reference is reused by
        // this factory.
        HaowanFeedPresenter instance = new HaowanFeedPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HaowanFeedPresenter> create(
            MembersInjector<HaowanFeedPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new HaowanFeedPresenterFactory(membersInjector, useCaseProvider);
    }
}
