package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each call builds a new IdSubscriber2 around a use case taken from idUseCaseProvider, then passes
 * it to membersInjector.
 */
public final class IdSubscriberFactory2 implements Factory<IdSubscriber2> {
    private final MembersInjector<IdSubscriber2> membersInjector;
    private final Provider<RequestBase> idUseCaseProvider;
    public IdSubscriberFactory2(MembersInjector<IdSubscriber2> membersInjector,
                                    Provider<RequestBase> idUseCaseProvider) {
        // These are asserts, so the null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert idUseCaseProvider != null;
        this.idUseCaseProvider = idUseCaseProvider;
    }


    public IdSubscriber2 get() {
        IdSubscriber2 instance = new IdSubscriber2(idUseCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<IdSubscriber2> create(
            MembersInjector<IdSubscriber2> membersInjector,
            Provider<RequestBase> idUseCaseProvider) {
        return new IdSubscriberFactory2(membersInjector, idUseCaseProvider);
    }

}
