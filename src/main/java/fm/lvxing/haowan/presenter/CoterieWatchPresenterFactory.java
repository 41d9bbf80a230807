package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get builds a new CoterieWatchPresenter; no view is set, since this presenter has none.
 */
public final class CoterieWatchPresenterFactory implements
        a.a.a_2 {
    private final a.a_2<CoterieWatchPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public CoterieWatchPresenterFactory(
            a.a_2<CoterieWatchPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public CoterieWatchPresenter get() {
        // membersInjector is handed the instance only after the constructor has stored the use
        // case from useCaseProvider.
        CoterieWatchPresenter instance = new CoterieWatchPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<CoterieWatchPresenter> create(
            a.a_2<CoterieWatchPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new CoterieWatchPresenterFactory(membersInjector, useCaseProvider);
    }
}
