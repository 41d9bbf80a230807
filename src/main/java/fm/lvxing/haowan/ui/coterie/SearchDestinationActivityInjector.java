/*
 * Dagger members injector for SearchDestinationActivity that runs the BaseActivity injector and
 * then sets the activity's presenter from the TitleValuePresenter provider.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.TitleValuePresenter;

public final class SearchDestinationActivityInjector implements MembersInjector<SearchDestinationActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<TitleValuePresenter> titleValuePresenterProvider;

  public SearchDestinationActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<TitleValuePresenter> titleValuePresenterProvider) {
    // These asserts take effect only with assertions enabled. Otherwise, nulls are stored and
    // surface when injectMembers calls them.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert titleValuePresenterProvider != null;
    this.titleValuePresenterProvider = titleValuePresenterProvider;
  }

  @Override 
  public void injectMembers(SearchDestinationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so the presenter is set on an activity whose inherited fields are
    // already filled.
    baseInjector.injectMembers(instance);
    instance.presenter = titleValuePresenterProvider.get();
  }

  /**
   * Factory form of the constructor, taking the same two arguments in the same order.
   */
  public static MembersInjector<SearchDestinationActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<TitleValuePresenter> titleValuePresenterProvider) {  
    return new SearchDestinationActivityInjector(baseInjector, titleValuePresenterProvider);
  }
}
