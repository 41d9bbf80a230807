package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each call builds a new IdSubscriber2 around a use case taken from idUseCaseProvider, then passes
 * it to membersInjector.
 */
public final class PresenterFactory2 implements a.a.a_2 {
    private final a.a_2<IdSubscriber2> membersInjector;
    private final b.a.a_2<RequestBase> idUseCaseProvider;
    public PresenterFactory2(a.a_2<IdSubscriber2> membersInjector,
                                    b.a.a_2<RequestBase> idUseCaseProvider) {
        // These are asserts, so the null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert idUseCaseProvider != null;
        this.idUseCaseProvider = idUseCaseProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public IdSubscriber2 get() {
        IdSubscriber2 instance = new IdSubscriber2(idUseCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<IdSubscriber2> create(
            a.a_2<IdSubscriber2> membersInjector,
            b.a.a_2<RequestBase> idUseCaseProvider) {
        return new PresenterFactory2(membersInjector, idUseCaseProvider);
    }

}
