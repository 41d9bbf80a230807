/*
 * Injects a FindInterestGroupActivity. The BaseActivity injector fills the inherited fields, then
 * groupLoader is taken from its provider.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;

public final class FindInterestGroupActivityMembersInjector implements MembersInjector<FindInterestGroupActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<InterestGroupListSubscriber> groupLoaderProvider;

  /**
   * Both arguments are checked only by asserts, which run only when assertions are enabled.
   */
  public FindInterestGroupActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<InterestGroupListSubscriber> groupLoaderProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert groupLoaderProvider != null;
    this.groupLoaderProvider = groupLoaderProvider;
  }

  @Override
  public void injectMembers(FindInterestGroupActivity instance) {  
    // A null activity throws a NullPointerException before the base injector or the provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so groupLoader is assigned on an otherwise fully injected
    // activity.
    baseInjector.injectMembers(instance);
    instance.groupLoader = groupLoaderProvider.get();
  }

  public static MembersInjector<FindInterestGroupActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<InterestGroupListSubscriber> groupLoaderProvider) {  
    return new FindInterestGroupActivityMembersInjector(baseInjector, groupLoaderProvider);
  }
}
