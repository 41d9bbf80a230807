/*
 * Dagger factory that builds a new VoteTagPresenter2 for each get, using a use case from the
 * provider and then running member injection. create is the static entry point.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoteTagPresenterFactory2 implements Factory<VoteTagPresenter2> {
    private final MembersInjector<VoteTagPresenter2> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public VoteTagPresenterFactory2(MembersInjector<VoteTagPresenter2> membersInjector,
                                    Provider<RequestBase> useCaseProvider) {
        // Enforced only with assertions enabled; otherwise a null is stored and fails at get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public VoteTagPresenter2 get() {
        VoteTagPresenter2 instance = new VoteTagPresenter2(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<VoteTagPresenter2> create(
            MembersInjector<VoteTagPresenter2> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new VoteTagPresenterFactory2(membersInjector, useCaseProvider);
    }

}
