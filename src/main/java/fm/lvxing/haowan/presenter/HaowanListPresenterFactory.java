package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Returns a new HaowanListPresenter per call, so each caller gets its own presenter and its own
 * use case from useCaseProvider.
 */
public final class HaowanListPresenterFactory implements a.a.a_2 {
    private final a.a_2<HaowanListPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;
    public HaowanListPresenterFactory(a.a_2<HaowanListPresenter> membersInjector,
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

    /**
     * a() only forwards here, so both paths build the presenter the same way.
     */
    public HaowanListPresenter get() {
        HaowanListPresenter instance = new HaowanListPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<HaowanListPresenter> create(
            a.a_2<HaowanListPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new HaowanListPresenterFactory(membersInjector, useCaseProvider);
    }
}
