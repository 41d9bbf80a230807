package fm.lvxing.haowan.component;

import fm.lvxing.haowan.ui.AppRecommendActivity;
import fm.lvxing.haowan.ui.BeenAndGoActivity;
import fm.lvxing.haowan.ui.DailyListActivity;
import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.haowan.ui.GlobalSearchActivity;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.HaowanTagActivity;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.LocationTalkActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.MessageActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.PoseAllActivity;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.haowan.ui.SettingActivity;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivity;
import fm.lvxing.haowan.ui.coterie.CoterieIconActivity;
import fm.lvxing.haowan.ui.coterie.DestinationsActivity;
import fm.lvxing.haowan.ui.coterie.EditCoterieActivity;
import fm.lvxing.haowan.ui.coterie.FindCoterieActivity;
import fm.lvxing.haowan.ui.coterie.FindInterestGroupActivity;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;
import fm.lvxing.haowan.ui.coterie.MyTopicActivity;
import fm.lvxing.haowan.ui.coterie.SearchDestinationActivity;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.haowan.ui.publish.PublishActivity;
import fm.lvxing.haowan.ui.publish.StickerLibActivity;
import fm.lvxing.haowan.ui.recommend.AddRecommendActivity;
import fm.lvxing.haowan.ui.recommend.AnswerDetailActivity;
import fm.lvxing.haowan.ui.recommend.AskGeekActivity;
import fm.lvxing.haowan.ui.recommend.MyRecommendActivity;
import fm.lvxing.haowan.ui.recommend.QuestionDetailActivity;

/**
 * Injection entry points for screens, with one method per concrete activity class rather than one
 * shared base type. An implementation can then fill the fields declared on that exact class. A new
 * screen that needs injection needs its own method here.
 */
public interface ActivityInjector {

  /**
   * Screens from the top-level ui package come first, in alphabetical order.
   */
  void injectAppRecommendActivity(AppRecommendActivity appRecommendActivity);

  void injectBeenAndGoActivity(BeenAndGoActivity beenAndGoActivity);

  void injectDailyListActivity(DailyListActivity dailyListActivity);

  void injectEntryDetailActivity(EntryDetailActivity entryDetailActivity);

  void injectGlobalSearchActivity(GlobalSearchActivity globalSearchActivity);

  void injectHaowanDetailActivity(HaowanDetailActivity haowanDetailActivity);

  void injectHaowanTagActivity(HaowanTagActivity haowanTagActivity);

  void injectLocationActivity(LocationActivity locationActivity);

  void injectLocationTalkActivity(LocationTalkActivity locationTalkActivity);

  void injectLoginActivity(LoginActivity loginActivity);

  void injectMainActivity(MainActivity mainActivity);

  void injectMessageActivity(MessageActivity messageActivity);

  void injectPersonalHomePageActivity(PersonalHomePageActivity personalHomePageActivity);

  void injectPoseAllActivity(PoseAllActivity poseAllActivity);

  void injectSelfLocalizationActivity(SelfLocalizationActivity selfLocalizationActivity);

  void injectSettingActivity(SettingActivity settingActivity);

  void injectUserRecommendForFollowActivity(UserRecommendForFollowActivity userRecommendForFollowActivity);

  /**
   * Methods from here on take activities from the coterie package.
   */
  void injectCoterieIconActivity(CoterieIconActivity coterieIconActivity);

  void injectDestinationsActivity(DestinationsActivity destinationsActivity);

  void injectEditCoterieActivity(EditCoterieActivity editCoterieActivity);

  void injectFindCoterieActivity(FindCoterieActivity findCoterieActivity);

  void injectFindInterestGroupActivity(FindInterestGroupActivity findInterestGroupActivity);

  void injectInterestGroupDetailActivity(InterestGroupDetailActivity interestGroupDetailActivity);

  void injectMyTopicActivity(MyTopicActivity myTopicActivity);

  void injectSearchDestinationActivity(SearchDestinationActivity searchDestinationActivity);

  void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity);

  /**
   * Activities from the publish package.
   */
  void injectPublishActivity(PublishActivity publishActivity);

  void injectStickerLibActivity(StickerLibActivity stickerLibActivity);

  /**
   * Activities from the recommend package. Callers depend only on the parameter type, not its
   * name.
   */
  void injectAddRecommendActivity(AddRecommendActivity addRecommandActivity);

  void injectAnswerDetailActivity(AnswerDetailActivity answerDetailActivity);

  void injectAskGeekActivity(AskGeekActivity askGeekActivity);

  void injectMyRecommendActivity(MyRecommendActivity myRecommendActivity);

  void injectQuestionDetailActivity(QuestionDetailActivity questionDetailActivity);

}
