package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.presenter.NearByListSubscriber;

public final class NearByFragmentMembersInjector implements
        a.a_2<NearByFragment> {
  private final a.a_2<BaseFragment> baseInjector;
  private final b.a.a_2<NearByListSubscriber> presenterProvider;
  
  public NearByFragmentMembersInjector(
      a.a_2<BaseFragment> baseInjector, b.a.a_2<NearByListSubscriber> presenterProvider) {  
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(NearByFragment instance) {
    // A null instance fails with NullPointerException before baseInjector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before presenter is assigned.
    baseInjector.a(instance);
    instance.presenter = presenterProvider.a();
  }

  public static a.a_2<NearByFragment> create(
      a.a_2<BaseFragment> baseInjector, b.a.a_2<NearByListSubscriber> presenterProvider) {
    return new NearByFragmentMembersInjector(baseInjector, presenterProvider);
  }
}
