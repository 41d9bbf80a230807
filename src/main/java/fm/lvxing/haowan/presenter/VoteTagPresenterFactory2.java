package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get makes a new VoteTagPresenter2 from a use case taken from useCaseProvider.
 */
public final class VoteTagPresenterFactory2 implements a.a.a_2 {
    private final a.a_2<VoteTagPresenter2> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public VoteTagPresenterFactory2(a.a_2<VoteTagPresenter2> membersInjector,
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

    public VoteTagPresenter2 get() {
        // The new instance is passed to membersInjector before being returned; the constructor has
        // already run.
        VoteTagPresenter2 instance = new VoteTagPresenter2(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<VoteTagPresenter2> create(
            a.a_2<VoteTagPresenter2> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new VoteTagPresenterFactory2(membersInjector, useCaseProvider);
    }

}
