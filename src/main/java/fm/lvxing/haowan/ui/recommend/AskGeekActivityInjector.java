/*
 * Dagger members injector for AskGeekActivity. It runs the BaseActivity injector, then fills three
 * request fields from their providers; create() only wraps the constructor.
 */
package fm.lvxing.haowan.ui.recommend;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.InviteSubscriber;
import fm.lvxing.haowan.presenter.UserEntityListSubscriber;
import fm.lvxing.haowan.presenter.UserListSubscriber;

public final class AskGeekActivityInjector implements MembersInjector<AskGeekActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<UserEntityListSubscriber> nearbyRequestProvider;
    private final Provider<InviteSubscriber> inviteRequestProvider;
    private final Provider<UserListSubscriber> searchRequestProvider;

    public AskGeekActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<UserEntityListSubscriber> nearbyRequestProvider, Provider<InviteSubscriber> inviteRequestProvider, Provider<UserListSubscriber> searchRequestProvider) {
        // These asserts check anything only when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and fails later at get().
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert nearbyRequestProvider != null;
        this.nearbyRequestProvider = nearbyRequestProvider;
        assert inviteRequestProvider != null;
        this.inviteRequestProvider = inviteRequestProvider;
        assert searchRequestProvider != null;
        this.searchRequestProvider = searchRequestProvider;
    }

    @Override
    public void injectMembers(AskGeekActivity instance) {
        // A null target throws before the base injector or any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members go in first, so BaseActivity's fields are set before this subclass's own
        // fields.
        baseInjector.injectMembers(instance);
        // Each provider's get() runs once per injection; whether it returns a new object or a
        // shared one is decided by the binding's scope.
        instance.nearbyRequest = nearbyRequestProvider.get();
        instance.inviteRequest = inviteRequestProvider.get();
        instance.searchRequest = searchRequestProvider.get();
    }

    public static MembersInjector<AskGeekActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<UserEntityListSubscriber> nearbyRequestProvider, Provider<InviteSubscriber> inviteRequestProvider, Provider<UserListSubscriber> searchRequestProvider) {
        return new AskGeekActivityInjector(baseInjector, nearbyRequestProvider, inviteRequestProvider, searchRequestProvider);
    }
}
