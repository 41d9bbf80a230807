/*
 * Dagger members injector for MyRecommendListFragment. It runs the BaseFragment injector, then
 * sets recommendPagingPresenter from its provider; create() only wraps the constructor.
 */
package fm.lvxing.haowan.ui.recommend;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.RecommendPagingPresenter;

public final class MyRecommendListFragmentInjector implements MembersInjector<MyRecommendListFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<RecommendPagingPresenter> listProvider;

    public MyRecommendListFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<RecommendPagingPresenter> listProvider) {
        // The null checks here hold only when JVM assertions are on; otherwise a null provider
        // fails at its first get().
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert listProvider != null;
        this.listProvider = listProvider;
    }

    @Override
    public void injectMembers(MyRecommendListFragment instance) {
        // A null fragment throws before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // This field is set after base injection, so BaseFragment's fields are already in place
        // when it is filled.
        instance.recommendPagingPresenter = listProvider.get();
    }

    public static MembersInjector<MyRecommendListFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<RecommendPagingPresenter> listProvider) {
        return new MyRecommendListFragmentInjector(baseInjector, listProvider);
    }
}
