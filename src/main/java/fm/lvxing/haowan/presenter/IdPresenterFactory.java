package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

/**
 * Produces IdPresenter instances, a new one per get(), each built around the provider's
 * RequestBase.
 */
public final class IdPresenterFactory implements Factory<IdPresenter> {
    private final MembersInjector<IdPresenter> membersInjector;

    private final Provider<RequestBase> useCaseProvider;

    public IdPresenterFactory(
            MembersInjector<IdPresenter> membersInjector, Provider<RequestBase> useCaseProvider) {
        // Only enforced when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public IdPresenter get() {
        return createInstance();
    }

    // 创建实例
    public IdPresenter createInstance() {
        IdPresenter instance = new IdPresenter(useCaseProvider.get());
        // Members injection runs after the constructor has stored the use case, so the constructor
        // cannot use injected fields.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<IdPresenter> create(
            MembersInjector<IdPresenter> membersInjector,
            Provider<RequestBase> useCaseProvider) {
        return new IdPresenterFactory(membersInjector, useCaseProvider);
    }
}
