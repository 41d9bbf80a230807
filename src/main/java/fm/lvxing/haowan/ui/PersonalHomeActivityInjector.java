/*
 * Dagger members injector that fills the four presenter fields of PersonalHomePageActivity. It is
 * built through create or the constructor from the base-class injector and one Provider per field.
 * Each injectMembers call first runs the BaseActivity injection, then asks every Provider for a
 * value and assigns it. Whether two calls share presenter instances depends on how those Providers
 * are scoped.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.presenter.UserProfilePresenter;

public final class PersonalHomeActivityInjector implements MembersInjector<PersonalHomePageActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<HaowanListSubscriber> haowanPresenterProvider;

  private final Provider<UserProfilePresenter> profilePresenterProvider;

  private final Provider<FollowSubscriber> secondaryPresenterProvider;

  private final Provider<FollowSubscriber2> relationPresenterProvider;

  public PersonalHomeActivityInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<HaowanListSubscriber> haowanPresenterProvider,
      Provider<UserProfilePresenter> profilePresenterProvider,
      Provider<FollowSubscriber> secondaryPresenterProvider,
      Provider<FollowSubscriber2> relationPresenterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert haowanPresenterProvider != null;
    this.haowanPresenterProvider = haowanPresenterProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert secondaryPresenterProvider != null;
    this.secondaryPresenterProvider = secondaryPresenterProvider;
    assert relationPresenterProvider != null;
    this.relationPresenterProvider = relationPresenterProvider;
  }

  @Override
  public void injectMembers(PersonalHomePageActivity instance) {  
    // A null target fails at once with a clear message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first so that BaseActivity state is in place before the
    // subclass presenters are assigned.
    baseInjector.injectMembers(instance);
    instance.haowanPresenter = haowanPresenterProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
    instance.secondaryPresenter = secondaryPresenterProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PersonalHomePageActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<HaowanListSubscriber> haowanPresenterProvider,
      Provider<UserProfilePresenter> profilePresenterProvider,
      Provider<FollowSubscriber> secondaryPresenterProvider,
      Provider<FollowSubscriber2> relationPresenterProvider) { 
    return new PersonalHomeActivityInjector(baseInjector, haowanPresenterProvider, profilePresenterProvider, secondaryPresenterProvider, relationPresenterProvider);
  }
}
