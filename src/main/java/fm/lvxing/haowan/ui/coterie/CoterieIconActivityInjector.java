package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.GroupIconSubscriber;
import javax.inject.Provider;

/**
 * Sets CoterieIconActivity's groupIconSubscriber from iconStore after the BaseActivity fields are
 * injected. get() is called on every injection.
 */
public final class CoterieIconActivityInjector implements MembersInjector<CoterieIconActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<GroupIconSubscriber> iconStore;

  public CoterieIconActivityInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<GroupIconSubscriber> iconStore) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert iconStore != null;
    this.iconStore = iconStore;
  }

  @Override
  public void injectMembers(CoterieIconActivity instance) {
    // A null activity fails here, with a clear message, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.iconPresenter = iconStore.get();
  }

  public static MembersInjector<CoterieIconActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<GroupIconSubscriber> iconStore) {  
    return new CoterieIconActivityInjector(baseInjector, iconStore);
  }
}
