package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Creates a fresh PhotoUploadPresenter on every get; the returned instance is never shared.
 */
public final class PhotoUploadPresenterFactory implements a.a.a_2 {
    private final a.a_2<PhotoUploadPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public PhotoUploadPresenterFactory(a.a_2<PhotoUploadPresenter> membersInjector,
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

    public PhotoUploadPresenter get() {
        // Constructor first, membersInjector second: the use case is already set when the instance
        // reaches membersInjector.
        PhotoUploadPresenter instance = new PhotoUploadPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<PhotoUploadPresenter> create(
            a.a_2<PhotoUploadPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new PhotoUploadPresenterFactory(membersInjector, useCaseProvider);
    }

}
