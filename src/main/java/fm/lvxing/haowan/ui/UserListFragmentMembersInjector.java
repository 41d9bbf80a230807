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
    private final Provider<FollowSubscriber2> followRequestProvider;
    private final Provider<FollowSubscriber> unfollowRequestProvider;
    private final Provider<UserPageCompletingSubscriber> followUsersLoaderProvider;
    private final Provider<UserPageSubscriber> fansLoaderProvider;
    private final Provider<PagingUserSubscriber> beenLoaderProvider;
    private final MembersInjector<BaseFragment> superMembersInjector;
    private final Provider<UserListReloadSubscriber> togoLoaderProvider;
    private final Provider<UserListPresenter> likeLoaderProvider;
    private final Provider<UserListSubscriber> searchLoaderProvider;

    /**
     * Asserts run only with assertions enabled. Otherwise a null provider fails as a
     * NullPointerException when its get() is called.
     */
    public UserListFragmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<UserPageCompletingSubscriber> provider, Provider<UserPageSubscriber> provider2, Provider<UserListSubscriber> provider3, Provider<UserListPresenter> provider4, Provider<FollowSubscriber> provider5, Provider<FollowSubscriber2> provider6, Provider<UserListReloadSubscriber> provider7, Provider<PagingUserSubscriber> provider8) {
        assert membersInjector != null;
        this.superMembersInjector = membersInjector;
        assert provider != null;
        this.followUsersLoaderProvider = provider;
        assert provider2 != null;
        this.fansLoaderProvider = provider2;
        assert provider3 != null;
        this.searchLoaderProvider = provider3;
        assert provider4 != null;
        this.likeLoaderProvider = provider4;
        assert provider5 != null;
        this.unfollowRequestProvider = provider5;
        assert provider6 != null;
        this.followRequestProvider = provider6;
        assert provider7 != null;
        this.togoLoaderProvider = provider7;
        assert provider8 != null;
        this.beenLoaderProvider = provider8;
    }

    @Override
    public void injectMembers(UserListFragment userListFragment) {
        if (userListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first, then each field gets a fresh get() from its provider on
        // every call.
        this.superMembersInjector.injectMembers(userListFragment);
        userListFragment.followUsersLoader = this.followUsersLoaderProvider.get();
        userListFragment.fansLoader = this.fansLoaderProvider.get();
        userListFragment.searchLoader = this.searchLoaderProvider.get();
        userListFragment.likeLoader = this.likeLoaderProvider.get();
        userListFragment.unfollowRequest = this.unfollowRequestProvider.get();
        userListFragment.followRequest = this.followRequestProvider.get();
        userListFragment.togoLoader = this.togoLoaderProvider.get();
        userListFragment.beenLoader = this.beenLoaderProvider.get();
    }

    public static MembersInjector<UserListFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<UserPageCompletingSubscriber> provider, Provider<UserPageSubscriber> provider2, Provider<UserListSubscriber> provider3, Provider<UserListPresenter> provider4, Provider<FollowSubscriber> provider5, Provider<FollowSubscriber2> provider6, Provider<UserListReloadSubscriber> provider7, Provider<PagingUserSubscriber> provider8) {
        return new UserListFragmentMembersInjector(membersInjector, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
