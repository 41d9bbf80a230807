/*
 * Dagger members injector for SearchLocationFragment. It first runs the BaseFragment injector,
 * then fills titleValuePresenter and nearByPresenter from their providers. Instances come from the
 * static create factory. Each injectMembers call asks the providers again, so whether two
 * fragments share a presenter depends on the provider's scope.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.NearByPresenter;
import fm.lvxing.haowan.presenter.TitleValuePresenter;
import javax.inject.Provider;

public final class SearchLocationFragmentInjector implements MembersInjector<SearchLocationFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<TitleValuePresenter> locationLoaderProvider;
    private final Provider<NearByPresenter> poiLoaderProvider;

    public SearchLocationFragmentInjector(MembersInjector<BaseFragment> membersInjector, Provider<TitleValuePresenter> locationLoaderProvider, Provider<NearByPresenter> poiLoaderProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored here and fails later, at injectMembers.
        assert membersInjector != null;
        this.supertypeInjector = membersInjector;
        assert locationLoaderProvider != null;
        this.locationLoaderProvider = locationLoaderProvider;
        assert poiLoaderProvider != null;
        this.poiLoaderProvider = poiLoaderProvider;
    }

    @Override
    public void injectMembers(SearchLocationFragment searchLocationFragment) {
        if (searchLocationFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the fragment's own fields, the same order a
        // constructor chain would follow.
        this.supertypeInjector.injectMembers(searchLocationFragment);
        searchLocationFragment.titleValuePresenter = this.locationLoaderProvider.get();
        searchLocationFragment.nearByPresenter = this.poiLoaderProvider.get();
    }

    /**
     * Static factory used in place of the constructor; it only wraps the three arguments.
     */
    public static MembersInjector<SearchLocationFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<TitleValuePresenter> locationLoaderProvider, Provider<NearByPresenter> poiLoaderProvider) {
        return new SearchLocationFragmentInjector(membersInjector, locationLoaderProvider, poiLoaderProvider);
    }
}
