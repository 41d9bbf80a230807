/*
 * Injects an InterestShareFragment. The BaseFragment injector fills the inherited fields, then
 * presenter is set from the list subscriber provider.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;

public final class InterestShareFragmentMembersInjector implements MembersInjector<InterestShareFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<HaowanListSubscriber> haowanListSubscriberProvider;

  /**
   * Both arguments are checked only by asserts, which run only when assertions are enabled.
   * Otherwise a null is stored and fails at the first injection.
   */
  public InterestShareFragmentMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<HaowanListSubscriber> haowanListSubscriberProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert haowanListSubscriberProvider != null;
    this.haowanListSubscriberProvider = haowanListSubscriberProvider;
  }

  @Override
  public void injectMembers(InterestShareFragment instance) {  
    // A null fragment throws a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseFragment fields are set before presenter.
    baseInjector.injectMembers(instance);
    instance.presenter = haowanListSubscriberProvider.get();
  }

  public static MembersInjector<InterestShareFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<HaowanListSubscriber> haowanListSubscriberProvider) {  
    return new InterestShareFragmentMembersInjector(baseInjector, haowanListSubscriberProvider);
  }
}
