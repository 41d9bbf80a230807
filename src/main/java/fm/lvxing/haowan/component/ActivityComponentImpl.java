/*
 * Builds the object graph that fills the injectable fields of the app's activities and exposes it
 * through one inject overload per activity type. The private constructor runs five initialize
 * steps in a fixed order. Each step turns the activity module and the shared remote API, thread
 * executor and scheduler providers into request providers, feeds each request to a presenter or
 * subscriber factory, and hands those factories to one activity's MembersInjector. Later steps
 * read fields set by earlier ones, so reordering steps can pass null. Instances come only from
 * Builder.build, which requires both the activity module and the application component.
 */
package fm.lvxing.haowan.component;

import android.app.Activity;

import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriber2;
import fm.lvxing.haowan.presenter.IdPresenter;
import fm.lvxing.haowan.presenter.IdSubscriber2;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriberFactory2;
import javax.inject.Provider;

import dagger.internal.ScopedProvider;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.haowan.di.ActivityFactory;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.internal.di.module.AnswerCommentListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AnswerListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AnswerSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.AppVersionSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AreaSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.BatchFollowSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CityNameSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CitySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CommentAnswerSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.CommentAnswerSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CommentPostPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.CommentPostSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.DailyListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DataCollectionPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteAnswerCommentPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteAnswerPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteCommentSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteFailurePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.EditTopicPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.FollowSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.FollowSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.GroupIconSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanCommentListSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanCommentListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanFeedPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanResultSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdRefreshSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdSubscriber3RequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.IdSubscriberAltRequestFactory;
import fm.lvxing.haowan.internal.di.module.IdSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InterestGroupListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InterestGroupSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InviteSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LocationSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NetworkStatusPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.NotificationSetPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.OtherStringResultSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.PagingCitySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.PagingCoterieSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.PoiPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.PoseListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.IdSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAndAnswerOperSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperNotifySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperReplySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionCheckedSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionWatchSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionWatchSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendAppPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendStatisticsPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.ResponseResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.SimpleResponsePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.StickerSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringResultSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.IdPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.TagListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TalkListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TalkPostSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TextSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipBookmarkSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.TipBookmarkSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TitleValuePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserEntityListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserFollowPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserProfilePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserRecommendPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteTagPresenter2RequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteTagPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteTagSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchEntitySubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchEntitySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchResponseSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchSubscriberRequestFactory;
import fm.lvxing.haowan.presenter.AnswerCommentListSubscriber;
import fm.lvxing.haowan.presenter.AnswerCommentListSubscriberFactory;
import fm.lvxing.haowan.presenter.AnswerListSubscriber;
import fm.lvxing.haowan.presenter.AnswerListSubscriberFactory;
import fm.lvxing.haowan.presenter.AnswerSubscriber2;
import fm.lvxing.haowan.presenter.AnswerSubscriberFactory2;
import fm.lvxing.haowan.presenter.AppVersionSubscriber;
import fm.lvxing.haowan.presenter.AppVersionSubscriberFactory;
import fm.lvxing.haowan.presenter.AreaSubscriber;
import fm.lvxing.haowan.presenter.AreaSubscriberFactory;
import fm.lvxing.haowan.presenter.BatchFollowSubscriber;
import fm.lvxing.haowan.presenter.BatchFollowSubscriberFactory;
import fm.lvxing.haowan.presenter.CityNameSubscriber;
import fm.lvxing.haowan.presenter.CityNameSubscriberFactory;
import fm.lvxing.haowan.presenter.CitySubscriber;
import fm.lvxing.haowan.presenter.CitySubscriberFactory;
import fm.lvxing.haowan.presenter.CommentAnswerSubscriber;
import fm.lvxing.haowan.presenter.CommentAnswerSubscriberFactory;
import fm.lvxing.haowan.presenter.CommentPostPresenter;
import fm.lvxing.haowan.presenter.CommentPostPresenterFactory;
import fm.lvxing.haowan.presenter.CommentPostSubscriber;
import fm.lvxing.haowan.presenter.CommentPostSubscriberFactory;
import fm.lvxing.haowan.presenter.DailyListPresenter;
import fm.lvxing.haowan.presenter.DailyListPresenterFactory;
import fm.lvxing.haowan.presenter.DataCollectionPresenter;
import fm.lvxing.haowan.presenter.DataCollectionPresenterFactory;
import fm.lvxing.haowan.presenter.DeleteAnswerCommentPresenter;
import fm.lvxing.haowan.presenter.DeleteAnswerCommentPresenterFactory;
import fm.lvxing.haowan.presenter.DeleteAnswerPresenter;
import fm.lvxing.haowan.presenter.DeleteAnswerPresenterFactory;
import fm.lvxing.haowan.presenter.DeleteCommentSubscriber;
import fm.lvxing.haowan.presenter.DeleteCommentSubscriberFactory;
import fm.lvxing.haowan.presenter.DeleteFailurePresenter;
import fm.lvxing.haowan.presenter.DeleteFailurePresenterFactory;
import fm.lvxing.haowan.presenter.EditTopicPresenter;
import fm.lvxing.haowan.presenter.EditTopicPresenterFactory;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.FollowSubscriberFactory;
import fm.lvxing.haowan.presenter.FollowSubscriberFactory2;
import fm.lvxing.haowan.presenter.GroupIconSubscriber;
import fm.lvxing.haowan.presenter.GroupIconSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber2;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriberFactory2;
import fm.lvxing.haowan.presenter.HaowanFeedPresenter;
import fm.lvxing.haowan.presenter.HaowanFeedPresenterFactory;
import fm.lvxing.haowan.presenter.HaowanListPresenter;
import fm.lvxing.haowan.presenter.HaowanListPresenterFactory;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.presenter.HaowanListSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanResultSubscriber;
import fm.lvxing.haowan.presenter.HaowanResultSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanSubscriber;
import fm.lvxing.haowan.presenter.HaowanSubscriberFactory;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriberFactory;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.HwIdSubscriberFactory;
import fm.lvxing.haowan.presenter.HwIdSubscriberFactory2;
import fm.lvxing.haowan.presenter.HwIdSubscriberFactory3;
import fm.lvxing.haowan.presenter.IdSubscriber;
import fm.lvxing.haowan.presenter.IdSubscriberAlt;
import fm.lvxing.haowan.presenter.IdSubscriberAltFactory;
import fm.lvxing.haowan.presenter.IdSubscriberFactory;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriberFactory;
import fm.lvxing.haowan.presenter.InterestGroupSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupSubscriberFactory;
import fm.lvxing.haowan.presenter.InviteSubscriber;
import fm.lvxing.haowan.presenter.InviteSubscriberFactory;
import fm.lvxing.haowan.presenter.LocationSubscriber;
import fm.lvxing.haowan.presenter.LocationSubscriberFactory;
import fm.lvxing.haowan.presenter.NetworkStatusPresenter;
import fm.lvxing.haowan.presenter.NetworkStatusPresenterFactory;
import fm.lvxing.haowan.presenter.NotificationSetPresenter;
import fm.lvxing.haowan.presenter.NotificationSetPresenterFactory;
import fm.lvxing.haowan.presenter.OtherStringResultSubscriber;
import fm.lvxing.haowan.presenter.OtherStringResultSubscriberFactory;
import fm.lvxing.haowan.presenter.PagingCitySubscriber;
import fm.lvxing.haowan.presenter.PagingCitySubscriberFactory;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriber;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriberFactory;
import fm.lvxing.haowan.presenter.PoiPresenter;
import fm.lvxing.haowan.presenter.PoiPresenterFactory;
import fm.lvxing.haowan.presenter.PoseListPresenter;
import fm.lvxing.haowan.presenter.PoseListPresenterFactory;
import fm.lvxing.haowan.presenter.IdSubscriberFactory2;
import fm.lvxing.haowan.presenter.QuestionAndAnswerOperSubscriber;
import fm.lvxing.haowan.presenter.QuestionAndAnswerOperSubscriberFactory;
import fm.lvxing.haowan.presenter.QuestionAnswerOperNotifySubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperNotifySubscriberFactory;
import fm.lvxing.haowan.presenter.QuestionAnswerOperPresenter;
import fm.lvxing.haowan.presenter.QuestionAnswerOperPresenterFactory;
import fm.lvxing.haowan.presenter.QuestionAnswerOperReplySubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperReplySubscriberFactory;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriberFactory;
import fm.lvxing.haowan.presenter.QuestionCheckedSubscriber;
import fm.lvxing.haowan.presenter.QuestionCheckedSubscriberFactory;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriber;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriber2;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriberFactory;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriberFactory2;
import fm.lvxing.haowan.presenter.RecommendAppPresenter;
import fm.lvxing.haowan.presenter.RecommendAppPresenterFactory;
import fm.lvxing.haowan.presenter.RecommendPresenter;
import fm.lvxing.haowan.presenter.RecommendPresenterFactory;
import fm.lvxing.haowan.presenter.RecommendStatisticsPresenter;
import fm.lvxing.haowan.presenter.RecommendStatisticsPresenterFactory;
import fm.lvxing.haowan.presenter.ResponseResultPresenter;
import fm.lvxing.haowan.presenter.ResponseResultPresenterFactory;
import fm.lvxing.haowan.presenter.SimpleResponsePresenter;
import fm.lvxing.haowan.presenter.SimpleResponsePresenterFactory;
import fm.lvxing.haowan.presenter.StickerSubscriber;
import fm.lvxing.haowan.presenter.StickerSubscriberFactory;
import fm.lvxing.haowan.presenter.StringResultPresenter;
import fm.lvxing.haowan.presenter.StringResultPresenterFactory;
import fm.lvxing.haowan.presenter.StringResultSubscriber;
import fm.lvxing.haowan.presenter.StringResultSubscriberFactory;
import fm.lvxing.haowan.presenter.StringSubscriber;
import fm.lvxing.haowan.presenter.StringSubscriberFactory;
import fm.lvxing.haowan.presenter.IdPresenterFactory;
import fm.lvxing.haowan.presenter.TagListSubscriber;
import fm.lvxing.haowan.presenter.TagListSubscriberFactory;
import fm.lvxing.haowan.presenter.TalkListSubscriber;
import fm.lvxing.haowan.presenter.TalkListSubscriberFactory;
import fm.lvxing.haowan.presenter.TalkPostSubscriber;
import fm.lvxing.haowan.presenter.TalkPostSubscriberFactory;
import fm.lvxing.haowan.presenter.TextSubscriber;
import fm.lvxing.haowan.presenter.TextSubscriberFactory;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriberFactory;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriberFactory2;
import fm.lvxing.haowan.presenter.TipListSubscriber;
import fm.lvxing.haowan.presenter.TipListSubscriberFactory;
import fm.lvxing.haowan.presenter.TipSubscriber;
import fm.lvxing.haowan.presenter.TipSubscriberFactory;
import fm.lvxing.haowan.presenter.TitleValuePresenter;
import fm.lvxing.haowan.presenter.TitleValuePresenterFactory;
import fm.lvxing.haowan.presenter.UserEntityListSubscriber;
import fm.lvxing.haowan.presenter.UserEntityListSubscriberFactory;
import fm.lvxing.haowan.presenter.UserFollowPresenter;
import fm.lvxing.haowan.presenter.UserFollowPresenterFactory;
import fm.lvxing.haowan.presenter.UserListSubscriber;
import fm.lvxing.haowan.presenter.UserListSubscriberFactory;
import fm.lvxing.haowan.presenter.UserProfilePresenter;
import fm.lvxing.haowan.presenter.UserProfilePresenterFactory;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;
import fm.lvxing.haowan.presenter.UserRecommendPresenterFactory;
import fm.lvxing.haowan.presenter.VoteResultPresenter;
import fm.lvxing.haowan.presenter.VoteResultPresenterFactory;
import fm.lvxing.haowan.presenter.VoteTagPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter2;
import fm.lvxing.haowan.presenter.VoteTagPresenterFactory;
import fm.lvxing.haowan.presenter.VoteTagPresenterFactory2;
import fm.lvxing.haowan.presenter.VoteTagSubscriber;
import fm.lvxing.haowan.presenter.VoteTagSubscriberFactory;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber2;
import fm.lvxing.haowan.presenter.WatchEntitySubscriberFactory;
import fm.lvxing.haowan.presenter.WatchEntitySubscriberFactory2;
import fm.lvxing.haowan.presenter.WatchResponseSubscriber;
import fm.lvxing.haowan.presenter.WatchResponseSubscriberFactory;
import fm.lvxing.haowan.presenter.WatchSubscriber;
import fm.lvxing.haowan.presenter.WatchSubscriberFactory;
import fm.lvxing.haowan.ui.AppRecommendActivity;
import fm.lvxing.haowan.ui.AppRecommendActivityMembersInjector;
import fm.lvxing.haowan.ui.BeenAndGoActivity;
import fm.lvxing.haowan.ui.BeenAndGoActivityInjector;
import fm.lvxing.haowan.ui.DailyListActivity;
import fm.lvxing.haowan.ui.DailyListActivityMembersInjector;
import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.haowan.ui.EntryDetailMembersInjector;
import fm.lvxing.haowan.ui.GlobalSearchActivity;
import fm.lvxing.haowan.ui.GlobalSearchMembersInjector;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.HaowanDetailActivityInjector;
import fm.lvxing.haowan.ui.HaowanTagActivity;
import fm.lvxing.haowan.ui.HaowanTagActivityMembersInjector;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.LocationActivityInjector;
import fm.lvxing.haowan.ui.LocationTalkActivity;
import fm.lvxing.haowan.ui.LocationTalkInjector;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.LoginActivity_MembersInjector;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.MainActivity_MembersInjector;
import fm.lvxing.haowan.ui.MessageActivity;
import fm.lvxing.haowan.ui.MessageActivity_MembersInjector;
import fm.lvxing.haowan.ui.PersonalHomeActivityInjector;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.PoseAllActivity;
import fm.lvxing.haowan.ui.PoseAllActivityInjector;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.haowan.ui.SelfLocalizationActivityInjector;
import fm.lvxing.haowan.ui.SettingActivity;
import fm.lvxing.haowan.ui.SettingActivityInjector;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivity;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivityInjector;
import fm.lvxing.haowan.ui.coterie.CoterieIconActivity;
import fm.lvxing.haowan.ui.coterie.CoterieIconActivityInjector;
import fm.lvxing.haowan.ui.coterie.DestinationsActivity;
import fm.lvxing.haowan.ui.coterie.DestinationsActivityMembersInjector;
import fm.lvxing.haowan.ui.coterie.EditCoterieActivity;
import fm.lvxing.haowan.ui.coterie.EditCoterieActivityMembersInjector;
import fm.lvxing.haowan.ui.coterie.FindCoterieActivity;
import fm.lvxing.haowan.ui.coterie.FindCoterieActivityMembersInjector;
import fm.lvxing.haowan.ui.coterie.FindInterestGroupActivity;
import fm.lvxing.haowan.ui.coterie.FindInterestGroupActivityMembersInjector;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivityMembersInjector;
import fm.lvxing.haowan.ui.coterie.MyTopicActivity;
import fm.lvxing.haowan.ui.coterie.MyTopicActivityInjector;
import fm.lvxing.haowan.ui.coterie.SearchDestinationActivity;
import fm.lvxing.haowan.ui.coterie.SearchDestinationActivityInjector;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivityInjector;
import fm.lvxing.haowan.ui.publish.PublishActivity;
import fm.lvxing.haowan.ui.publish.PublishActivityMembersInjector;
import fm.lvxing.haowan.ui.publish.StickerLibActivity;
import fm.lvxing.haowan.ui.publish.StickerLibMembersInjector;
import fm.lvxing.haowan.ui.recommend.AddRecommendActivity;
import fm.lvxing.haowan.ui.recommend.AddRecommendMembersInjector;
import fm.lvxing.haowan.ui.recommend.AnswerDetailActivity;
import fm.lvxing.haowan.ui.recommend.AnswerDetailActivityMembersInjector;
import fm.lvxing.haowan.ui.recommend.AskGeekActivity;
import fm.lvxing.haowan.ui.recommend.AskGeekActivityInjector;
import fm.lvxing.haowan.ui.recommend.MyRecommendActivity;
import fm.lvxing.haowan.ui.recommend.MyRecommendActivityInjector;
import fm.lvxing.haowan.ui.recommend.QuestionDetailActivity;
import fm.lvxing.haowan.ui.recommend.QuestionDetailActivityInjector;

/**
 * Implements ActivityInjector by holding a ready MembersInjector for every activity type it
 * serves, plus the Provider chains that feed those injectors. Every field is assigned once, during
 * construction, and nothing in this class reassigns it afterwards. The fields cannot be final
 * because helper methods write them, not the constructor body, and Java does not allow that for
 * final fields. Each component creates its own ScopedProvider wrappers, so the caching those
 * wrappers do does not carry over to a second component built separately.
 */
public final class ActivityComponentImpl implements ActivityInjector {
    /**
     * Wraps what ActivityFactory.create produces from the activity module in ScopedProvider, so
     * every get after the first returns the value obtained by the first get.
     */
    private Provider<Activity> activityProvider;
    /**
     * One Provider object, a RemoteApiProvider built with this component and its builder, shared
     * by every request factory call in all five steps. It is not wrapped in ScopedProvider here.
     */
    private Provider<RemoteApi> remoteApiProvider;
    /**
     * Passed third to every request factory call, after the activity module and remoteApiProvider
     * and before schedulerProvider. It is the single ThreadExecutorProvider this component
     * creates.
     */
    private Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Fourth argument of every request factory call. Its class is SchedulerProviderProvider, a
     * Provider of SchedulerProvider, even though the field is named schedulerProvider.
     */
    private Provider<SchedulerProvider> schedulerProvider;
    /**
     * The fields come in pairs: a Provider<RequestBase> from a request factory, then the presenter
     * or subscriber provider built on it. Every request field has the same static type, so Java
     * accepts any of them wherever one is expected, and the compiler cannot catch a factory handed
     * the wrong request. Check each pairing by reading its create call.
     */
    private Provider<RequestBase> interestGroupListSubscriberRequest;
    /**
     * Read by two injectors, PublishActivity's and FindInterestGroupActivity's, which both receive
     * this same provider object. Neither this factory nor its request is wrapped in
     * ScopedProvider, so no layer in this class caches what the two activities obtain from it.
     */
    private Provider<InterestGroupListSubscriber> interestGroupListSubscriberFactory;
    /**
     * Each MembersInjector field serves exactly one inject overload below, which only calls its
     * injectMembers. The injector keeps the providers it was given at creation, so changing what
     * an activity receives means changing that create call, not the inject method.
     */
    private MembersInjector<PublishActivity> publishActivityMembersInjector;
    /**
     * Chain for MessageActivity's injector, its only consumer. Neither the request nor the
     * presenter factory is wrapped in ScopedProvider.
     */
    private Provider<RequestBase> notificationSetPresenterRequest;
    private Provider<NotificationSetPresenter> notificationSetPresenterFactory;
    private MembersInjector<MessageActivity> messageActivityMembersInjector;
    /**
     * Chain for SearchDestinationActivity's injector. Like the notification chain above, it is
     * unscoped at both layers.
     */
    private Provider<RequestBase> titleValuePresenterRequest;
    private Provider<TitleValuePresenter> titleValuePresenterFactory;
    private MembersInjector<SearchDestinationActivity> searchDestinationActivityInjector;
    private MembersInjector<FindInterestGroupActivity> findInterestGroupActivityMembersInjector;
    private Provider<RequestBase> interestGroupSubscriberRequest;
    private Provider<InterestGroupSubscriber> interestGroupSubscriberFactory;
    private Provider<RequestBase> watchSubscriberRequest;
    private Provider<WatchSubscriber> watchSubscriberFactory;
    private Provider<RequestBase> watchResponseSubscriberRequest;
    private Provider<WatchResponseSubscriber> watchResponseSubscriberFactory;
    private MembersInjector<InterestGroupDetailActivity> interestGroupDetailActivityMembersInjector;
    private Provider<RequestBase> tipSubscriberRequest;
    private Provider<TipSubscriber> tipSubscriberFactory;
    private Provider<RequestBase> haowanCommentListSubscriberRequest;
    /**
     * Built in the core step and reused by two injectors: TopicDetailActivity's in the same step
     * and MyTopicActivity's in the coterie step, which therefore hold the identical provider. Its
     * request is scoped, so anything either one asks of that request resolves to one cached
     * RequestBase.
     */
    private Provider<HaowanCommentListSubscriber> haowanCommentListSubscriberFactory;
    private Provider<RequestBase> commentPostSubscriberRequest;
    private Provider<CommentPostSubscriber> commentPostSubscriberFactory;
    private Provider<RequestBase> deleteCommentSubscriberRequest;
    private Provider<DeleteCommentSubscriber> deleteCommentSubscriberFactory;
    /**
     * Of the seven chains TopicDetailActivity's injector receives, this is the only one unscoped
     * at both layers.
     */
    private Provider<RequestBase> editTopicPresenterRequest;
    private Provider<EditTopicPresenter> editTopicPresenterFactory;
    private Provider<RequestBase> tipBookmarkSubscriberRequest;
    private Provider<TipBookmarkSubscriber> tipBookmarkSubscriberFactory;
    private Provider<RequestBase> tipBookmarkSubscriber2Request;
    /**
     * Scoped at the factory layer, so its first get creates the subscriber and every later get
     * returns that same one. TopicDetailActivity's and MyTopicActivity's injectors both hold this
     * field and tipBookmarkSubscriberFactory, so when they call get on them they share those two
     * instances.
     */
    private Provider<TipBookmarkSubscriber2> tipBookmarkSubscriberFactory2;
    private MembersInjector<TopicDetailActivity> topicDetailActivityInjector;
    /**
     * Feeds FindCoterieActivity's injector only. The request is scoped and the subscriber factory
     * is bare.
     */
    private Provider<RequestBase> pagingCoterieSubscriberRequest;
    private Provider<PagingCoterieSubscriber> pagingCoterieSubscriberFactory;
    private MembersInjector<FindCoterieActivity> findCoterieActivityMembersInjector;
    private Provider<RequestBase> groupIconSubscriberRequest;
    private Provider<GroupIconSubscriber> groupIconSubscriberFactory;
    private MembersInjector<CoterieIconActivity> coterieIconActivityInjector;
    private Provider<RequestBase> idPresenterRequest;
    private Provider<IdPresenter> idPresenterFactory;
    private Provider<RequestBase> idSubscriberRequest;
    private Provider<IdSubscriber> idSubscriberFactory;
    private MembersInjector<EditCoterieActivity> editCoterieActivityMembersInjector;
    /**
     * Feeds MyRecommendActivity's injector only. The request is scoped and the presenter factory
     * is bare.
     */
    private Provider<RequestBase> recommendStatisticsPresenterRequest;
    private Provider<RecommendStatisticsPresenter> recommendStatisticsPresenterFactory;
    private MembersInjector<MyRecommendActivity> myRecommendActivityInjector;
    private Provider<RequestBase> dailyListPresenterRequest;
    private Provider<DailyListPresenter> dailyListPresenterFactory;
    private MembersInjector<DailyListActivity> dailyListActivityMembersInjector;
    private Provider<RequestBase> haowanListSubscriberRequest;
    /**
     * Scoped at both layers in the flow step and handed to two injectors: HaowanTagActivity's in
     * the same step and PersonalHomePageActivity's in the recommend step. Once a first get has
     * created a HaowanListSubscriber, later gets from either activity type return that same
     * object.
     */
    private Provider<HaowanListSubscriber> haowanListSubscriberFactory;
    private Provider<RequestBase> userFollowPresenterRequest;
    private Provider<UserFollowPresenter> userFollowPresenterFactory;
    private Provider<RequestBase> watchEntitySubscriber2Request;
    private Provider<WatchEntitySubscriber2> watchEntitySubscriberFactory2;
    private Provider<RequestBase> watchEntitySubscriberRequest;
    private Provider<WatchEntitySubscriber> watchEntitySubscriberFactory;
    private MembersInjector<HaowanTagActivity> haowanTagActivityMembersInjector;
    private Provider<RequestBase> pagingCitySubscriberRequest;
    private Provider<PagingCitySubscriber> pagingCitySubscriberFactory;
    private Provider<RequestBase> areaSubscriberRequest;
    private Provider<AreaSubscriber> areaSubscriberFactory;
    private MembersInjector<SelfLocalizationActivity> selfLocalizationActivityInjector;
    private Provider<RequestBase> appVersionSubscriberRequest;
    /**
     * Scoped at both layers in the flow step. It is given, together with
     * stringResultPresenterFactory, to both SettingActivity's and MainActivity's injectors, so
     * gets on these two providers return the same cached AppVersionSubscriber and
     * StringResultPresenter to either activity when injected by this component.
     */
    private Provider<AppVersionSubscriber> appVersionSubscriberFactory;
    private Provider<RequestBase> stringResultPresenterRequest;
    private Provider<StringResultPresenter> stringResultPresenterFactory;
    private MembersInjector<SettingActivity> settingActivityInjector;
    private Provider<RequestBase> haowanSubscriberRequest;
    private Provider<HaowanSubscriber> haowanSubscriberFactory;
    private Provider<RequestBase> hwIdSubscriber2Request;
    private Provider<HwIdSubscriber2> hwIdSubscriberFactory2;
    private Provider<RequestBase> hwIdRefreshSubscriberRequest;
    /**
     * hwIdRefreshSubscriberFactory and hwIdSubscriberFactory3 are each read by two injectors:
     * HaowanDetailActivity's in the recommend step and BeenAndGoActivity's in the UI step. The
     * other two hwId factories feed HaowanDetailActivity only. All four factories are bare; only
     * their requests are scoped.
     */
    private Provider<HwIdRefreshSubscriber> hwIdRefreshSubscriberFactory;
    private Provider<RequestBase> hwIdSubscriberRequest;
    private Provider<HwIdSubscriber> hwIdSubscriberFactory;
    private Provider<RequestBase> hwIdSubscriber3Request;
    private Provider<HwIdSubscriber3> hwIdSubscriberFactory3;
    private Provider<RequestBase> haowanCommentListSubscriber2Request;
    private Provider<HaowanCommentListSubscriber2> haowanCommentListSubscriberFactory2;
    private Provider<RequestBase> commentPostPresenterRequest;
    private Provider<CommentPostPresenter> commentPostPresenterFactory;
    private Provider<RequestBase> simpleResponsePresenterRequest;
    private Provider<SimpleResponsePresenter> simpleResponsePresenterFactory;
    private Provider<RequestBase> deleteFailurePresenterRequest;
    private Provider<DeleteFailurePresenter> deleteFailurePresenterFactory;
    private Provider<RequestBase> voteTagPresenter2Request;
    private Provider<VoteTagPresenter2> voteTagPresenterFactory2;
    private Provider<RequestBase> voteResultPresenterRequest;
    private Provider<VoteResultPresenter> voteResultPresenterFactory;
    private Provider<RequestBase> voteTagSubscriberRequest;
    private Provider<VoteTagSubscriber> voteTagSubscriberFactory;
    private Provider<RequestBase> voteTagPresenterRequest;
    private Provider<VoteTagPresenter> voteTagPresenterFactory;
    private MembersInjector<HaowanDetailActivity> haowanDetailActivityInjector;
    private Provider<RequestBase> stickerSubscriberRequest;
    private Provider<StickerSubscriber> stickerSubscriberFactory;
    private MembersInjector<StickerLibActivity> stickerLibMembersInjector;
    private Provider<RequestBase> userRecommendPresenterRequest;
    private Provider<UserRecommendPresenter> userRecommendPresenterFactory;
    private Provider<RequestBase> followSubscriberRequest;
    /**
     * Scoped at both layers. Both follow factories are handed to UserRecommendForFollowActivity's
     * and PersonalHomePageActivity's injectors, which are created later in the recommend step.
     */
    private Provider<FollowSubscriber> followSubscriberFactory;
    private Provider<RequestBase> followSubscriber2Request;
    private Provider<FollowSubscriber2> followSubscriberFactory2;
    private MembersInjector<UserRecommendForFollowActivity> userRecommendForFollowActivityInjector;
    private Provider<RequestBase> poseListPresenterRequest;
    private Provider<PoseListPresenter> poseListPresenterFactory;
    private MembersInjector<PoseAllActivity> poseAllActivityInjector;
    private Provider<RequestBase> talkListSubscriberRequest;
    private Provider<TalkListSubscriber> talkListSubscriberFactory;
    private Provider<RequestBase> talkPostSubscriberRequest;
    private Provider<TalkPostSubscriber> talkPostSubscriberFactory;
    private Provider<RequestBase> networkStatusPresenterRequest;
    private Provider<NetworkStatusPresenter> networkStatusPresenterFactory;
    private MembersInjector<LocationTalkActivity> locationTalkInjector;
    private Provider<RequestBase> recommendAppPresenterRequest;
    private Provider<RecommendAppPresenter> recommendAppPresenterFactory;
    private MembersInjector<AppRecommendActivity> appRecommendActivityMembersInjector;
    private Provider<RequestBase> batchFollowSubscriberRequest;
    private Provider<BatchFollowSubscriber> batchFollowSubscriberFactory;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private Provider<RequestBase> responseResultPresenterRequest;
    private Provider<ResponseResultPresenter> responseResultPresenterFactory;
    private Provider<RequestBase> stringSubscriberRequest;
    private Provider<StringSubscriber> stringSubscriberFactory;
    private Provider<RequestBase> textSubscriberRequest;
    private Provider<TextSubscriber> textSubscriberFactory;
    private Provider<RequestBase> otherStringResultSubscriberRequest;
    private Provider<OtherStringResultSubscriber> otherStringResultSubscriberFactory;
    private Provider<RequestBase> stringResultSubscriberRequest;
    private Provider<StringResultSubscriber> stringResultSubscriberFactory;
    private MembersInjector<EntryDetailActivity> entryDetailMembersInjector;
    private Provider<RequestBase> locationSubscriberRequest;
    private Provider<LocationSubscriber> locationSubscriberFactory;
    /**
     * Holds location, app version and string result providers. The last two are the same provider
     * objects that settingActivityInjector holds.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<RequestBase> idSubscriber2Request;
    private Provider<IdSubscriber2> idSubscriberFactory2;
    private Provider<RequestBase> idSubscriberAltRequest;
    private Provider<IdSubscriberAlt> idSubscriberAltFactory;
    private MembersInjector<AddRecommendActivity> addRecommendMembersInjector;
    private Provider<RequestBase> userProfilePresenterRequest;
    private Provider<UserProfilePresenter> userProfilePresenterFactory;
    private MembersInjector<PersonalHomePageActivity> personalHomeActivityInjector;
    private Provider<RequestBase> cityNameSubscriberRequest;
    /**
     * Assigned at the very end of the recommend step but read at the start of the UI step by
     * BeenAndGoActivity's injector. Calling the UI step before the recommend step would hand that
     * injector null here.
     */
    private Provider<CityNameSubscriber> cityNameSubscriberFactory;
    private Provider<RequestBase> citySubscriberRequest;
    private Provider<CitySubscriber> citySubscriberFactory;
    private Provider<RequestBase> haowanListPresenterRequest;
    private Provider<HaowanListPresenter> haowanListPresenterFactory;
    private Provider<RequestBase> haowanFeedPresenterRequest;
    private Provider<HaowanFeedPresenter> haowanFeedPresenterFactory;
    private MembersInjector<BeenAndGoActivity> beenAndGoActivityInjector;
    private Provider<RequestBase> recommendPresenterRequest;
    /**
     * Handed to both QuestionDetailActivity's and AnswerDetailActivity's injectors, as are
     * answerListSubscriberFactory and four question-answer operation factories. All six are scoped
     * at both layers, so the two activity types share whatever those providers have cached.
     */
    private Provider<RecommendPresenter> recommendPresenterFactory;
    private Provider<RequestBase> answerListSubscriberRequest;
    private Provider<AnswerListSubscriber> answerListSubscriberFactory;
    /**
     * The numeric suffixes cross in these four fields. questionWatchSubscriberRequest builds
     * questionWatchSubscriberFactory2, and questionWatchSubscriber2Request builds
     * questionWatchSubscriberFactory, whose element type has no suffix. Of the two factories, only
     * questionWatchSubscriberFactory2 is wrapped in ScopedProvider.
     */
    private Provider<RequestBase> questionWatchSubscriberRequest;
    private Provider<QuestionWatchSubscriber2> questionWatchSubscriberFactory2;
    private Provider<RequestBase> questionWatchSubscriber2Request;
    private Provider<QuestionWatchSubscriber> questionWatchSubscriberFactory;
    private Provider<RequestBase> questionAndAnswerOperSubscriberRequest;
    private Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberFactory;
    private Provider<RequestBase> questionAnswerOperSubscriberRequest;
    private Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriberFactory2;
    private Provider<RequestBase> questionAnswerOperPresenterRequest;
    private Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterFactory;
    private Provider<RequestBase> questionAnswerOperReplySubscriberRequest;
    private Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberFactory;
    private Provider<RequestBase> questionCheckedSubscriberRequest;
    private Provider<QuestionCheckedSubscriber> questionCheckedSubscriberFactory;
    /**
     * Built from nine factories of the UI step, six of which AnswerDetailActivity's injector also
     * receives.
     */
    private MembersInjector<QuestionDetailActivity> questionDetailActivityInjector;
    private Provider<RequestBase> answerSubscriber2Request;
    /**
     * Holds a Provider of AnswerSubscriber2 built by
     * AnswerSubscriberFactory2 from answerSubscriber2Request. It is read only by
     * AnswerDetailActivity's injector.
     */
    private Provider<AnswerSubscriber2> answerSubscriberFactory2;
    private Provider<RequestBase> answerCommentListSubscriberRequest;
    private Provider<AnswerCommentListSubscriber> answerCommentListSubscriberFactory;
    private Provider<RequestBase> commentAnswerSubscriber2Request;
    /**
     * Typed as QuestionAnswerOperSubscriber, and only AnswerDetailActivity's injector reads it. It
     * is distinct from questionAnswerOperSubscriberFactory2, which has a different element type
     * and its own request.
     */
    private Provider<QuestionAnswerOperSubscriber> questionAnswerOperSubscriberFactory;
    private Provider<RequestBase> questionAnswerOperNotifySubscriberRequest;
    private Provider<QuestionAnswerOperNotifySubscriber> questionAnswerOperNotifySubscriberFactory;
    private Provider<RequestBase> commentAnswerSubscriberRequest;
    private Provider<CommentAnswerSubscriber> commentAnswerSubscriberFactory;
    private Provider<RequestBase> deleteAnswerCommentPresenterRequest;
    private Provider<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterFactory;
    private Provider<RequestBase> deleteAnswerPresenterRequest;
    private Provider<DeleteAnswerPresenter> deleteAnswerPresenterFactory;
    /**
     * Holds thirteen providers, tying with haowanDetailActivityInjector for the most of any
     * injector here.
     */
    private MembersInjector<AnswerDetailActivity> answerDetailActivityMembersInjector;
    private Provider<RequestBase> userEntityListSubscriberRequest;
    private Provider<UserEntityListSubscriber> userEntityListSubscriberFactory;
    private Provider<RequestBase> inviteSubscriberRequest;
    private Provider<InviteSubscriber> inviteSubscriberFactory;
    private Provider<RequestBase> userListSubscriberRequest;
    private Provider<UserListSubscriber> userListSubscriberFactory;
    private MembersInjector<AskGeekActivity> askGeekActivityInjector;
    private Provider<RequestBase> haowanResultSubscriberRequest;
    /**
     * Assigned as the last act of the UI step and read by LocationActivity's injector at the start
     * of the coterie step, so the UI step must finish before the coterie step starts.
     */
    private Provider<HaowanResultSubscriber> haowanResultSubscriberFactory;
    private Provider<RequestBase> poiPresenterRequest;
    private Provider<PoiPresenter> poiPresenterFactory;
    private MembersInjector<LocationActivity> locationActivityInjector;
    private Provider<RequestBase> dataCollectionPresenterRequest;
    private Provider<DataCollectionPresenter> dataCollectionPresenterFactory;
    private MembersInjector<DestinationsActivity> destinationsActivityMembersInjector;
    private Provider<RequestBase> tagListSubscriberRequest;
    private Provider<TagListSubscriber> tagListSubscriberFactory;
    private MembersInjector<GlobalSearchActivity> globalSearchMembersInjector;
    private Provider<RequestBase> tipListSubscriberRequest;
    private Provider<TipListSubscriber> tipListSubscriberFactory;
    private MembersInjector<MyTopicActivity> myTopicActivityInjector;

    /**
     * Private, so the only caller is Builder.build, which has already checked that both inputs are
     * set. Each step must run after every step whose fields it reads, and the present order
     * satisfies all of those reads.
     */
    private ActivityComponentImpl(Builder builder) {
        // Checked only when the JVM runs with assertions enabled. Otherwise a null builder would
        // fail at the first builder.activityModule read. Build always passes itself, so this check
        // cannot trip on that path.
        assert builder != null;
        // initializeCoreProviders has to run first. It assigns remoteApiProvider, threadExecutorProvider
        // and schedulerProvider, and every request factory in the later methods is handed those
        // three. It also builds providers that later methods reuse: idPresenterFactory,
        // idSubscriberFactory, both tip bookmark factories and haowanCommentListSubscriberFactory.
        // Each create call receives a field's value at the moment of the call, so a field that is
        // still unassigned reaches the factory as null.
        initializeCoreProviders(builder);
        // Must come after the core step, because EditCoterieActivity's injector reads
        // idPresenterFactory and idSubscriberFactory from it. This step in turn assigns the haowan,
        // hwId, comment, vote, app version, string result and haowan list providers that the
        // recommend and UI steps hand on.
        initializeFlowProviders(builder);
        // Needs the flow step first. HaowanDetailActivity's injector takes eleven flow-step
        // factories, MainActivity's takes the app version and string result factories, and
        // PersonalHomePageActivity's takes haowanListSubscriberFactory.
        initializeRecommendProviders(builder);
        // Needs the recommend step first for cityNameSubscriberFactory, and the flow step for the
        // two hwId factories that BeenAndGoActivity's injector reuses.
        initializeUiProviders(builder);
        // Runs last because LocationActivity's injector reads haowanResultSubscriberFactory from
        // the UI step, and MyTopicActivity's injector reads the tip bookmark and comment list
        // factories from the core step.
        initializeCoterieProviders(builder);
    }

    /**
     * The only way to obtain a component. The returned Builder starts with both inputs null, and
     * build rejects it until both setters have been called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the three shared domain providers, then the chains for the first eight injectors,
     * from PublishActivity through CoterieIconActivity, plus the id presenter and id subscriber
     * providers that the flow step consumes.
     */
    private void initializeCoreProviders(final Builder builder) {
        // Depends only on the activity module, so it has no ordering tie to the domain providers
        // below. The value kept is what ScopedProvider.create returns, not the raw factory. No other provider in
        // this class is built from it.
        this.activityProvider =
                ScopedProvider.create(ActivityFactory.create(builder.activityModule));

        // Must be assigned before the first request factory call below, because each call reads
        // the field's current value. The same holds for the next two providers. Each of the three
        // receives this component and the builder when it is constructed.
        this.remoteApiProvider = new RemoteApiProvider(this, builder);

        // Passed to every request factory call in all five steps, so it must be assigned before
        // the first of them.
        this.threadExecutorProvider = new ThreadExecutorProvider(this, builder);

        // Last of the three shared providers. Once it is assigned, every request factory call
        // below receives non-placeholder arguments for all three.
        this.schedulerProvider = new SchedulerProviderProvider(this, builder);

        // Pattern repeated throughout. A request factory gets the activity module and the three
        // shared providers and returns a Provider<RequestBase>. A presenter or subscriber factory
        // then wraps that request, and an injector takes one or more of those factories. In this
        // first chain no layer is wrapped in ScopedProvider.
        this.interestGroupListSubscriberRequest =
                InterestGroupListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        // MembersInjectors.noOp() yields a MembersInjector whose injectMembers does nothing, so
        // this first argument adds no injection of its own. Every factory and injector create call
        // in this class receives the same kind of argument first.
        this.interestGroupListSubscriberFactory =
                InterestGroupListSubscriberFactory.create(
                        MembersInjectors.noOp(), interestGroupListSubscriberRequest);

        // PublishActivity's injector takes only this subscriber factory.
        // FindInterestGroupActivity's injector is handed the same provider object a few lines
        // further down.
        this.publishActivityMembersInjector =
                PublishActivityMembersInjector.create(
                        MembersInjectors.noOp(), interestGroupListSubscriberFactory);

        this.notificationSetPresenterRequest =
                NotificationSetPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        this.notificationSetPresenterFactory =
                NotificationSetPresenterFactory.create(
                        MembersInjectors.noOp(), notificationSetPresenterRequest);

        this.messageActivityMembersInjector =
                MessageActivity_MembersInjector.create(
                        MembersInjectors.noOp(), notificationSetPresenterFactory);

        this.titleValuePresenterRequest =
                TitleValuePresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        this.titleValuePresenterFactory =
                TitleValuePresenterFactory.create(
                        MembersInjectors.noOp(), titleValuePresenterRequest);

        this.searchDestinationActivityInjector =
                SearchDestinationActivityInjector.create(
                        MembersInjectors.noOp(), titleValuePresenterFactory);

        this.findInterestGroupActivityMembersInjector =
                FindInterestGroupActivityMembersInjector.create(
                        MembersInjectors.noOp(), interestGroupListSubscriberFactory);

        this.interestGroupSubscriberRequest =
                InterestGroupSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        this.interestGroupSubscriberFactory =
                InterestGroupSubscriberFactory.create(
                        MembersInjectors.noOp(), interestGroupSubscriberRequest);

        // Chain for WatchSubscriber, followed by the WatchResponseSubscriber chain. Both stay
        // unscoped and are consumed only by InterestGroupDetailActivity's injector, together with
        // interestGroupSubscriberFactory.
        this.watchSubscriberRequest =
                WatchSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        this.watchSubscriberFactory =
                WatchSubscriberFactory.create(MembersInjectors.noOp(), watchSubscriberRequest);

        this.watchResponseSubscriberRequest =
                WatchResponseSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        this.watchResponseSubscriberFactory =
                WatchResponseSubscriberFactory.create(
                        MembersInjectors.noOp(), watchResponseSubscriberRequest);

        // Created only after all three of its factories exist in this step. Moving it above any of
        // them would hand that argument in as null, because each field is read at the moment of
        // the call.
        this.interestGroupDetailActivityMembersInjector =
                InterestGroupDetailActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        interestGroupSubscriberFactory,
                        watchSubscriberFactory,
                        watchResponseSubscriberFactory);

        // From here on, many request factories are passed through ScopedProvider.create before being stored. The
        // subscriber factory and every consumer further down receive the wrapped object, not the
        // raw factory. Keep the wrapping when moving one of these lines, or the consumers get a
        // different object than before.
        this.tipSubscriberRequest =
                ScopedProvider.create(TipSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // The tip subscriber factory itself is bare, but its request is scoped, so whatever the
        // factory asks of tipSubscriberRequest resolves to one RequestBase for this component's
        // lifetime.
        this.tipSubscriberFactory =
                TipSubscriberFactory.create(MembersInjectors.noOp(), tipSubscriberRequest);

        this.haowanCommentListSubscriberRequest =
                ScopedProvider.create(HaowanCommentListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.haowanCommentListSubscriberFactory =
                HaowanCommentListSubscriberFactory.create(
                        MembersInjectors.noOp(), haowanCommentListSubscriberRequest);

        this.commentPostSubscriberRequest =
                ScopedProvider.create(CommentPostSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.commentPostSubscriberFactory =
                CommentPostSubscriberFactory.create(
                        MembersInjectors.noOp(), commentPostSubscriberRequest);

        this.deleteCommentSubscriberRequest =
                ScopedProvider.create(DeleteCommentSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.deleteCommentSubscriberFactory =
                DeleteCommentSubscriberFactory.create(
                        MembersInjectors.noOp(), deleteCommentSubscriberRequest);

        this.editTopicPresenterRequest =
                EditTopicPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        this.editTopicPresenterFactory =
                EditTopicPresenterFactory.create(MembersInjectors.noOp(), editTopicPresenterRequest);

        // Unlike the chains just above, the tip bookmark chains scope the subscriber factory
        // instead of the request. tipBookmarkSubscriberRequest stays the bare factory result, and
        // ScopedProvider is applied in the next assignment.
        this.tipBookmarkSubscriberRequest =
                TipBookmarkSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        // Worked example: the first get on this field creates a TipBookmarkSubscriber and stores
        // it. A later get, for instance from MyTopicActivity's injector, which holds this same
        // field, returns the stored object without going back to the wrapped factory or the bare
        // request under it.
        this.tipBookmarkSubscriberFactory =
                ScopedProvider.create(TipBookmarkSubscriberFactory.create(
                        MembersInjectors.noOp(), tipBookmarkSubscriberRequest));

        this.tipBookmarkSubscriber2Request =
                TipBookmarkSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider);

        this.tipBookmarkSubscriberFactory2 =
                ScopedProvider.create(TipBookmarkSubscriberFactory2.create(
                        MembersInjectors.noOp(), tipBookmarkSubscriber2Request));

        // TopicDetailActivity's injector needs seven factories, all assigned above in this step.
        // They mix three scoping styles: scoped requests for the first four, an unscoped chain for
        // the edit topic presenter, and scoped factories for both tip bookmark subscribers.
        this.topicDetailActivityInjector =
                TopicDetailActivityInjector.create(
                        MembersInjectors.noOp(),
                        tipSubscriberFactory,
                        haowanCommentListSubscriberFactory,
                        commentPostSubscriberFactory,
                        deleteCommentSubscriberFactory,
                        editTopicPresenterFactory,
                        tipBookmarkSubscriberFactory,
                        tipBookmarkSubscriberFactory2);

        this.pagingCoterieSubscriberRequest =
                ScopedProvider.create(PagingCoterieSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.pagingCoterieSubscriberFactory =
                PagingCoterieSubscriberFactory.create(
                        MembersInjectors.noOp(), pagingCoterieSubscriberRequest);

        this.findCoterieActivityMembersInjector =
                FindCoterieActivityMembersInjector.create(
                        MembersInjectors.noOp(), pagingCoterieSubscriberFactory);

        this.groupIconSubscriberRequest =
                ScopedProvider.create(GroupIconSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.groupIconSubscriberFactory =
                GroupIconSubscriberFactory.create(MembersInjectors.noOp(), groupIconSubscriberRequest);

        this.coterieIconActivityInjector =
                CoterieIconActivityInjector.create(MembersInjectors.noOp(), groupIconSubscriberFactory);

        // Both id chains scope only the request and leave the presenter and subscriber factories
        // bare.
        this.idPresenterRequest =
                ScopedProvider.create(IdPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.idPresenterFactory =
                IdPresenterFactory.create(MembersInjectors.noOp(), idPresenterRequest);

        this.idSubscriberRequest =
                ScopedProvider.create(IdSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // Like idPresenterFactory, it is consumed only by EditCoterieActivity's injector in the
        // flow step.
        this.idSubscriberFactory =
                IdSubscriberFactory.create(MembersInjectors.noOp(), idSubscriberRequest);
    }

    /**
     * Builds providers for EditCoterieActivity, MyRecommendActivity, DailyListActivity,
     * HaowanTagActivity, SelfLocalizationActivity and SettingActivity. It then prepares, without
     * creating any injector, the chains that the recommend step hands to HaowanDetailActivity.
     */
    private void initializeFlowProviders(final Builder builder) {
        // Reads the two id factories from the core step. It is the only injector in this step that
        // reaches outside the step for arguments.
        this.editCoterieActivityMembersInjector =
                EditCoterieActivityMembersInjector.create(
                        MembersInjectors.noOp(), idPresenterFactory, idSubscriberFactory);

        this.recommendStatisticsPresenterRequest =
                ScopedProvider.create(RecommendStatisticsPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.recommendStatisticsPresenterFactory =
                RecommendStatisticsPresenterFactory.create(
                        MembersInjectors.noOp(), recommendStatisticsPresenterRequest);

        this.myRecommendActivityInjector =
                MyRecommendActivityInjector.create(
                        MembersInjectors.noOp(), recommendStatisticsPresenterFactory);

        this.dailyListPresenterRequest =
                ScopedProvider.create(DailyListPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // Both the request and its presenter factory are wrapped here, whereas the tip chain wraps
        // only the request. Whichever layer carries ScopedProvider.create is what DailyListActivity's injector
        // receives.
        this.dailyListPresenterFactory =
                ScopedProvider.create(DailyListPresenterFactory.create(
                        MembersInjectors.noOp(), dailyListPresenterRequest));

        // Takes the presenter factory scoped just above, so every get through it after the first
        // returns one DailyListPresenter for this component.
        this.dailyListActivityMembersInjector =
                DailyListActivityMembersInjector.create(
                        MembersInjectors.noOp(), dailyListPresenterFactory);

        this.haowanListSubscriberRequest =
                ScopedProvider.create(HaowanListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // Scoped at both layers, as are all four factories HaowanTagActivity's injector receives
        // below. Gets on any of them after the first return the object cached by that first get,
        // across every HaowanTagActivity this component injects.
        this.haowanListSubscriberFactory =
                ScopedProvider.create(HaowanListSubscriberFactory.create(
                        MembersInjectors.noOp(), haowanListSubscriberRequest));

        this.userFollowPresenterRequest =
                ScopedProvider.create(UserFollowPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.userFollowPresenterFactory =
                ScopedProvider.create(UserFollowPresenterFactory.create(
                        MembersInjectors.noOp(), userFollowPresenterRequest));

        // The second watch entity chain is built before the first. Neither chain reads the other,
        // so their relative order does not matter, but both must come before HaowanTagActivity's
        // injector.
        this.watchEntitySubscriber2Request =
                ScopedProvider.create(WatchEntitySubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.watchEntitySubscriberFactory2 =
                ScopedProvider.create(WatchEntitySubscriberFactory2.create(
                        MembersInjectors.noOp(), watchEntitySubscriber2Request));

        this.watchEntitySubscriberRequest =
                ScopedProvider.create(WatchEntitySubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.watchEntitySubscriberFactory =
                ScopedProvider.create(WatchEntitySubscriberFactory.create(
                        MembersInjectors.noOp(), watchEntitySubscriberRequest));

        // watchEntitySubscriberFactory2 is passed before watchEntitySubscriberFactory here, so
        // argument positions do not follow the suffix order.
        this.haowanTagActivityMembersInjector =
                HaowanTagActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        haowanListSubscriberFactory,
                        userFollowPresenterFactory,
                        watchEntitySubscriberFactory2,
                        watchEntitySubscriberFactory);

        this.pagingCitySubscriberRequest =
                ScopedProvider.create(PagingCitySubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.pagingCitySubscriberFactory =
                ScopedProvider.create(PagingCitySubscriberFactory.create(
                        MembersInjectors.noOp(), pagingCitySubscriberRequest));

        this.areaSubscriberRequest =
                ScopedProvider.create(AreaSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.areaSubscriberFactory =
                ScopedProvider.create(AreaSubscriberFactory.create(MembersInjectors.noOp(), areaSubscriberRequest));

        // SelfLocalizationActivity's injector takes the paging city and area factories, both
        // scoped at both layers in the lines just above.
        this.selfLocalizationActivityInjector =
                SelfLocalizationActivityInjector.create(
                        MembersInjectors.noOp(), pagingCitySubscriberFactory, areaSubscriberFactory);

        this.appVersionSubscriberRequest =
                ScopedProvider.create(AppVersionSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.appVersionSubscriberFactory =
                ScopedProvider.create(AppVersionSubscriberFactory.create(
                        MembersInjectors.noOp(), appVersionSubscriberRequest));

        this.stringResultPresenterRequest =
                ScopedProvider.create(StringResultPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.stringResultPresenterFactory =
                ScopedProvider.create(StringResultPresenterFactory.create(
                        MembersInjectors.noOp(), stringResultPresenterRequest));

        // Both factories given here are handed again to MainActivity's injector in the recommend
        // step, so they must be assigned in this step or an earlier one.
        this.settingActivityInjector =
                SettingActivityInjector.create(
                        MembersInjectors.noOp(), appVersionSubscriberFactory, stringResultPresenterFactory);

        this.haowanSubscriberRequest =
                ScopedProvider.create(HaowanSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // From here to the end of the step, the chains feed HaowanDetailActivity, whose injector
        // is created in the recommend step. The haowan subscriber factory and the four hwId
        // subscriber factories are bare over scoped requests.
        this.haowanSubscriberFactory =
                HaowanSubscriberFactory.create(MembersInjectors.noOp(), haowanSubscriberRequest);

        this.hwIdSubscriber2Request =
                ScopedProvider.create(HwIdSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.hwIdSubscriberFactory2 =
                HwIdSubscriberFactory2.create(MembersInjectors.noOp(), hwIdSubscriber2Request);

        this.hwIdRefreshSubscriberRequest =
                ScopedProvider.create(HwIdRefreshSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.hwIdRefreshSubscriberFactory =
                HwIdRefreshSubscriberFactory.create(
                        MembersInjectors.noOp(), hwIdRefreshSubscriberRequest);

        this.hwIdSubscriberRequest =
                ScopedProvider.create(HwIdSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.hwIdSubscriberFactory =
                HwIdSubscriberFactory.create(MembersInjectors.noOp(), hwIdSubscriberRequest);

        this.hwIdSubscriber3Request =
                ScopedProvider.create(HwIdSubscriber3RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.hwIdSubscriberFactory3 =
                HwIdSubscriberFactory3.create(MembersInjectors.noOp(), hwIdSubscriber3Request);

        this.haowanCommentListSubscriber2Request =
                ScopedProvider.create(HaowanCommentListSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.haowanCommentListSubscriberFactory2 =
                HaowanCommentListSubscriberFactory2.create(
                        MembersInjectors.noOp(), haowanCommentListSubscriber2Request);

        // Comment post presenter chain for HaowanDetailActivity. It is separate from
        // commentPostSubscriberRequest in the core step and does not share that request.
        this.commentPostPresenterRequest =
                ScopedProvider.create(CommentPostPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // The comment post, simple response and delete failure presenter factories are scoped at
        // both layers, unlike the comment list subscriber factory just above, which is bare.
        this.commentPostPresenterFactory =
                ScopedProvider.create(CommentPostPresenterFactory.create(
                        MembersInjectors.noOp(), commentPostPresenterRequest));

        this.simpleResponsePresenterRequest =
                ScopedProvider.create(SimpleResponsePresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.simpleResponsePresenterFactory =
                ScopedProvider.create(SimpleResponsePresenterFactory.create(
                        MembersInjectors.noOp(), simpleResponsePresenterRequest));

        this.deleteFailurePresenterRequest =
                ScopedProvider.create(DeleteFailurePresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.deleteFailurePresenterFactory =
                ScopedProvider.create(DeleteFailurePresenterFactory.create(
                        MembersInjectors.noOp(), deleteFailurePresenterRequest));

        this.voteTagPresenter2Request =
                ScopedProvider.create(VoteTagPresenter2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // The two vote chains that close this step keep their factories bare. The other two vote
        // chains, for voteTagSubscriber and voteTagPresenter, are built at the start of the
        // recommend step in the same style.
        this.voteTagPresenterFactory2 =
                VoteTagPresenterFactory2.create(MembersInjectors.noOp(), voteTagPresenter2Request);

        this.voteResultPresenterRequest =
                ScopedProvider.create(VoteResultPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.voteResultPresenterFactory =
                VoteResultPresenterFactory.create(MembersInjectors.noOp(), voteResultPresenterRequest);
    }

    /**
     * Finishes the HaowanDetailActivity chains, then builds injectors for StickerLibActivity,
     * UserRecommendForFollowActivity, PoseAllActivity, LocationTalkActivity, AppRecommendActivity,
     * LoginActivity, EntryDetailActivity, MainActivity, AddRecommendActivity and
     * PersonalHomePageActivity. It ends with the city name chain for the UI step.
     */
    private void initializeRecommendProviders(final Builder builder) {
        this.voteTagSubscriberRequest =
                ScopedProvider.create(VoteTagSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.voteTagSubscriberFactory =
                VoteTagSubscriberFactory.create(MembersInjectors.noOp(), voteTagSubscriberRequest);

        this.voteTagPresenterRequest =
                ScopedProvider.create(VoteTagPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.voteTagPresenterFactory =
                VoteTagPresenterFactory.create(MembersInjectors.noOp(), voteTagPresenterRequest);

        // Takes the no-op injector and thirteen factories. The first eleven come from the flow
        // step, and only the last two, voteTagSubscriberFactory and voteTagPresenterFactory, come
        // from this one. If this step ran before the flow step, those eleven arguments would be
        // null when the injector is created.
        this.haowanDetailActivityInjector =
                HaowanDetailActivityInjector.create(
                        MembersInjectors.noOp(),
                        haowanSubscriberFactory,
                        hwIdSubscriberFactory2,
                        hwIdRefreshSubscriberFactory,
                        hwIdSubscriberFactory,
                        hwIdSubscriberFactory3,
                        haowanCommentListSubscriberFactory2,
                        commentPostPresenterFactory,
                        simpleResponsePresenterFactory,
                        deleteFailurePresenterFactory,
                        voteTagPresenterFactory2,
                        voteResultPresenterFactory,
                        voteTagSubscriberFactory,
                        voteTagPresenterFactory);

        this.stickerSubscriberRequest =
                ScopedProvider.create(StickerSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.stickerSubscriberFactory =
                ScopedProvider.create(StickerSubscriberFactory.create(
                        MembersInjectors.noOp(), stickerSubscriberRequest));

        // StickerLibActivity is served by one factory, scoped at both layers like its request just
        // above.
        this.stickerLibMembersInjector =
                StickerLibMembersInjector.create(
                        MembersInjectors.noOp(), stickerSubscriberFactory);

        this.userRecommendPresenterRequest =
                ScopedProvider.create(UserRecommendPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.userRecommendPresenterFactory =
                ScopedProvider.create(UserRecommendPresenterFactory.create(
                        MembersInjectors.noOp(), userRecommendPresenterRequest));

        // The follow and follow-2 chains each get their own request provider, so their factories
        // are never handed the same RequestBase provider.
        this.followSubscriberRequest =
                ScopedProvider.create(FollowSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.followSubscriberFactory =
                ScopedProvider.create(FollowSubscriberFactory.create(MembersInjectors.noOp(), followSubscriberRequest));

        this.followSubscriber2Request =
                ScopedProvider.create(FollowSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.followSubscriberFactory2 =
                ScopedProvider.create(FollowSubscriberFactory2.create(MembersInjectors.noOp(), followSubscriber2Request));

        // The two follow factories created here are given again to PersonalHomePageActivity's
        // injector later in this step, so both injectors receive the same two provider objects.
        this.userRecommendForFollowActivityInjector =
                UserRecommendForFollowActivityInjector.create(
                        MembersInjectors.noOp(),
                        userRecommendPresenterFactory,
                        followSubscriberFactory,
                        followSubscriberFactory2);

        // Chain for PoseAllActivity only, scoped at both layers.
        this.poseListPresenterRequest =
                ScopedProvider.create(PoseListPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.poseListPresenterFactory =
                ScopedProvider.create(PoseListPresenterFactory.create(MembersInjectors.noOp(), poseListPresenterRequest));

        this.poseAllActivityInjector =
                PoseAllActivityInjector.create(MembersInjectors.noOp(), poseListPresenterFactory);

        // Opens the three chains for LocationTalkActivity, each scoped at both layers.
        this.talkListSubscriberRequest =
                ScopedProvider.create(TalkListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.talkListSubscriberFactory =
                ScopedProvider.create(TalkListSubscriberFactory.create(
                        MembersInjectors.noOp(), talkListSubscriberRequest));

        this.talkPostSubscriberRequest =
                ScopedProvider.create(TalkPostSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.talkPostSubscriberFactory =
                ScopedProvider.create(TalkPostSubscriberFactory.create(
                        MembersInjectors.noOp(), talkPostSubscriberRequest));

        this.networkStatusPresenterRequest =
                ScopedProvider.create(NetworkStatusPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.networkStatusPresenterFactory =
                ScopedProvider.create(NetworkStatusPresenterFactory.create(
                        MembersInjectors.noOp(), networkStatusPresenterRequest));

        // LocationTalkActivity's injector takes the talk list, talk post and network status
        // factories. No other injector is handed any of them.
        this.locationTalkInjector =
                LocationTalkInjector.create(
                        MembersInjectors.noOp(),
                        talkListSubscriberFactory,
                        talkPostSubscriberFactory,
                        networkStatusPresenterFactory);

        this.recommendAppPresenterRequest =
                ScopedProvider.create(RecommendAppPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.recommendAppPresenterFactory =
                RecommendAppPresenterFactory.create(
                        MembersInjectors.noOp(), recommendAppPresenterRequest);

        // RecommendAppPresenterFactory is bare over a scoped request. This injector is the only
        // reader of that factory in this class.
        this.appRecommendActivityMembersInjector =
                AppRecommendActivityMembersInjector.create(
                        MembersInjectors.noOp(), recommendAppPresenterFactory);

        this.batchFollowSubscriberRequest =
                ScopedProvider.create(BatchFollowSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.batchFollowSubscriberFactory =
                BatchFollowSubscriberFactory.create(
                        MembersInjectors.noOp(), batchFollowSubscriberRequest);

        // LoginActivity_MembersInjector takes only the batch follow factory, which, like the
        // recommend app factory, is bare over a scoped request.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(MembersInjectors.noOp(), batchFollowSubscriberFactory);

        this.responseResultPresenterRequest =
                ScopedProvider.create(ResponseResultPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.responseResultPresenterFactory =
                ResponseResultPresenterFactory.create(
                        MembersInjectors.noOp(), responseResultPresenterRequest);

        // Opens the four subscriber chains that EntryDetailActivity's injector takes along with
        // the response result presenter.
        this.stringSubscriberRequest =
                ScopedProvider.create(StringSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.stringSubscriberFactory =
                StringSubscriberFactory.create(MembersInjectors.noOp(), stringSubscriberRequest);

        this.textSubscriberRequest =
                ScopedProvider.create(TextSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.textSubscriberFactory =
                TextSubscriberFactory.create(MembersInjectors.noOp(), textSubscriberRequest);

        this.otherStringResultSubscriberRequest =
                ScopedProvider.create(OtherStringResultSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.otherStringResultSubscriberFactory =
                OtherStringResultSubscriberFactory.create(
                        MembersInjectors.noOp(), otherStringResultSubscriberRequest);

        this.stringResultSubscriberRequest =
                ScopedProvider.create(StringResultSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.stringResultSubscriberFactory =
                StringResultSubscriberFactory.create(
                        MembersInjectors.noOp(), stringResultSubscriberRequest);

        // EntryDetailActivity's injector takes five factories built just above, each bare over a
        // scoped request. The string, other string result and string result subscribers are
        // distinct chains with separate requests, so keep each factory paired with its own
        // request.
        this.entryDetailMembersInjector =
                EntryDetailMembersInjector.create(
                        MembersInjectors.noOp(),
                        responseResultPresenterFactory,
                        stringSubscriberFactory,
                        textSubscriberFactory,
                        otherStringResultSubscriberFactory,
                        stringResultSubscriberFactory);

        this.locationSubscriberRequest =
                ScopedProvider.create(LocationSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.locationSubscriberFactory =
                ScopedProvider.create(LocationSubscriberFactory.create(
                        MembersInjectors.noOp(), locationSubscriberRequest));

        // Mixes one factory from this step, locationSubscriberFactory, with two from the flow
        // step. Those two are the same provider objects that SettingActivity's injector holds.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        locationSubscriberFactory,
                        appVersionSubscriberFactory,
                        stringResultPresenterFactory);

        // A second id subscriber chain, separate from the core step's idSubscriberRequest and
        // idSubscriberFactory.
        this.idSubscriber2Request =
                ScopedProvider.create(IdSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.idSubscriberFactory2 =
                IdSubscriberFactory2.create(MembersInjectors.noOp(), idSubscriber2Request);

        this.idSubscriberAltRequest =
                ScopedProvider.create(IdSubscriberAltRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.idSubscriberAltFactory =
                IdSubscriberAltFactory.create(MembersInjectors.noOp(), idSubscriberAltRequest);

        // AddRecommendActivity's injector takes idSubscriberFactory2 and idSubscriberAltFactory,
        // not the core step's idSubscriberFactory. Each is bare over its own scoped request.
        this.addRecommendMembersInjector =
                AddRecommendMembersInjector.create(
                        MembersInjectors.noOp(), idSubscriberFactory2, idSubscriberAltFactory);

        // User profile chain for PersonalHomePageActivity, scoped at both layers.
        this.userProfilePresenterRequest =
                ScopedProvider.create(UserProfilePresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.userProfilePresenterFactory =
                ScopedProvider.create(UserProfilePresenterFactory.create(
                        MembersInjectors.noOp(), userProfilePresenterRequest));

        // Its first factory argument, haowanListSubscriberFactory, comes from the flow step. The
        // two follow factories are the ones built earlier in this step for
        // UserRecommendForFollowActivity.
        this.personalHomeActivityInjector =
                PersonalHomeActivityInjector.create(
                        MembersInjectors.noOp(),
                        haowanListSubscriberFactory,
                        userProfilePresenterFactory,
                        followSubscriberFactory,
                        followSubscriberFactory2);

        this.cityNameSubscriberRequest =
                ScopedProvider.create(CityNameSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.cityNameSubscriberFactory =
                ScopedProvider.create(CityNameSubscriberFactory.create(
                        MembersInjectors.noOp(), cityNameSubscriberRequest));
    }

    /**
     * Builds the chains and injectors for BeenAndGoActivity, QuestionDetailActivity,
     * AnswerDetailActivity and AskGeekActivity. It ends with the haowan result chain that
     * LocationActivity's injector reads in the coterie step.
     */
    private void initializeUiProviders(final Builder builder) {
        this.citySubscriberRequest =
                ScopedProvider.create(CitySubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.citySubscriberFactory =
                ScopedProvider.create(CitySubscriberFactory.create(MembersInjectors.noOp(), citySubscriberRequest));

        // Distinct from the flow step's haowanListSubscriberFactory: this chain produces
        // HaowanListPresenter and has its own request.
        this.haowanListPresenterRequest =
                ScopedProvider.create(HaowanListPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.haowanListPresenterFactory =
                ScopedProvider.create(HaowanListPresenterFactory.create(
                        MembersInjectors.noOp(), haowanListPresenterRequest));

        this.haowanFeedPresenterRequest =
                ScopedProvider.create(HaowanFeedPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.haowanFeedPresenterFactory =
                ScopedProvider.create(HaowanFeedPresenterFactory.create(
                        MembersInjectors.noOp(), haowanFeedPresenterRequest));

        // Of its six factories, cityNameSubscriberFactory comes from the recommend step, the hwId
        // refresh and hwId 3 factories come from the flow step, and the city, haowan list and
        // haowan feed factories come from just above.
        this.beenAndGoActivityInjector =
                BeenAndGoActivityInjector.create(
                        MembersInjectors.noOp(),
                        cityNameSubscriberFactory,
                        citySubscriberFactory,
                        haowanListPresenterFactory,
                        haowanFeedPresenterFactory,
                        hwIdRefreshSubscriberFactory,
                        hwIdSubscriberFactory3);

        this.recommendPresenterRequest =
                ScopedProvider.create(RecommendPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.recommendPresenterFactory =
                ScopedProvider.create(RecommendPresenterFactory.create(
                        MembersInjectors.noOp(), recommendPresenterRequest));

        // The answer list chain is built early in this step because both QuestionDetailActivity's
        // and AnswerDetailActivity's injectors take its factory.
        this.answerListSubscriberRequest =
                ScopedProvider.create(AnswerListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.answerListSubscriberFactory =
                ScopedProvider.create(AnswerListSubscriberFactory.create(
                        MembersInjectors.noOp(), answerListSubscriberRequest));

        this.questionWatchSubscriberRequest =
                ScopedProvider.create(QuestionWatchSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.questionWatchSubscriberFactory2 =
                ScopedProvider.create(QuestionWatchSubscriberFactory2.create(
                        MembersInjectors.noOp(), questionWatchSubscriberRequest));

        this.questionWatchSubscriber2Request =
                ScopedProvider.create(QuestionWatchSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // Left bare, unlike the other question factories in this step, so only its request layer
        // caches. QuestionDetailActivity's injector receives it right after
        // questionWatchSubscriberFactory2.
        this.questionWatchSubscriberFactory =
                QuestionWatchSubscriberFactory.create(
                        MembersInjectors.noOp(), questionWatchSubscriber2Request);

        // The next four chains produce question-answer operation subscribers and a presenter. All
        // four factories go to both detail activities' injectors.
        this.questionAndAnswerOperSubscriberRequest =
                ScopedProvider.create(QuestionAndAnswerOperSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.questionAndAnswerOperSubscriberFactory =
                ScopedProvider.create(QuestionAndAnswerOperSubscriberFactory.create(
                        MembersInjectors.noOp(), questionAndAnswerOperSubscriberRequest));

        this.questionAnswerOperSubscriberRequest =
                ScopedProvider.create(QuestionAnswerOperSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.questionAnswerOperSubscriberFactory2 =
                ScopedProvider.create(QuestionAnswerOperSubscriberFactory2.create(
                        MembersInjectors.noOp(), questionAnswerOperSubscriberRequest));

        this.questionAnswerOperPresenterRequest =
                ScopedProvider.create(QuestionAnswerOperPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.questionAnswerOperPresenterFactory =
                ScopedProvider.create(QuestionAnswerOperPresenterFactory.create(
                        MembersInjectors.noOp(), questionAnswerOperPresenterRequest));

        this.questionAnswerOperReplySubscriberRequest =
                ScopedProvider.create(QuestionAnswerOperReplySubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.questionAnswerOperReplySubscriberFactory =
                ScopedProvider.create(QuestionAnswerOperReplySubscriberFactory.create(
                        MembersInjectors.noOp(), questionAnswerOperReplySubscriberRequest));

        this.questionCheckedSubscriberRequest =
                ScopedProvider.create(QuestionCheckedSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.questionCheckedSubscriberFactory =
                ScopedProvider.create(QuestionCheckedSubscriberFactory.create(
                        MembersInjectors.noOp(), questionCheckedSubscriberRequest));

        // Takes nine factories, all built above in this step. Six of them are handed again to
        // AnswerDetailActivity's injector below: the recommend presenter, answer list, and the
        // four question-answer operation factories. Both injectors therefore hold the same
        // provider objects.
        this.questionDetailActivityInjector =
                QuestionDetailActivityInjector.create(
                        MembersInjectors.noOp(),
                        recommendPresenterFactory,
                        answerListSubscriberFactory,
                        questionWatchSubscriberFactory2,
                        questionWatchSubscriberFactory,
                        questionAndAnswerOperSubscriberFactory,
                        questionAnswerOperSubscriberFactory2,
                        questionAnswerOperPresenterFactory,
                        questionAnswerOperReplySubscriberFactory,
                        questionCheckedSubscriberFactory);

        // Opens the chains built for AnswerDetailActivity. Its injector also reuses six factories
        // from QuestionDetailActivity's set above.
        this.answerSubscriber2Request =
                ScopedProvider.create(AnswerSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.answerSubscriberFactory2 =
                ScopedProvider.create(AnswerSubscriberFactory2.create(MembersInjectors.noOp(), answerSubscriber2Request));

        this.answerCommentListSubscriberRequest =
                ScopedProvider.create(AnswerCommentListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.answerCommentListSubscriberFactory =
                ScopedProvider.create(AnswerCommentListSubscriberFactory.create(
                        MembersInjectors.noOp(), answerCommentListSubscriberRequest));

        this.commentAnswerSubscriber2Request =
                ScopedProvider.create(CommentAnswerSubscriber2RequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // Assigns questionAnswerOperSubscriberFactory from commentAnswerSubscriber2Request. This
        // pairing is read from the create call, not inferred from the field names.
        this.questionAnswerOperSubscriberFactory =
                ScopedProvider.create(QuestionAnswerOperSubscriberFactory.create(
                        MembersInjectors.noOp(), commentAnswerSubscriber2Request));

        this.questionAnswerOperNotifySubscriberRequest =
                ScopedProvider.create(QuestionAnswerOperNotifySubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.questionAnswerOperNotifySubscriberFactory =
                ScopedProvider.create(QuestionAnswerOperNotifySubscriberFactory.create(
                        MembersInjectors.noOp(), questionAnswerOperNotifySubscriberRequest));

        // The comment answer subscriber chain, with its own request. It is separate from the
        // comment answer 2 request above, which feeds QuestionAnswerOperSubscriberFactory.
        this.commentAnswerSubscriberRequest =
                ScopedProvider.create(CommentAnswerSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.commentAnswerSubscriberFactory =
                ScopedProvider.create(CommentAnswerSubscriberFactory.create(
                        MembersInjectors.noOp(), commentAnswerSubscriberRequest));

        // Two delete chains for AnswerDetailActivity. The answer comment one is scoped at both
        // layers, and the answer one only at the request.
        this.deleteAnswerCommentPresenterRequest =
                ScopedProvider.create(DeleteAnswerCommentPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.deleteAnswerCommentPresenterFactory =
                ScopedProvider.create(DeleteAnswerCommentPresenterFactory.create(
                        MembersInjectors.noOp(), deleteAnswerCommentPresenterRequest));

        this.deleteAnswerPresenterRequest =
                ScopedProvider.create(DeleteAnswerPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // The delete answer presenter factory is the only one of AnswerDetailActivity's thirteen
        // factories left bare. The rest are scoped at both layers.
        this.deleteAnswerPresenterFactory =
                DeleteAnswerPresenterFactory.create(
                        MembersInjectors.noOp(), deleteAnswerPresenterRequest);

        // All thirteen factories must exist before this call. answerListSubscriberFactory is
        // passed last even though it was built first in this step, so argument order here is
        // independent of construction order.
        this.answerDetailActivityMembersInjector =
                AnswerDetailActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        answerSubscriberFactory2,
                        recommendPresenterFactory,
                        answerCommentListSubscriberFactory,
                        questionAnswerOperSubscriberFactory,
                        questionAnswerOperNotifySubscriberFactory,
                        questionAndAnswerOperSubscriberFactory,
                        questionAnswerOperSubscriberFactory2,
                        questionAnswerOperPresenterFactory,
                        questionAnswerOperReplySubscriberFactory,
                        commentAnswerSubscriberFactory,
                        deleteAnswerCommentPresenterFactory,
                        deleteAnswerPresenterFactory,
                        answerListSubscriberFactory);

        this.userEntityListSubscriberRequest =
                ScopedProvider.create(UserEntityListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.userEntityListSubscriberFactory =
                ScopedProvider.create(UserEntityListSubscriberFactory.create(
                        MembersInjectors.noOp(), userEntityListSubscriberRequest));

        this.inviteSubscriberRequest =
                ScopedProvider.create(InviteSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // InviteSubscriberFactory is bare over a scoped request, while the user entity list and
        // user list factories on either side of it are scoped at both layers.
        this.inviteSubscriberFactory =
                InviteSubscriberFactory.create(MembersInjectors.noOp(), inviteSubscriberRequest);

        this.userListSubscriberRequest =
                ScopedProvider.create(UserListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.userListSubscriberFactory =
                ScopedProvider.create(UserListSubscriberFactory.create(
                        MembersInjectors.noOp(), userListSubscriberRequest));

        // AskGeekActivity's injector takes the three user-related factories just built. No other
        // injector reads any of them.
        this.askGeekActivityInjector =
                AskGeekActivityInjector.create(
                        MembersInjectors.noOp(),
                        userEntityListSubscriberFactory,
                        inviteSubscriberFactory,
                        userListSubscriberFactory);

        this.haowanResultSubscriberRequest =
                ScopedProvider.create(HaowanResultSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.haowanResultSubscriberFactory =
                ScopedProvider.create(HaowanResultSubscriberFactory.create(
                        MembersInjectors.noOp(), haowanResultSubscriberRequest));
    }

    /**
     * Builds the last four injectors, for LocationActivity, DestinationsActivity,
     * GlobalSearchActivity and MyTopicActivity. Two of them reach back into earlier steps for
     * their arguments.
     */
    private void initializeCoterieProviders(final Builder builder) {
        this.poiPresenterRequest =
                ScopedProvider.create(PoiPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.poiPresenterFactory =
                ScopedProvider.create(PoiPresenterFactory.create(MembersInjectors.noOp(), poiPresenterRequest));

        // Pairs haowanResultSubscriberFactory from the UI step with the poi presenter factory
        // built just above.
        this.locationActivityInjector =
                LocationActivityInjector.create(
                        MembersInjectors.noOp(), haowanResultSubscriberFactory, poiPresenterFactory);

        // Data collection chain for DestinationsActivity, scoped at both layers.
        this.dataCollectionPresenterRequest =
                ScopedProvider.create(DataCollectionPresenterRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.dataCollectionPresenterFactory =
                ScopedProvider.create(DataCollectionPresenterFactory.create(
                        MembersInjectors.noOp(), dataCollectionPresenterRequest));

        // DestinationsActivity's injector takes only the data collection presenter factory.
        this.destinationsActivityMembersInjector =
                DestinationsActivityMembersInjector.create(
                        MembersInjectors.noOp(), dataCollectionPresenterFactory);

        this.tagListSubscriberRequest =
                ScopedProvider.create(TagListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        // The tag list and tip list factories in this step are bare over scoped requests.
        this.tagListSubscriberFactory =
                TagListSubscriberFactory.create(MembersInjectors.noOp(), tagListSubscriberRequest);

        this.globalSearchMembersInjector =
                GlobalSearchMembersInjector.create(
                        MembersInjectors.noOp(), tagListSubscriberFactory);

        // Separate from the core step's tipSubscriberRequest. This chain yields TipListSubscriber
        // for MyTopicActivity.
        this.tipListSubscriberRequest =
                ScopedProvider.create(TipListSubscriberRequestFactory.create(
                        builder.activityModule,
                        remoteApiProvider,
                        threadExecutorProvider,
                        schedulerProvider));

        this.tipListSubscriberFactory =
                TipListSubscriberFactory.create(MembersInjectors.noOp(), tipListSubscriberRequest);

        // Of its four factories, only tipListSubscriberFactory is built in this step. The tip
        // bookmark pair and haowanCommentListSubscriberFactory are the core step's objects, the
        // same ones TopicDetailActivity's injector holds.
        this.myTopicActivityInjector =
                MyTopicActivityInjector.create(
                        MembersInjectors.noOp(),
                        tipListSubscriberFactory,
                        tipBookmarkSubscriberFactory,
                        tipBookmarkSubscriberFactory2,
                        haowanCommentListSubscriberFactory);
    }

    @Override
    public void inject(PublishActivity activity) {
        // Each inject overload hands the activity to its matching injector field. The constructor
        // assigns every one of those fields before returning, so a built component has them all
        // set. Which fields of the activity get filled is decided entirely by the injector.
        publishActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MessageActivity activity) {
        messageActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchDestinationActivity activity) {
        searchDestinationActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindInterestGroupActivity activity) {
        findInterestGroupActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(InterestGroupDetailActivity activity) {
        interestGroupDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TopicDetailActivity activity) {
        topicDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindCoterieActivity activity) {
        findCoterieActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CoterieIconActivity activity) {
        coterieIconActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditCoterieActivity activity) {
        // The injector used here was created in the flow step from the id presenter and id
        // subscriber factories of the core step.
        editCoterieActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyRecommendActivity activity) {
        myRecommendActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DailyListActivity activity) {
        dailyListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(HaowanTagActivity activity) {
        haowanTagActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelfLocalizationActivity activity) {
        selfLocalizationActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
        settingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(HaowanDetailActivity activity) {
        // HaowanDetailActivity's injector holds thirteen providers, eleven of them created in the
        // flow step.
        haowanDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StickerLibActivity activity) {
        stickerLibMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserRecommendForFollowActivity activity) {
        userRecommendForFollowActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PoseAllActivity activity) {
        poseAllActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LocationTalkActivity activity) {
        locationTalkInjector.injectMembers(activity);
    }

    @Override
    public void inject(AppRecommendActivity activity) {
        appRecommendActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EntryDetailActivity activity) {
        entryDetailMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        // MainActivity's injection draws on the same app version and string result providers as
        // SettingActivity's.
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddRecommendActivity activity) {
        addRecommendMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PersonalHomePageActivity activity) {
        personalHomeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BeenAndGoActivity activity) {
        // BeenAndGoActivity shares its hwId refresh and hwId 3 providers with
        // HaowanDetailActivity, so both draw on the same scoped requests.
        beenAndGoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(QuestionDetailActivity activity) {
        questionDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AnswerDetailActivity activity) {
        // AnswerDetailActivity shares six providers with QuestionDetailActivity, all scoped at
        // both layers.
        answerDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AskGeekActivity activity) {
        askGeekActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LocationActivity activity) {
        locationActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DestinationsActivity activity) {
        destinationsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GlobalSearchActivity activity) {
        globalSearchMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyTopicActivity activity) {
        // MyTopicActivity and TopicDetailActivity hold the same tip bookmark providers. Because
        // the subscriber layer is scoped, if their injectors call get, injecting one after the
        // other through this component yields the same two bookmark subscribers.
        myTopicActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two inputs a component needs. Each setter rejects null at once and returns the
     * builder for chaining, and build checks that both were set.
     */
    public static final class Builder {
        /**
         * Read by ActivityFactory and by every request factory call in all five steps. It is set
         * only through activityModule().
         */
        private ActivityTaskFactory activityModule;
        // Package-private so the application-component providers can read it.
        AppComponent applicationComponent;

        /**
         * Private, so Builders are obtained only from ActivityComponentImpl.builder().
         */
        private Builder() {
        }

        /**
         * Checks both inputs, then constructs. Each call builds a fresh component with its own
         * ScopedProvider wrappers, so the caching those wrappers do is not shared between two
         * components built from the same Builder.
         */
        public ActivityInjector build() {
            // Example: builder().applicationComponent(c).build() reaches this check with
            // activityModule still null and throws IllegalStateException before any provider is
            // created.
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            // Checked after activityModule, so when neither input is set the message names
            // activityModule.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            // Hands itself to the private constructor, which reads activityModule during
            // construction and passes the builder itself to the three shared domain providers.
            return new ActivityComponentImpl(this);
        }

        /**
         * Throws NullPointerException on null right away instead of waiting for build, so the
         * error points at the call that passed it. A second call replaces the earlier module.
         */
        public Builder activityModule(ActivityTaskFactory activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Follows the same rules as activityModule: null is rejected here with
         * NullPointerException, and calling again replaces the previous value.
         */
        public Builder applicationComponent(AppComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
