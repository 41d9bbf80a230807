package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Builds one new HaowanFeedPresenter per call; create is a static shortcut for the constructor.
 */
public final class HaowanFeedPresenterFactory implements
        a.a.a_2 {
    private final a.a_2<HaowanFeedPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public HaowanFeedPresenterFactory(
            a.a_2<HaowanFeedPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        // Asserts check only when assertions are enabled; otherwise a null argument shows up
        // later, at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public HaowanFeedPresenter get() {
        HaowanFeedPresenter instance = new HaowanFeedPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<HaowanFeedPresenter> create(
            a.a_2<HaowanFeedPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new HaowanFeedPresenterFactory(membersInjector, useCaseProvider);
    }
}
