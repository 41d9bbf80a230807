/*
 * Declares one inject overload for each activity type that receives activity-level dependencies.
 * The types come from the main ui package and its coterie, publish and recommend subpackages. Java
 * picks the overload from the argument's compile-time type, so callers must pass a reference typed
 * as the concrete activity. A reference typed as a supertype such as Activity will not compile,
 * because no overload here accepts it.
 */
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
 * FragmentInjector extends this interface, so any class implementing FragmentInjector must also
 * implement every overload declared here.
 */
public interface ActivityInjector {

  /**
   * The overloads differ only in parameter type. Adding an activity means adding a method here and
   * an implementation in every class that implements this interface or FragmentInjector.
   */
  void inject(AppRecommendActivity appRecommendActivity);

  void inject(BeenAndGoActivity beenAndGoActivity);

  void inject(DailyListActivity dailyListActivity);

  void inject(EntryDetailActivity entryDetailActivity);

  void inject(GlobalSearchActivity globalSearchActivity);

  void inject(HaowanDetailActivity haowanDetailActivity);

  void inject(HaowanTagActivity haowanTagActivity);

  void inject(LocationActivity locationActivity);

  void inject(LocationTalkActivity locationTalkActivity);

  void inject(LoginActivity loginActivity);

  void inject(MainActivity mainActivity);

  void inject(MessageActivity messageActivity);

  void inject(PersonalHomePageActivity personalHomePageActivity);

  void inject(PoseAllActivity poseAllActivity);

  void inject(SelfLocalizationActivity selfLocalizationActivity);

  void inject(SettingActivity settingActivity);

  void inject(UserRecommendForFollowActivity userRecommendForFollowActivity);

  /**
   * From here on, the parameters come from the coterie subpackage. Grouping by package has no
   * effect on behaviour, because the order of interface methods carries no meaning.
   */
  void inject(CoterieIconActivity coterieIconActivity);

  void inject(DestinationsActivity destinationsActivity);

  void inject(EditCoterieActivity editCoterieActivity);

  void inject(FindCoterieActivity findCoterieActivity);

  void inject(FindInterestGroupActivity findInterestGroupActivity);

  void inject(InterestGroupDetailActivity interestGroupDetailActivity);

  void inject(MyTopicActivity myTopicActivity);

  void inject(SearchDestinationActivity searchDestinationActivity);

  void inject(TopicDetailActivity topicDetailActivity);

  /**
   * The publish and recommend subpackage overloads follow. Each needs its own import, and two
   * imports with the same simple name would clash, so a duplicate name would need a qualified
   * parameter type.
   */
  void inject(PublishActivity publishActivity);

  void inject(StickerLibActivity stickerLibActivity);

  void inject(AddRecommendActivity addRecommandActivity);

  void inject(AnswerDetailActivity answerDetailActivity);

  void inject(AskGeekActivity askGeekActivity);

  void inject(MyRecommendActivity myRecommendActivity);

  void inject(QuestionDetailActivity questionDetailActivity);

}
