/*
 * Fills the injected fields of a UserListFragment. injectMembers rejects a null target, runs the
 * BaseFragment injector, then assigns eight loader and request fields, each from its own provider.
 * Each field gets the result of a separate get() call on every injection. create is a static
 * factory that only wraps the constructor.
 */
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

public final class UserListFragmentMembersInjector implements MembersInjector<UserListFragment> {
    /**
     * Fields are named after the fragment fields they fill, not after the provider types; for
     * example followRequest is filled from the FollowSubscriber2 provider and likeLoader from the
     * UserListPresenter provider.
     */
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
     * The parameter order differs from the field declaration order, but every provider has a
     * distinct type, so arguments passed in the wrong order fail to compile rather than fill the
     * wrong field.
     */
    public UserListFragmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<UserPageCompletingSubscriber> followUsersLoaderProvider, Provider<UserPageSubscriber> fansLoaderProvider, Provider<UserListSubscriber> searchLoaderProvider, Provider<UserListPresenter> likeLoaderProvider, Provider<FollowSubscriber> unfollowRequestProvider, Provider<FollowSubscriber2> followRequestProvider, Provider<UserListReloadSubscriber> togoLoaderProvider, Provider<PagingUserSubscriber> beenLoaderProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and only fails when injectMembers calls get() on it.
        assert membersInjector != null;
        this.superMembersInjector = membersInjector;
        assert followUsersLoaderProvider != null;
        this.followUsersLoaderProvider = followUsersLoaderProvider;
        assert fansLoaderProvider != null;
        this.fansLoaderProvider = fansLoaderProvider;
        assert searchLoaderProvider != null;
        this.searchLoaderProvider = searchLoaderProvider;
        assert likeLoaderProvider != null;
        this.likeLoaderProvider = likeLoaderProvider;
        assert unfollowRequestProvider != null;
        this.unfollowRequestProvider = unfollowRequestProvider;
        assert followRequestProvider != null;
        this.followRequestProvider = followRequestProvider;
        assert togoLoaderProvider != null;
        this.togoLoaderProvider = togoLoaderProvider;
        assert beenLoaderProvider != null;
        this.beenLoaderProvider = beenLoaderProvider;
    }

    @Override
    public void injectMembers(UserListFragment userListFragment) {
        // A null target throws at once with a message, before any injector or provider is touched.
        if (userListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The BaseFragment fields are injected first, before any of the eight fragment-specific
        // fields is set.
        this.superMembersInjector.injectMembers(userListFragment);
        // Each assignment calls get() again at injection time; whether two injections share an
        // instance depends on that provider's scope.
        userListFragment.followUsersLoader = this.followUsersLoaderProvider.get();
        userListFragment.fansLoader = this.fansLoaderProvider.get();
        userListFragment.searchLoader = this.searchLoaderProvider.get();
        userListFragment.likeLoader = this.likeLoaderProvider.get();
        userListFragment.unfollowRequest = this.unfollowRequestProvider.get();
        userListFragment.followRequest = this.followRequestProvider.get();
        userListFragment.togoLoader = this.togoLoaderProvider.get();
        userListFragment.beenLoader = this.beenLoaderProvider.get();
    }

    /**
     * Static factory with the same nine parameters, in the same order, as the constructor.
     */
    public static MembersInjector<UserListFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<UserPageCompletingSubscriber> followUsersLoaderProvider, Provider<UserPageSubscriber> fansLoaderProvider, Provider<UserListSubscriber> searchLoaderProvider, Provider<UserListPresenter> likeLoaderProvider, Provider<FollowSubscriber> unfollowRequestProvider, Provider<FollowSubscriber2> followRequestProvider, Provider<UserListReloadSubscriber> togoLoaderProvider, Provider<PagingUserSubscriber> beenLoaderProvider) {
        return new UserListFragmentMembersInjector(membersInjector, followUsersLoaderProvider, fansLoaderProvider, searchLoaderProvider, likeLoaderProvider, unfollowRequestProvider, followRequestProvider, togoLoaderProvider, beenLoaderProvider);
    }
}
