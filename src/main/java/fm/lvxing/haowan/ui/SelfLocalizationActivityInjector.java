/*
 * Dagger members injector for SelfLocalizationActivity. It runs the BaseActivity injector first,
 * then sets areaPresenter from a PagingCitySubscriber provider and cityPresenter from an
 * AreaSubscriber provider. Each injectMembers call fetches from both providers again. Instances
 * come from the static create factory.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.AreaSubscriber;
import fm.lvxing.haowan.presenter.PagingCitySubscriber;
import javax.inject.Provider;

public final class SelfLocalizationActivityInjector implements MembersInjector<SelfLocalizationActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<PagingCitySubscriber> areaPresenterProvider;
    private final Provider<AreaSubscriber> cityPresenterProvider;

    /**
     * These asserts apply only with assertions enabled, so a null provider can otherwise slip
     * through to injectMembers.
     */
    public SelfLocalizationActivityInjector(MembersInjector<BaseActivity> membersInjector, Provider<PagingCitySubscriber> areaPresenterProvider, Provider<AreaSubscriber> cityPresenterProvider) {
        assert membersInjector != null;
        this.supertypeInjector = membersInjector;
        assert areaPresenterProvider != null;
        this.areaPresenterProvider = areaPresenterProvider;
        assert cityPresenterProvider != null;
        this.cityPresenterProvider = cityPresenterProvider;
    }

    @Override
    public void injectMembers(SelfLocalizationActivity selfLocalizationActivity) {
        if (selfLocalizationActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class injection runs first so BaseActivity fields are set before the activity's own
        // presenters.
        this.supertypeInjector.injectMembers(selfLocalizationActivity);
        selfLocalizationActivity.areaPresenter = this.areaPresenterProvider.get();
        selfLocalizationActivity.cityPresenter = this.cityPresenterProvider.get();
    }

    /**
     * Static factory that only wraps its arguments in a new injector; it adds no checks beyond the
     * constructor's asserts.
     */
    public static MembersInjector<SelfLocalizationActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<PagingCitySubscriber> areaPresenterProvider, Provider<AreaSubscriber> cityPresenterProvider) {
        return new SelfLocalizationActivityInjector(membersInjector, areaPresenterProvider, cityPresenterProvider);
    }
}
