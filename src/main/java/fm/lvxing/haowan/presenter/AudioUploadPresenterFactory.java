/*
 * Dagger factory for AudioUploadPresenter. Each get builds a new presenter around whatever use
 * case the provider returns, then runs the members injector on it. create only wraps the two
 * dependencies. Nothing is cached, so every get call yields a separate presenter.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioUploadPresenterFactory implements Factory<AudioUploadPresenter> {
    private final MembersInjector<AudioUploadPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public AudioUploadPresenterFactory(MembersInjector<AudioUploadPresenter> membersInjector,
                                       Provider<RequestBase> useCaseProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null is
        // stored and fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public AudioUploadPresenter get() {
        AudioUploadPresenter instance = new AudioUploadPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AudioUploadPresenter> create(
            MembersInjector<AudioUploadPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new AudioUploadPresenterFactory(membersInjector, useCaseProvider);
    }

}
