/*
 * Dagger factory yielding a new VoteResultPresenter on each get. It is built from a use case
 * supplied by the provider and then member-injected.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoteResultPresenterFactory implements Factory<VoteResultPresenter> {
    private final MembersInjector<VoteResultPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public VoteResultPresenterFactory(MembersInjector<VoteResultPresenter> membersInjector,
                                      Provider<RequestBase> useCaseProvider) {
        // Null checks that apply only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public VoteResultPresenter get() {
        VoteResultPresenter instance = new VoteResultPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<VoteResultPresenter> create(
            MembersInjector<VoteResultPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new VoteResultPresenterFactory(membersInjector, useCaseProvider);
    }

}
