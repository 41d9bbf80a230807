package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get creates a new AudioUploadPresenter; nothing is cached between calls.
 */
public final class AudioUploadPresenterFactory implements a.a.a_2 {
    private final a.a_2<AudioUploadPresenter> membersInjector;
    private final b.a.a_2<RequestBase> useCaseProvider;

    public AudioUploadPresenterFactory(a.a_2<AudioUploadPresenter> membersInjector,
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

    public AudioUploadPresenter get() {
        // The use case from useCaseProvider goes to the constructor; only the fully constructed
        // instance is then passed to membersInjector.
        AudioUploadPresenter instance = new AudioUploadPresenter(useCaseProvider.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<AudioUploadPresenter> create(
            a.a_2<AudioUploadPresenter> membersInjector,
            b.a.a_2<RequestBase> useCaseProvider) {
        return new AudioUploadPresenterFactory(membersInjector, useCaseProvider);
    }

}
