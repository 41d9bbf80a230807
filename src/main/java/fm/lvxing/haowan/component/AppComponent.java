/*
 * Declares the application-level component. It has injection entry points for three activities,
 * two services, a generic Fragment, BaseActivity and the App. It also has getters for the
 * ThreadExecutor, SchedulerProvider and RemoteApi, which the activity-level Factory classes in
 * this package call on their builder's applicationComponent.
 */
package fm.lvxing.haowan.component;

import android.support.v4.app.Fragment;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.service.AnswerQuestionService;
import fm.lvxing.haowan.service.PublishHaowanService;
import fm.lvxing.haowan.ui.CutPhotoActivity;
import fm.lvxing.haowan.ui.EditUserProfileActivity;
import fm.lvxing.haowan.ui.UserIntroductionActivity;

public interface AppComponent {
  void injectBaseActivity(BaseActivity baseActivity);

  void inject(CutPhotoActivity cutPhotoActivity);

  void inject(EditUserProfileActivity editUserProfileActivity);

  void inject(UserIntroductionActivity userIntroductionActivity);

  /**
   * Accepts any support Fragment; AppComponentImpl sets nothing through it.
   */
  void injectFragment(Fragment fragment);

  void inject(PublishHaowanService publishHaowanService);

  void inject(AnswerQuestionService answerQuestionService);

  void injectApp(App app);

  ThreadExecutor getThreadExecutor();

  SchedulerProvider getSchedulerProvider();

  RemoteApi getRemoteApi();

}
