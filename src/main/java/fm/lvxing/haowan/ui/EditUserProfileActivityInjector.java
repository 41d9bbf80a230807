/*
 * Dagger MembersInjector for EditUserProfileActivity. It first runs the BaseActivity injector on
 * the instance, then fills the presenter field from the provider. The static create method builds
 * it from those two dependencies.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditUserProfileActivityInjector
        implements MembersInjector<EditUserProfileActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<ResponseViewSubscriber> presenterProvider;

    public EditUserProfileActivityInjector(
            MembersInjector<BaseActivity> parentInjector,
            Provider<ResponseViewSubscriber> presenterProvider) {
        // These asserts check the arguments only when Java assertions are enabled; without them, a
        // null dependency fails later, at inject time.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EditUserProfileActivity instance) {
        // A null target is rejected before either the parent injector or the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent's members are set first, and only after that is presenter assigned from
        // presenterProvider.
        parentInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<EditUserProfileActivity> create(
            MembersInjector<BaseActivity> parentInjector,
            Provider<ResponseViewSubscriber> presenterProvider) {
        return new EditUserProfileActivityInjector(parentInjector, presenterProvider);
    }
}
