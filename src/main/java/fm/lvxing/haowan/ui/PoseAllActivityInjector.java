/*
 * Dagger members injector for PoseAllActivity. Each injectMembers call first runs the BaseActivity
 * injection, then assigns posePresenter from its Provider. Instances are built through create or
 * the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.PoseListPresenter;

public final class PoseAllActivityInjector implements MembersInjector<PoseAllActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<PoseListPresenter> posePresenterProvider;

  public PoseAllActivityInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<PoseListPresenter> posePresenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert posePresenterProvider != null;
    this.posePresenterProvider = posePresenterProvider;
  }

  @Override
  public void injectMembers(PoseAllActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the presenter so BaseActivity state is ready first.
    baseInjector.injectMembers(instance);
    instance.posePresenter = posePresenterProvider.get();
  }

  public static MembersInjector<PoseAllActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<PoseListPresenter> posePresenterProvider) { 
    return new PoseAllActivityInjector(baseInjector, posePresenterProvider);
  }
}
