/*
 * Fills the injected fields of a UserIntroductionActivity: it rejects a null target, runs the
 * BaseActivity injector, then sets presenter from its provider. create is a static factory that
 * takes the same arguments as the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;
import javax.inject.Provider;

public final class UserIntroductionMembersInjector implements MembersInjector<UserIntroductionActivity> {
    private final MembersInjector<BaseActivity> superMembersInjector;
    private final Provider<ResponseViewSubscriber> presenterProvider;

    public UserIntroductionMembersInjector(MembersInjector<BaseActivity> membersInjector, Provider<ResponseViewSubscriber> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later at injectMembers.
        assert membersInjector != null;
        this.superMembersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UserIntroductionActivity userIntroductionActivity) {
        if (userIntroductionActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled before presenter, so the superclass part is already set when this
        // class's own field is set.
        this.superMembersInjector.injectMembers(userIntroductionActivity);
        // get() is called on every injection; whether that yields a new presenter depends on the
        // provider.
        userIntroductionActivity.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<UserIntroductionActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<ResponseViewSubscriber> presenterProvider) {
        return new UserIntroductionMembersInjector(membersInjector, presenterProvider);
    }
}
