/*
 * Dagger members injector for AddRecommendActivity. It runs the BaseActivity injector on the
 * instance first, then sets the activity's addTask and editTask fields from two providers.
 * Instances come from the static create factory.
 */
package fm.lvxing.haowan.ui.recommend;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.IdSubscriber2;
import fm.lvxing.haowan.presenter.IdSubscriberAlt;
import javax.inject.Provider;

public final class AddRecommendMembersInjector implements MembersInjector<AddRecommendActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<IdSubscriber2> addTaskProvider;
  private final Provider<IdSubscriberAlt> editTaskProvider;

  public AddRecommendMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<IdSubscriber2> addTaskProvider, Provider<IdSubscriberAlt> editTaskProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // argument is stored and fails later, when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert addTaskProvider != null;
    this.addTaskProvider = addTaskProvider;
    assert editTaskProvider != null;
    this.editTaskProvider = editTaskProvider;
  }

  @Override public void injectMembers(AddRecommendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    baseInjector.injectMembers(instance);
    // addTask comes from addTaskProvider and editTask from editTaskProvider.
    instance.addTask = addTaskProvider.get();
    instance.editTask = editTaskProvider.get();
  }

  /**
   * Static factory that takes the same three arguments as the constructor.
   */
  public static MembersInjector<AddRecommendActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<IdSubscriber2> addTaskProvider, Provider<IdSubscriberAlt> editTaskProvider) {  
      return new AddRecommendMembersInjector(baseInjector, addTaskProvider, editTaskProvider);
  }
}
