package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.PagingUserSubscriber;
import fm.lvxing.haowan.presenter.UserListPresenter;
import fm.lvxing.haowan.presenter.UserListReloadSubscriber;
import fm.lvxing.haowan.presenter.UserListSubscriber;
import fm.lvxing.haowan.presenter.UserPageCompletingSubscriber;
import fm.lvxing.haowan.presenter.UserPageSubscriber;
import javax.inject.Provider;

/**
 * Fills UserListFragment's eight loader and request fields from providers, after BaseFragment's
 * own members are injected.
 */
public final class UserListFragmentMembersInjector implements MembersInjector<UserListFragment> {
    /**
     * Provider field names do not match the fragment fields they feed. For example,
     * loadingPresenterProvider sets fansLoader, userServiceProvider sets searchLoader,
     * settingsProvider sets beenLoader, and cacheProvider sets unfollowRequest. Check
     * injectMembers before renaming.
     */
    private final Provider<FollowSubscriber2> adapterProvider;
    private final Provider<FollowSubscriber> cacheProvider;
    private final Provider<UserPageCompletingSubscriber> listPresenterProvider;
    private final Provider<UserPageSubscriber> loadingPresenterProvider;
    private final Provider<PagingUserSubscriber> settingsProvider;
    private final MembersInjector<BaseFragment> superMembersInjector;
    private final Provider<UserListReloadSubscriber> togoProvider;
    private final Provider<UserListPresenter> userBeanProvider;
    private final Provider<UserListSubscriber> userServiceProvider;

    /**
     * Asserts run only with assertions enabled. Otherwise a null provider fails as a
     * NullPointerException when its get() is called.
     */
    public UserListFragmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<UserPageCompletingSubscriber> provider, Provider<UserPageSubscriber> provider2, Provider<UserListSubscriber> provider3, Provider<UserListPresenter> provider4, Provider<FollowSubscriber> provider5, Provider<FollowSubscriber2> provider6, Provider<UserListReloadSubscriber> provider7, Provider<PagingUserSubscriber> provider8) {
        assert membersInjector != null;
        this.superMembersInjector = membersInjector;
        assert provider != null;
        this.listPresenterProvider = provider;
        assert provider2 != null;
        this.loadingPresenterProvider = provider2;
        assert provider3 != null;
        this.userServiceProvider = provider3;
        assert provider4 != null;
        this.userBeanProvider = provider4;
        assert provider5 != null;
        this.cacheProvider = provider5;
        assert provider6 != null;
        this.adapterProvider = provider6;
        assert provider7 != null;
        this.togoProvider = provider7;
        assert provider8 != null;
        this.settingsProvider = provider8;
    }

    @Override
    public void injectMembers(UserListFragment userListFragment) {
        if (userListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first, then each field gets a fresh get() from its provider on
        // every call.
        this.superMembersInjector.injectMembers(userListFragment);
        userListFragment.followUsersLoader = this.listPresenterProvider.get();
        userListFragment.fansLoader = this.loadingPresenterProvider.get();
        userListFragment.searchLoader = this.userServiceProvider.get();
        userListFragment.likeLoader = this.userBeanProvider.get();
        userListFragment.unfollowRequest = this.cacheProvider.get();
        userListFragment.followRequest = this.adapterProvider.get();
        userListFragment.togoLoader = this.togoProvider.get();
        userListFragment.beenLoader = this.settingsProvider.get();
    }

    public static MembersInjector<UserListFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<UserPageCompletingSubscriber> provider, Provider<UserPageSubscriber> provider2, Provider<UserListSubscriber> provider3, Provider<UserListPresenter> provider4, Provider<FollowSubscriber> provider5, Provider<FollowSubscriber2> provider6, Provider<UserListReloadSubscriber> provider7, Provider<PagingUserSubscriber> provider8) {
        return new UserListFragmentMembersInjector(membersInjector, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
