/*
 * Dagger factory that gives a new PhotoUploadPresenter for each get. It passes the provider's use
 * case to the constructor, then completes member injection. create is the static constructor that
 * wraps the injector and provider.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotoUploadPresenterFactory implements Factory<PhotoUploadPresenter> {
    private final MembersInjector<PhotoUploadPresenter> membersInjector;
    private final Provider<RequestBase> useCaseProvider;

    public PhotoUploadPresenterFactory(MembersInjector<PhotoUploadPresenter> membersInjector,
                                       Provider<RequestBase> useCaseProvider) {
        // These checks only fire when assertions are enabled; otherwise nulls are accepted and
        // fail at get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }


    public PhotoUploadPresenter get() {
        PhotoUploadPresenter instance = new PhotoUploadPresenter(useCaseProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PhotoUploadPresenter> create(
            MembersInjector<PhotoUploadPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new PhotoUploadPresenterFactory(membersInjector, useCaseProvider);
    }

}
