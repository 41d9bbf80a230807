package fm.lvxing.haowan.ui.recommend;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.InviteSubscriber;
import fm.lvxing.haowan.presenter.UserEntityListSubscriber;
import fm.lvxing.haowan.presenter.UserListSubscriber;

/**
 * Sets the three request fields of AskGeekActivity after its BaseActivity members. Each field gets
 * one value from its provider per injectMembers call.
 */
public final class AskGeekActivityInjector implements MembersInjector<AskGeekActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<UserEntityListSubscriber> entityProvider;
    private final Provider<InviteSubscriber> managerProvider;
    private final Provider<UserListSubscriber> serviceProvider;

    /**
     * These asserts only run when assertions are enabled. Without them, a null provider is
     * accepted here and fails at the first injectMembers call.
     */
    public AskGeekActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<UserEntityListSubscriber> entityProvider, Provider<InviteSubscriber> managerProvider, Provider<UserListSubscriber> serviceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert entityProvider != null;
        this.entityProvider = entityProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(AskGeekActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members go first so the superclass fields are set before this activity's own
        // fields.
        baseInjector.injectMembers(instance);
        instance.nearbyRequest = entityProvider.get();
        instance.inviteRequest = managerProvider.get();
        instance.searchRequest = serviceProvider.get();
    }

    public static MembersInjector<AskGeekActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<UserEntityListSubscriber> entityProvider, Provider<InviteSubscriber> managerProvider, Provider<UserListSubscriber> serviceProvider) {
        return new AskGeekActivityInjector(baseInjector, entityProvider, managerProvider, serviceProvider);
    }
}
