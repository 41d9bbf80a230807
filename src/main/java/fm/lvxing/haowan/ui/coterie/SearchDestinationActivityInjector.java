package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.TitleValuePresenter;

/**
 * Injects BaseActivity members first, then the title-value presenter, into a
 * SearchDestinationActivity.
 */
public final class SearchDestinationActivityInjector implements MembersInjector<SearchDestinationActivity> {
  private final MembersInjector<BaseActivity> appProvider;
  private final Provider<TitleValuePresenter> titleValuePresenterProvider;

  public SearchDestinationActivityInjector(MembersInjector<BaseActivity> appProvider, Provider<TitleValuePresenter> titleValuePresenterProvider) {
    // These null checks only apply when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert titleValuePresenterProvider != null;
    this.titleValuePresenterProvider = titleValuePresenterProvider;
  }

  @Override 
  public void injectMembers(SearchDestinationActivity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    appProvider.injectMembers(instance);
    instance.presenter = titleValuePresenterProvider.get();
  }

  public static MembersInjector<SearchDestinationActivity> create(MembersInjector<BaseActivity> appProvider, Provider<TitleValuePresenter> titleValuePresenterProvider) {  
    return new SearchDestinationActivityInjector(appProvider, titleValuePresenterProvider);
  }
}
