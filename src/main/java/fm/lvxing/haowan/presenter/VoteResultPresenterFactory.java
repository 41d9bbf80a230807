package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * A new VoteResultPresenter per get; setView is left to the caller.
 */
public final class VoteResultPresenterFactory implements a.a.a_2 {
    private final a.a_2<VoteResultPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public VoteResultPresenterFactory(a.a_2<VoteResultPresenter> membersInjector,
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

    public VoteResultPresenter get() {
        // useCaseProvider supplies the use case for the constructor, then membersInjector receives
        // the finished instance.
        VoteResultPresenter instance = new VoteResultPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<VoteResultPresenter> create(
            a.a_2<VoteResultPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new VoteResultPresenterFactory(membersInjector, useCaseProvider);
    }

}
