/*
 * Fills the injected fields of a DestinationsActivity. The BaseActivity injector runs first, then
 * destinationPresenter is set from its provider.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.DataCollectionPresenter;

public final class DestinationsActivityMembersInjector implements MembersInjector<DestinationsActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<DataCollectionPresenter> dataCollectionPresenterProvider;

  /**
   * Null arguments are caught only by these asserts, which run only when assertions are enabled.
   * Otherwise a null provider is stored and fails at the first injection.
   */
  public DestinationsActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<DataCollectionPresenter> dataCollectionPresenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataCollectionPresenterProvider != null;
    this.dataCollectionPresenterProvider = dataCollectionPresenterProvider;
  }

  @Override
  public void injectMembers(DestinationsActivity instance) {  
    // A null activity fails here with a NullPointerException before the base injector or the
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are set before the subclass field.
    baseInjector.injectMembers(instance);
    instance.destinationPresenter = dataCollectionPresenterProvider.get();
  }

  public static MembersInjector<DestinationsActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<DataCollectionPresenter> dataCollectionPresenterProvider) {  
    return new DestinationsActivityMembersInjector(baseInjector, dataCollectionPresenterProvider);
  }
}
