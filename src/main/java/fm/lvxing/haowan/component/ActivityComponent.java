/*
 * Builds a graph of javax.inject providers that ends in one members injector per screen, and hands
 * each screen its dependencies through the FragmentInjector methods. The Builder collects two
 * modules and an application component. build() supplies a default ProviderModule and passes
 * itself to the private constructor, which runs initialize through initialize5 in a fixed order.
 * In each step a request provider is made from a module and the shared RemoteApi, ThreadExecutor
 * and SchedulerProvider providers. A factory turns it into a presenter or subscriber provider, and
 * those are passed into injectors. Many links are wrapped in Dagger's ScopedProvider, which caches
 * one instance per component.
 */
package fm.lvxing.haowan.component;

import android.app.Activity;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.haowan.di.ActivityFactory;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.internal.di.module.LikeSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.UserPageCompletingSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AnswerCommentListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AnswerSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.AnswerListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AppVersionSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AreaSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.BatchFollowSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CityNameSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CitySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CommentAnswerSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CommentPostPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.CommentPostSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CoterieCheckSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CoterieSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AdListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CoterieWatchPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.CoterieWatchSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.DailyListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteAnswerCommentPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteAnswerPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteCommentSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteFailurePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DataCollectionPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.EditTopicPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.FollowSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.GroupIconSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanCommentListSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanCommentListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanFeedPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanPageSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanResultSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HaowanSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdRefreshSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdSubscriber3RequestFactory;
import fm.lvxing.haowan.internal.di.module.HwIdSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.IdPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.IdSubscriberAltRequestFactory;
import fm.lvxing.haowan.internal.di.module.IdSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InterestGroupListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InterestGroupSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InviteSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LikeSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NetworkStatusPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.NearByPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.LocationSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NearAddrListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NearUserListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NearbyListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NotificationSetPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.OtherStringResultSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.PagingCitySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.PagingCoterieSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.PagingUserSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.PiazzaPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.PoiPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.PoseListPresenterRequestFactory;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.internal.di.module.QuestionAndAnswerOperSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperNotifySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.IdSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperReplySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionCheckedSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionWatchSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionWatchSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendAppPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendPagingPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendStatisticsPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.ResponseResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.TitleValuePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.SimpleResponsePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.StickerSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringResultSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TagListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TalkListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TalkPostSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchEntitySubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.TextSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipBookmarkSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.TipBookmarkSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserEntityListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserFollowPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.FollowSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.UserListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserListReloadSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserPageSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserProfilePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserRecommendListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserRecommendPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteTagPresenter2RequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteTagPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.VoteTagSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchEntitySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchResponseSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.WatchSubscriberRequestFactory;
import fm.lvxing.haowan.presenter.AdListSubscriber;
import fm.lvxing.haowan.presenter.AnswerCommentListSubscriber;
import fm.lvxing.haowan.presenter.AnswerCommentListSubscriberFactory;
import fm.lvxing.haowan.presenter.AnswerListSubscriber;
import fm.lvxing.haowan.presenter.AnswerListSubscriberFactory;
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
import fm.lvxing.haowan.presenter.CoterieCheckSubscriber;
import fm.lvxing.haowan.presenter.CoterieCheckSubscriberFactory;
import fm.lvxing.haowan.presenter.CoterieSubscriber;
import fm.lvxing.haowan.presenter.CoterieSubscriberFactory;
import fm.lvxing.haowan.presenter.CoterieWatchPresenter;
import fm.lvxing.haowan.presenter.CoterieWatchPresenterFactory;
import fm.lvxing.haowan.presenter.CoterieWatchSubscriber;
import fm.lvxing.haowan.presenter.CoterieWatchSubscriberFactory;
import fm.lvxing.haowan.presenter.DailyListPresenter;
import fm.lvxing.haowan.presenter.DailyListPresenterFactory;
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
import fm.lvxing.haowan.presenter.FollowSubscriberFactory;
import fm.lvxing.haowan.presenter.GroupIconSubscriber;
import fm.lvxing.haowan.presenter.GroupIconSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber2;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriberFactory2;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanFeedPresenter;
import fm.lvxing.haowan.presenter.HaowanFeedPresenterFactory;
import fm.lvxing.haowan.presenter.HaowanListPresenter;
import fm.lvxing.haowan.presenter.HaowanListPresenterFactory;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.presenter.HaowanListSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanPageSubscriber;
import fm.lvxing.haowan.presenter.HaowanResultSubscriber;
import fm.lvxing.haowan.presenter.HaowanResultSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanSubscriber;
import fm.lvxing.haowan.presenter.HaowanSubscriberFactory;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriberFactory;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriberFactory2;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.HwIdSubscriberFactory3;
import fm.lvxing.haowan.presenter.HwIdSubscriberFactory;
import fm.lvxing.haowan.presenter.IdPresenter;
import fm.lvxing.haowan.presenter.IdPresenterFactory;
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
import fm.lvxing.haowan.presenter.LikeSubscriber;
import fm.lvxing.haowan.presenter.LikeSubscriberFactory;
import fm.lvxing.haowan.presenter.LocationSubscriber;
import fm.lvxing.haowan.presenter.LocationSubscriberFactory;
import fm.lvxing.haowan.presenter.NearAddrListSubscriber;
import fm.lvxing.haowan.presenter.NearAddrListSubscriberFactory;
import fm.lvxing.haowan.presenter.NearUserListSubscriber;
import fm.lvxing.haowan.presenter.NearUserListSubscriberFactory;
import fm.lvxing.haowan.presenter.NearbyListSubscriber;
import fm.lvxing.haowan.presenter.NearbyListSubscriberFactory;
import fm.lvxing.haowan.presenter.NotificationSetPresenter;
import fm.lvxing.haowan.presenter.NotificationSetPresenterFactory;
import fm.lvxing.haowan.presenter.OtherStringResultSubscriber;
import fm.lvxing.haowan.presenter.OtherStringResultSubscriberFactory;
import fm.lvxing.haowan.presenter.PagingCitySubscriber;
import fm.lvxing.haowan.presenter.PagingCitySubscriberFactory;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriber;
import fm.lvxing.haowan.presenter.PagingCoterieSubscriberFactory;
import fm.lvxing.haowan.presenter.PagingUserSubscriber;
import fm.lvxing.haowan.presenter.PagingUserSubscriberFactory;
import fm.lvxing.haowan.presenter.PiazzaPresenter;
import fm.lvxing.haowan.presenter.PiazzaPresenterFactory;
import fm.lvxing.haowan.presenter.PoiPresenter;
import fm.lvxing.haowan.presenter.PoiPresenterFactory;
import fm.lvxing.haowan.presenter.PoseListPresenter;
import fm.lvxing.haowan.presenter.PoseListPresenterFactory;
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
import fm.lvxing.haowan.presenter.QuestionWatchSubscriberFactory;
import fm.lvxing.haowan.presenter.RecommendAppPresenter;
import fm.lvxing.haowan.presenter.RecommendAppPresenterFactory;
import fm.lvxing.haowan.presenter.RecommendPagingPresenter;
import fm.lvxing.haowan.presenter.RecommendPagingPresenterFactory;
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
import fm.lvxing.haowan.presenter.TipBookmarkSubscriberFactory2;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriberFactory;
import fm.lvxing.haowan.presenter.TipSubscriber;
import fm.lvxing.haowan.presenter.TipSubscriberFactory;
import fm.lvxing.haowan.presenter.UserEntityListSubscriber;
import fm.lvxing.haowan.presenter.UserEntityListSubscriberFactory;
import fm.lvxing.haowan.presenter.UserFollowPresenter;
import fm.lvxing.haowan.presenter.UserFollowPresenterFactory;
import fm.lvxing.haowan.presenter.UserListPresenter;
import fm.lvxing.haowan.presenter.UserListPresenterFactory;
import fm.lvxing.haowan.presenter.UserListReloadSubscriber;
import fm.lvxing.haowan.presenter.UserListReloadSubscriberFactory;
import fm.lvxing.haowan.presenter.UserListSubscriber;
import fm.lvxing.haowan.presenter.UserListSubscriberFactory;
import fm.lvxing.haowan.presenter.UserPageSubscriber;
import fm.lvxing.haowan.presenter.UserPageSubscriberFactory;
import fm.lvxing.haowan.presenter.UserProfilePresenter;
import fm.lvxing.haowan.presenter.UserProfilePresenterFactory;
import fm.lvxing.haowan.presenter.UserRecommendListPresenter;
import fm.lvxing.haowan.presenter.UserRecommendListPresenterFactory;
import fm.lvxing.haowan.presenter.UserRecommendPresenter;
import fm.lvxing.haowan.presenter.UserRecommendPresenterFactory;
import fm.lvxing.haowan.presenter.VoteResultPresenter;
import fm.lvxing.haowan.presenter.VoteResultPresenterFactory;
import fm.lvxing.haowan.presenter.VoteTagPresenter;
import fm.lvxing.haowan.presenter.VoteTagPresenter2;
import fm.lvxing.haowan.presenter.VoteTagPresenterFactory2;
import fm.lvxing.haowan.presenter.VoteTagPresenterFactory;
import fm.lvxing.haowan.presenter.VoteTagSubscriber;
import fm.lvxing.haowan.presenter.VoteTagSubscriberFactory;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber;
import fm.lvxing.haowan.presenter.WatchEntitySubscriberFactory;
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
import fm.lvxing.haowan.ui.HaowanEntryFragment;
import fm.lvxing.haowan.ui.HaowanEntryFragmentInjector;
import fm.lvxing.haowan.ui.HaowanListFragment;
import fm.lvxing.haowan.ui.HaowanListFragmentMembersInjector;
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
import fm.lvxing.haowan.ui.NearByFragment;
import fm.lvxing.haowan.ui.NearByFragmentMembersInjector;
import fm.lvxing.haowan.ui.PersonalHomeActivityInjector;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.PiazzaFragment;
import fm.lvxing.haowan.ui.PiazzaFragmentInjector;
import fm.lvxing.haowan.ui.PoseAllActivity;
import fm.lvxing.haowan.ui.PoseAllActivityInjector;
import fm.lvxing.haowan.ui.SearchLocationFragment;
import fm.lvxing.haowan.ui.SearchLocationFragmentInjector;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.haowan.ui.SelfLocalizationActivityInjector;
import fm.lvxing.haowan.ui.SettingActivity;
import fm.lvxing.haowan.ui.SettingActivityInjector;
import fm.lvxing.haowan.ui.SimilNearAddrFragment;
import fm.lvxing.haowan.ui.SimilNearAddrFragmentInjector;
import fm.lvxing.haowan.ui.UserListFragment;
import fm.lvxing.haowan.ui.UserListFragmentMembersInjector;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivity;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivityInjector;
import fm.lvxing.haowan.ui.coterie.CoterieDetailFragment;
import fm.lvxing.haowan.ui.coterie.CoterieDetailFragmentInjector;
import fm.lvxing.haowan.ui.coterie.CoterieFragment;
import fm.lvxing.haowan.ui.coterie.CoterieFragmentInjector;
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
import fm.lvxing.haowan.ui.coterie.InterestShareFragment;
import fm.lvxing.haowan.ui.coterie.InterestShareFragmentMembersInjector;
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
import fm.lvxing.haowan.ui.recommend.MyRecommendListFragment;
import fm.lvxing.haowan.ui.recommend.MyRecommendListFragmentInjector;
import fm.lvxing.haowan.ui.recommend.QuestionDetailActivity;
import fm.lvxing.haowan.ui.recommend.QuestionDetailActivityInjector;
import fm.lvxing.haowan.ui.recommend.RequireFragmentMembersInjector;
import fm.lvxing.haowan.ui.recommend.RequireRecommendFragment;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriber2;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriberFactory2;
import fm.lvxing.haowan.presenter.WatchEntitySubscriber2;
import fm.lvxing.haowan.presenter.IdSubscriber2;
import fm.lvxing.haowan.presenter.LikeSubscriberFactory2;
import fm.lvxing.haowan.presenter.NetworkStatusPresenter;
import fm.lvxing.haowan.presenter.UserPageCompletingSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanListSubscriber2;
import fm.lvxing.haowan.presenter.TitleValuePresenterFactory;
import fm.lvxing.haowan.presenter.NetworkStatusPresenterFactory;
import fm.lvxing.haowan.presenter.DataCollectionPresenterFactory;
import fm.lvxing.haowan.presenter.IdSubscriberFactory2;
import fm.lvxing.haowan.presenter.AnswerSubscriber2;
import fm.lvxing.haowan.presenter.AdListSubscriberFactory;
import fm.lvxing.haowan.presenter.AnswerSubscriberFactory2;
import fm.lvxing.haowan.presenter.TitleValuePresenter;
import fm.lvxing.haowan.presenter.UserPageCompletingSubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriberFactory2;
import fm.lvxing.haowan.presenter.DataCollectionPresenter;
import fm.lvxing.haowan.presenter.FollowSubscriberFactory2;
import fm.lvxing.haowan.presenter.TipListSubscriber;
import fm.lvxing.haowan.presenter.LikeSubscriber2;
import fm.lvxing.haowan.presenter.TipListSubscriberFactory;
import fm.lvxing.haowan.presenter.NearByPresenterFactory;
import fm.lvxing.haowan.presenter.HaowanListSubscriberFactory2;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriber2;
import fm.lvxing.haowan.presenter.NearByPresenter;
import fm.lvxing.haowan.presenter.FollowSubscriber2;
import fm.lvxing.haowan.presenter.WatchEntitySubscriberFactory2;
import fm.lvxing.haowan.presenter.HaowanPageSubscriberFactory;
import javax.inject.Provider;

/**
 * Every field is a provider or an injector, and all of them are assigned in the constructor, so
 * the inject methods below do no wiring at call time. ScopedProvider caches per wrapper object,
 * and each build() makes new wrappers. Two components from separate build() calls therefore share
 * none of their scoped presenters or subscribers, even when built over the same module objects.
 */
public final class ActivityComponent implements FragmentInjector{
  /**
   * ScopedProvider caches the first object ActivityFactory returns for the activity module, and
   * each later get() on this component returns that same object.
   */
  private Provider<Activity> activityProvider;
  /**
   * These three are handed to every request factory in initialize through initialize5, so they are
   * assigned at the top of initialize before any factory runs. They are built from this component
   * and its builder rather than from a module, and this class does not wrap them in
   * ScopedProvider.
   */
  private Provider<RemoteApi> remoteApiProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<SchedulerProvider> schedulerProvider;
  /**
   * Every request field is typed only as Provider<RequestBase>, so the pairing of a request with
   * its presenter or subscriber is fixed by which field is passed to which factory, not by the
   * compiler. Passing the wrong request field into a factory would still compile.
   */
  private Provider<RequestBase> interestGroupListSubscriberRequestProvider;
  /**
   * Read by three injectors: PublishActivity and FindInterestGroupActivity in initialize, and
   * CoterieFragment in initialize4. Neither this provider nor its request provider is wrapped in
   * ScopedProvider, so this component keeps no instance of either.
   */
  private Provider<InterestGroupListSubscriber> interestGroupListSubscriberProvider;
  /**
   * Injector fields are the end points of the graph; each one is read by exactly one inject method
   * below and by nothing else in this class.
   */
  private MembersInjector<PublishActivity> publishActivityMembersInjector;
  private Provider<RequestBase> notificationSetPresenterRequestProvider;
  private Provider<NotificationSetPresenter> notificationSetPresenterProvider;
  private MembersInjector<MessageActivity> messageActivityMembersInjector;
  private Provider<RequestBase> searchDestinationPresenterRequestProvider;
  /**
   * Despite the field name, it yields TitleValuePresenter objects from TitleValuePresenterFactory.
   * It is read by SearchDestinationActivity in initialize and by SearchLocationFragment in
   * initialize5. It is not wrapped, so this component caches nothing it returns.
   */
  private Provider<TitleValuePresenter> searchDestinationPresenterProvider;
  private MembersInjector<SearchDestinationActivity> searchDestinationActivityMembersInjector;
  private MembersInjector<FindInterestGroupActivity> findInterestGroupActivityMembersInjector;
  private Provider<RequestBase> interestGroupSubscriberRequestProvider;
  private Provider<InterestGroupSubscriber> interestGroupSubscriberProvider;
  private Provider<RequestBase> interestGroupWatchSubscriberRequestProvider;
  /**
   * Yields WatchSubscriber objects. The field name reflects its single reader, the
   * InterestGroupDetailActivity injector, not its type.
   */
  private Provider<WatchSubscriber> interestGroupWatchSubscriberProvider;
  private Provider<RequestBase> interestGroupShareSubscriberRequestProvider;
  /**
   * Yields WatchResponseSubscriber objects from WatchResponseSubscriberFactory. Only the
   * InterestGroupDetailActivity injector reads it.
   */
  private Provider<WatchResponseSubscriber> interestGroupShareSubscriberProvider;
  private MembersInjector<InterestGroupDetailActivity> interestGroupDetailActivityMembersInjector;
  private Provider<RequestBase> tipSubscriberRequestProvider;
  private Provider<TipSubscriber> tipSubscriberProvider;
  private Provider<RequestBase> haowanCommentListSubscriberRequestProvider;
  private Provider<HaowanCommentListSubscriber> haowanCommentListSubscriberProvider;
  private Provider<RequestBase> commentPostSubscriberRequestProvider;
  private Provider<CommentPostSubscriber> commentPostSubscriberProvider;
  private Provider<RequestBase> deleteCommentSubscriberRequestProvider;
  private Provider<DeleteCommentSubscriber> deleteCommentSubscriberProvider;
  private Provider<RequestBase> editTopicPresenterRequestProvider;
  private Provider<EditTopicPresenter> editTopicPresenterProvider;
  /**
   * Left unwrapped; for both tip bookmark pairs, the caching happens one level up, on the
   * subscriber providers.
   */
  private Provider<RequestBase> tipBookmarkSubscriberRequestProvider;
  /**
   * Scoped and passed to the TopicDetailActivity, MyTopicActivity and CoterieDetailFragment
   * injectors, so any get() made for those three on one component returns the same
   * TipBookmarkSubscriber.
   */
  private Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider;
  private Provider<RequestBase> tipBookmarkSubscriber2RequestProvider;
  private Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider;
  private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;
  private Provider<RequestBase> pagingCoterieSubscriberRequestProvider;
  private Provider<PagingCoterieSubscriber> pagingCoterieSubscriberProvider;
  private MembersInjector<FindCoterieActivity> findCoterieActivityMembersInjector;
  private Provider<RequestBase> groupIconSubscriberRequestProvider;
  private Provider<GroupIconSubscriber> groupIconSubscriberProvider;
  private MembersInjector<CoterieIconActivity> coterieIconActivityMembersInjector;
  private Provider<RequestBase> idPresenterRequestProvider;
  private Provider<IdPresenter> idPresenterProvider;
  private Provider<RequestBase> idSubscriberRequestProvider;
  private Provider<IdSubscriber> idSubscriberProvider;
  private MembersInjector<EditCoterieActivity> editCoterieActivityMembersInjector;
  private Provider<RequestBase> recommendStatisticsPresenterRequestProvider;
  private Provider<RecommendStatisticsPresenter> recommendStatisticsPresenterProvider;
  private MembersInjector<MyRecommendActivity> myRecommendActivityMembersInjector;
  private Provider<RequestBase> dailyListPresenterRequestProvider;
  private Provider<DailyListPresenter> dailyListPresenterProvider;
  private MembersInjector<DailyListActivity> dailyListActivityMembersInjector;
  private Provider<RequestBase> haowanListSubscriberRequestProvider;
  private Provider<HaowanListSubscriber> haowanListSubscriberProvider;
  private Provider<RequestBase> userFollowPresenterRequestProvider;
  private Provider<UserFollowPresenter> userFollowPresenterProvider;
  private Provider<RequestBase> watchEntitySubscriber2RequestProvider;
  private Provider<WatchEntitySubscriber2> watchEntitySubscriber2Provider;
  private Provider<RequestBase> watchEntitySubscriberRequestProvider;
  private Provider<WatchEntitySubscriber> watchEntitySubscriberProvider;
  private MembersInjector<HaowanTagActivity> haowanTagActivityMembersInjector;
  private Provider<RequestBase> pagingCitySubscriberRequestProvider;
  private Provider<PagingCitySubscriber> pagingCitySubscriberProvider;
  private Provider<RequestBase> areaSubscriberRequestProvider;
  private Provider<AreaSubscriber> areaSubscriberProvider;
  private MembersInjector<SelfLocalizationActivity> selfLocalizationActivityMembersInjector;
  private Provider<RequestBase> appVersionSubscriberRequestProvider;
  private Provider<AppVersionSubscriber> appVersionSubscriberProvider;
  private Provider<RequestBase> stringResultPresenterRequestProvider;
  private Provider<StringResultPresenter> stringResultPresenterProvider;
  private MembersInjector<SettingActivity> settingActivityMembersInjector;
  private Provider<RequestBase> haowanSubscriberRequestProvider;
  private Provider<HaowanSubscriber> haowanSubscriberProvider;
  private Provider<RequestBase> hwIdSubscriber2RequestProvider;
  private Provider<HwIdSubscriber2> hwIdSubscriber2Provider;
  private Provider<RequestBase> hwIdRefreshSubscriberRequestProvider;
  private Provider<HwIdRefreshSubscriber> hwIdRefreshSubscriberProvider;
  private Provider<RequestBase> hwIdSubscriberRequestProvider;
  private Provider<HwIdSubscriber> hwIdSubscriberProvider;
  private Provider<RequestBase> hwIdSubscriber3RequestProvider;
  private Provider<HwIdSubscriber3> hwIdSubscriber3Provider;
  private Provider<RequestBase> haowanCommentListSubscriber2RequestProvider;
  private Provider<HaowanCommentListSubscriber2> haowanCommentListSubscriber2Provider;
  private Provider<RequestBase> commentPostPresenterRequestProvider;
  private Provider<CommentPostPresenter> commentPostPresenterProvider;
  private Provider<RequestBase> simpleResponsePresenterRequestProvider;
  private Provider<SimpleResponsePresenter> simpleResponsePresenterProvider;
  private Provider<RequestBase> deleteFailurePresenterRequestProvider;
  private Provider<DeleteFailurePresenter> deleteFailurePresenterProvider;
  private Provider<RequestBase> voteTagPresenter2RequestProvider;
  private Provider<VoteTagPresenter2> voteTagPresenter2Provider;
  private Provider<RequestBase> voteResultPresenterRequestProvider;
  private Provider<VoteResultPresenter> voteResultPresenterProvider;
  private Provider<RequestBase> voteTagSubscriberRequestProvider;
  private Provider<VoteTagSubscriber> voteTagSubscriberProvider;
  private Provider<RequestBase> voteTagPresenterRequestProvider;
  private Provider<VoteTagPresenter> voteTagPresenterProvider;
  private MembersInjector<HaowanDetailActivity> haowanDetailActivityMembersInjector;
  private Provider<RequestBase> stickerSubscriberRequestProvider;
  private Provider<StickerSubscriber> stickerSubscriberProvider;
  private MembersInjector<StickerLibActivity> stickerLibActivityMembersInjector;
  private Provider<RequestBase> userRecommendPresenterRequestProvider;
  private Provider<UserRecommendPresenter> userRecommendPresenterProvider;
  private Provider<RequestBase> followSubscriberRequestProvider;
  /**
   * Scoped and read by seven injectors in initialize2, initialize4 and initialize5, so one
   * FollowSubscriber is cached for all of them within this component.
   */
  private Provider<FollowSubscriber> followSubscriberProvider;
  private Provider<RequestBase> followSubscriber2RequestProvider;
  private Provider<FollowSubscriber2> followSubscriber2Provider;
  private MembersInjector<UserRecommendForFollowActivity> userRecommendForFollowActivityMembersInjector;
  private Provider<RequestBase> poseListPresenterRequestProvider;
  private Provider<PoseListPresenter> poseListPresenterProvider;
  private MembersInjector<PoseAllActivity> poseAllActivityMembersInjector;
  private Provider<RequestBase> locationTalkListSubscriberRequestProvider;
  private Provider<TalkListSubscriber> locationTalkListSubscriberProvider;
  private Provider<RequestBase> locationTalkPostSubscriberRequestProvider;
  private Provider<TalkPostSubscriber> locationTalkPostSubscriberProvider;
  private Provider<RequestBase> locationDetailSubscriberRequestProvider;
  /**
   * Yields NetworkStatusPresenter objects despite the field name; the LocationTalkActivity
   * injector is its only reader.
   */
  private Provider<NetworkStatusPresenter> locationDetailSubscriberProvider;
  private MembersInjector<LocationTalkActivity> locationTalkActivityMembersInjector;
  private Provider<RequestBase> recommendAppPresenterRequestProvider;
  private Provider<RecommendAppPresenter> recommendAppPresenterProvider;
  private MembersInjector<AppRecommendActivity> appRecommendActivityMembersInjector;
  private Provider<RequestBase> batchFollowSubscriberRequestProvider;
  private Provider<BatchFollowSubscriber> batchFollowSubscriberProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<RequestBase> responseResultPresenterRequestProvider;
  private Provider<ResponseResultPresenter> responseResultPresenterProvider;
  private Provider<RequestBase> stringSubscriberRequestProvider;
  private Provider<StringSubscriber> stringSubscriberProvider;
  private Provider<RequestBase> textSubscriberRequestProvider;
  private Provider<TextSubscriber> textSubscriberProvider;
  private Provider<RequestBase> otherStringResultSubscriberRequestProvider;
  private Provider<OtherStringResultSubscriber> otherStringResultSubscriberProvider;
  private Provider<RequestBase> stringResultSubscriberRequestProvider;
  private Provider<StringResultSubscriber> stringResultSubscriberProvider;
  private MembersInjector<EntryDetailActivity> entryDetailActivityMembersInjector;
  private Provider<RequestBase> locationSubscriberRequestProvider;
  private Provider<LocationSubscriber> locationSubscriberProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<RequestBase> idSubscriber2RequestProvider;
  private Provider<IdSubscriber2> idSubscriber2Provider;
  private Provider<RequestBase> idSubscriberAltRequestProvider;
  private Provider<IdSubscriberAlt> idSubscriberAltProvider;
  private MembersInjector<AddRecommendActivity> addRecommendActivityMembersInjector;
  private Provider<RequestBase> userProfilePresenterRequestProvider;
  private Provider<UserProfilePresenter> userProfilePresenterProvider;
  private MembersInjector<PersonalHomePageActivity> personalHomePageActivityMembersInjector;
  private Provider<RequestBase> cityNameSubscriberRequestProvider;
  private Provider<CityNameSubscriber> cityNameSubscriberProvider;
  private Provider<RequestBase> citySubscriberRequestProvider;
  private Provider<CitySubscriber> citySubscriberProvider;
  private Provider<RequestBase> haowanListPresenterRequestProvider;
  private Provider<HaowanListPresenter> haowanListPresenterProvider;
  private Provider<RequestBase> haowanFeedPresenterRequestProvider;
  private Provider<HaowanFeedPresenter> haowanFeedPresenterProvider;
  private MembersInjector<BeenAndGoActivity> beenAndGoActivityMembersInjector;
  private Provider<RequestBase> recommendPresenterRequestProvider;
  private Provider<RecommendPresenter> recommendPresenterProvider;
  private Provider<RequestBase> answerListSubscriberRequestProvider;
  private Provider<AnswerListSubscriber> answerListSubscriberProvider;
  private Provider<RequestBase> questionWatchSubscriber2RequestProvider;
  private Provider<QuestionWatchSubscriber2> questionWatchSubscriber2Provider;
  private Provider<RequestBase> questionWatchSubscriberRequestProvider;
  private Provider<QuestionWatchSubscriber> questionWatchSubscriberProvider;
  private Provider<RequestBase> questionAndAnswerOperSubscriberRequestProvider;
  private Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider;
  private Provider<RequestBase> questionAnswerOperSubscriber2RequestProvider;
  private Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriber2Provider;
  private Provider<RequestBase> questionAnswerOperPresenterRequestProvider;
  private Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider;
  private Provider<RequestBase> questionAnswerOperReplySubscriberRequestProvider;
  private Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider;
  private Provider<RequestBase> questionCheckedSubscriberRequestProvider;
  private Provider<QuestionCheckedSubscriber> questionCheckedSubscriberProvider;
  private MembersInjector<QuestionDetailActivity> questionDetailActivityMembersInjector;
  private Provider<RequestBase> answerSubscriber2RequestProvider;
  private Provider<AnswerSubscriber2> answerSubscriber2Provider;
  private Provider<RequestBase> answerCommentListSubscriberRequestProvider;
  private Provider<AnswerCommentListSubscriber> answerCommentListSubscriberProvider;
  private Provider<RequestBase> questionAnswerOperSubscriberRequestProvider;
  private Provider<QuestionAnswerOperSubscriber> questionAnswerOperSubscriberProvider;
  private Provider<RequestBase> questionAnswerOperNotifySubscriberRequestProvider;
  private Provider<QuestionAnswerOperNotifySubscriber> questionAnswerOperNotifySubscriberProvider;
  private Provider<RequestBase> commentAnswerSubscriberRequestProvider;
  private Provider<CommentAnswerSubscriber> commentAnswerSubscriberProvider;
  private Provider<RequestBase> deleteAnswerCommentPresenterRequestProvider;
  private Provider<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterProvider;
  private Provider<RequestBase> deleteAnswerPresenterRequestProvider;
  private Provider<DeleteAnswerPresenter> deleteAnswerPresenterProvider;
  private MembersInjector<AnswerDetailActivity> answerDetailActivityMembersInjector;
  private Provider<RequestBase> userEntityListSubscriberRequestProvider;
  private Provider<UserEntityListSubscriber> userEntityListSubscriberProvider;
  private Provider<RequestBase> inviteSubscriberRequestProvider;
  private Provider<InviteSubscriber> inviteSubscriberProvider;
  private Provider<RequestBase> userListSubscriberRequestProvider;
  private Provider<UserListSubscriber> userListSubscriberProvider;
  private MembersInjector<AskGeekActivity> askGeekActivityMembersInjector;
  private Provider<RequestBase> haowanResultSubscriberRequestProvider;
  private Provider<HaowanResultSubscriber> haowanResultSubscriberProvider;
  private Provider<RequestBase> nearbyHaowanSubscriberRequestProvider;
  /**
   * Yields PoiPresenter objects despite the field name; the LocationActivity injector is its only
   * reader.
   */
  private Provider<PoiPresenter> nearbyHaowanSubscriberProvider;
  private MembersInjector<LocationActivity> locationActivityMembersInjector;
  private Provider<RequestBase> destinationListSubscriberRequestProvider;
  /**
   * Yields DataCollectionPresenter objects despite the field name; the DestinationsActivity
   * injector is its only reader.
   */
  private Provider<DataCollectionPresenter> destinationListSubscriberProvider;
  private MembersInjector<DestinationsActivity> destinationsActivityMembersInjector;
  private Provider<RequestBase> globalSearchPresenterRequestProvider;
  /**
   * Yields TagListSubscriber objects despite the field name. It is read by the
   * GlobalSearchActivity and HaowanEntryFragment injectors and is not wrapped in ScopedProvider.
   */
  private Provider<TagListSubscriber> globalSearchPresenterProvider;
  private MembersInjector<GlobalSearchActivity> globalSearchActivityMembersInjector;
  private Provider<RequestBase> topicListSubscriberRequestProvider;
  /**
   * Yields TipListSubscriber objects. It is read by MyTopicActivity in initialize4 and
   * CoterieDetailFragment in initialize5, and is not wrapped.
   */
  private Provider<TipListSubscriber> topicListSubscriberProvider;
  private MembersInjector<MyTopicActivity> myTopicActivityMembersInjector;
  private Provider<RequestBase> piazzaPresenterRequestProvider;
  private Provider<PiazzaPresenter> piazzaPresenterProvider;
  private MembersInjector<PiazzaFragment> piazzaFragmentMembersInjector;
  /**
   * Built from userModule. Unlike most request fields, it has no presenter or subscriber field
   * named after it. Its users are haowanListSubscriber2Provider and haowanPagePresenterProvider.
   */
  private Provider<RequestBase> haowanPageSubscriberRequestProvider;
  /**
   * Yields HaowanListSubscriber2 objects; the HaowanListFragment injector is its only reader.
   */
  private Provider<HaowanListSubscriber2> haowanListSubscriber2Provider;
  private Provider<RequestBase> likeSubscriberRequestProvider;
  private Provider<LikeSubscriber> likeSubscriberProvider;
  private Provider<RequestBase> likeSubscriber2RequestProvider;
  private Provider<LikeSubscriber2> likeSubscriber2Provider;
  private MembersInjector<HaowanListFragment> haowanListFragmentMembersInjector;
  private Provider<RequestBase> userRecommendListPresenterRequestProvider;
  private Provider<UserRecommendListPresenter> userRecommendListPresenterProvider;
  private Provider<RequestBase> nearAddrListSubscriberRequestProvider;
  private Provider<NearAddrListSubscriber> nearAddrListSubscriberProvider;
  private Provider<RequestBase> nearUserListSubscriberRequestProvider;
  private Provider<NearUserListSubscriber> nearUserListSubscriberProvider;
  private MembersInjector<SimilNearAddrFragment> similNearAddrFragmentMembersInjector;
  /**
   * Yields HaowanPageSubscriber objects; the HaowanEntryFragment injector is its only reader.
   */
  private Provider<HaowanPageSubscriber> haowanPagePresenterProvider;
  private Provider<RequestBase> adListSubscriberRequestProvider;
  private Provider<AdListSubscriber> adListSubscriberProvider;
  private MembersInjector<HaowanEntryFragment> haowanEntryFragmentMembersInjector;
  private Provider<RequestBase> recommendPagingPresenterRequestProvider;
  private Provider<RecommendPagingPresenter> recommendPagingPresenterProvider;
  private MembersInjector<RequireRecommendFragment> requireRecommendFragmentMembersInjector;
  private MembersInjector<MyRecommendListFragment> myRecommendListFragmentMembersInjector;
  private Provider<RequestBase> nearbyListSubscriberRequestProvider;
  private Provider<NearbyListSubscriber> nearbyListSubscriberProvider;
  private MembersInjector<NearByFragment> nearByFragmentMembersInjector;
  private MembersInjector<CoterieFragment> coterieFragmentMembersInjector;
  private MembersInjector<InterestShareFragment> interestShareFragmentMembersInjector;
  private Provider<RequestBase> coterieInfoSubscriberRequestProvider;
  /**
   * Yields CoterieSubscriber objects; the CoterieDetailFragment injector is its only reader.
   */
  private Provider<CoterieSubscriber> coterieInfoSubscriberProvider;
  private Provider<RequestBase> coterieWatchPresenterRequestProvider;
  private Provider<CoterieWatchPresenter> coterieWatchPresenterProvider;
  private Provider<RequestBase> coterieWatchSubscriberRequestProvider;
  private Provider<CoterieWatchSubscriber> coterieWatchSubscriberProvider;
  private Provider<RequestBase> coterieCheckSubscriberRequestProvider;
  private Provider<CoterieCheckSubscriber> coterieCheckSubscriberProvider;
  private MembersInjector<CoterieDetailFragment> coterieDetailFragmentMembersInjector;
  private Provider<RequestBase> locationSearchSubscriberRequestProvider;
  /**
   * Yields NearByPresenter objects built over a userModule request; the SearchLocationFragment
   * injector is its only reader.
   */
  private Provider<NearByPresenter> locationSearchSubscriberProvider;
  private MembersInjector<SearchLocationFragment> searchLocationFragmentMembersInjector;
  private Provider<RequestBase> userPageCompletingSubscriberRequestProvider;
  private Provider<UserPageCompletingSubscriber> userPageCompletingSubscriberProvider;
  private Provider<RequestBase> userPageSubscriberRequestProvider;
  private Provider<UserPageSubscriber> userPageSubscriberProvider;
  private Provider<RequestBase> userListPresenterRequestProvider;
  private Provider<UserListPresenter> userListPresenterProvider;
  private Provider<RequestBase> userListReloadSubscriberRequestProvider;
  private Provider<UserListReloadSubscriber> userListReloadSubscriberProvider;
  private Provider<RequestBase> pagingUserSubscriberRequestProvider;
  private Provider<PagingUserSubscriber> pagingUserSubscriberProvider;
  private MembersInjector<UserListFragment> userListFragmentMembersInjector;

  /**
   * Private, so a component can be made only through Builder.build(), which has already checked
   * that activityModule and applicationComponent are set and has filled in userModule.
   */
  private ActivityComponent(Builder builder) {  
    // Checked only when the JVM runs with assertions enabled. On the build() path the builder
    // passes itself, so it is non-null there.
    assert builder != null;
    // The five steps must run in this order. Each later step passes fields assigned by earlier
    // ones into factories, and a field read before its step ran would be handed over as null.
    // Example: initialize1 opens by passing idPresenterProvider and idSubscriberProvider, and
    // initialize assigns both in its last four lines.
    initialize(builder);
    // initialize1 produces the HwId, comment, response, failure and vote providers that
    // initialize2 passes to the HaowanDetailActivity injector, so it must finish before
    // initialize2 starts.
    initialize1(builder);
    // initialize2 supplies followSubscriberProvider and followSubscriber2Provider, which
    // initialize4 and initialize5 read again and again. It also supplies
    // cityNameSubscriberProvider, the first provider initialize3 reads.
    initialize2(builder);
    // initialize3 completes the question and answer providers and ends by assigning the result
    // subscriber that initialize4 needs first.
    initialize3(builder);
    // This step reads the widest spread of earlier fields. Among them are haowanResultSubscriberProvider
    // from initialize3, followSubscriberProvider and followSubscriber2Provider from initialize2,
    // the HwId and vote providers from initialize1 and initialize2, and
    // pagingCoterieSubscriberProvider, interestGroupListSubscriberProvider and the tip bookmark
    // providers from initialize.
    initialize4(builder);
    // Runs last because its first line reads the four coterie providers from the end of
    // initialize4 and the tip bookmark and comment list providers from initialize. The
    // UserListFragment injector at its end reads userListSubscriberProvider from initialize3 and
    // both follow subscribers from initialize2.
    initialize5(builder);
  }
  
  /**
   * The only way to obtain a Builder, since its constructor is private; each call returns a fresh
   * builder with no modules set.
   */
  public static Builder builder() {  
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // ScopedProvider calls the ActivityFactory provider once on the first get() and returns that
    // object from then on.
    this.activityProvider = ScopedProvider.create(ActivityFactory.create(builder.activityModule));
    // Receives this component and the builder rather than a module. It must be assigned before the
    // first request factory below, because a factory receives the field's value at the moment it
    // is called.
    this.remoteApiProvider = new ActivityRemoteApiProvider(this, builder);
    // Built the same way as remoteApiProvider; this and the two providers next to it are the only
    // shared inputs besides the module that every request factory takes.
    this.threadExecutorProvider = new ActivityThreadExecutorProvider(this, builder);
    // Last of the three shared inputs; no request factory may be moved above this line without
    // receiving null for it.
    this.schedulerProvider = new ActivitySchedulerProviderProvider(this, builder);
    // Request factories in this step take builder.activityModule plus the three shared providers.
    // This one is not wrapped, so its three indirect readers do not obtain a request cached by
    // this component.
    this.interestGroupListSubscriberRequestProvider = InterestGroupListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    // MembersInjectors.noOp() supplies an injector that does nothing, so the factory adds no
    // member injection to the subscribers it creates. Every presenter, subscriber and screen
    // injector factory in this class receives the same noOp() as its first argument.
    this.interestGroupListSubscriberProvider = InterestGroupListSubscriberFactory.create(MembersInjectors.noOp(), interestGroupListSubscriberRequestProvider);
    // PublishActivity receives only the interest group list subscriber. The same provider object
    // is also passed to the FindInterestGroupActivity and CoterieFragment injectors.
    this.publishActivityMembersInjector = PublishActivityMembersInjector.create(MembersInjectors.noOp(), interestGroupListSubscriberProvider);
    // Starts the chain that ends at the MessageActivity injector. Neither link in this chain is
    // wrapped in ScopedProvider.
    this.notificationSetPresenterRequestProvider = NotificationSetPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.notificationSetPresenterProvider = NotificationSetPresenterFactory.create(MembersInjectors.noOp(), notificationSetPresenterRequestProvider);
    // Created like every other screen injector, with noOp() followed by the providers the screen
    // needs; here that is one provider.
    this.messageActivityMembersInjector = MessageActivity_MembersInjector.create(MembersInjectors.noOp(), notificationSetPresenterProvider);
    // TitleValuePresenterRequestFactory backs the field named for search destinations. Both
    // SearchDestinationActivity and SearchLocationFragment depend on this unwrapped chain.
    this.searchDestinationPresenterRequestProvider = TitleValuePresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.searchDestinationPresenterProvider = TitleValuePresenterFactory.create(MembersInjectors.noOp(), searchDestinationPresenterRequestProvider);
    this.searchDestinationActivityMembersInjector = SearchDestinationActivityInjector.create(MembersInjectors.noOp(), searchDestinationPresenterProvider);
    // Reuses the provider already built for PublishActivity instead of making a second chain, so
    // both screens draw from one unscoped subscriber provider.
    this.findInterestGroupActivityMembersInjector = FindInterestGroupActivityMembersInjector.create(MembersInjectors.noOp(), interestGroupListSubscriberProvider);
    // The interest group detail screen needs three chains, and all three are built here, before
    // its injector. Each is unwrapped at both the request and the subscriber level.
    this.interestGroupSubscriberRequestProvider = InterestGroupSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.interestGroupSubscriberProvider = InterestGroupSubscriberFactory.create(MembersInjectors.noOp(), interestGroupSubscriberRequestProvider);
    // WatchSubscriberRequestFactory backs the interest group watch chain; no other injector uses
    // it.
    this.interestGroupWatchSubscriberRequestProvider = WatchSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.interestGroupWatchSubscriberProvider = WatchSubscriberFactory.create(MembersInjectors.noOp(), interestGroupWatchSubscriberRequestProvider);
    // WatchResponseSubscriberRequestFactory backs the field named for sharing;
    // InterestGroupDetailActivity is its only consumer.
    this.interestGroupShareSubscriberRequestProvider = WatchResponseSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.interestGroupShareSubscriberProvider = WatchResponseSubscriberFactory.create(MembersInjectors.noOp(), interestGroupShareSubscriberRequestProvider);
    // The three subscriber providers reach InterestGroupDetailActivity only through this injector,
    // and that injector runs only when inject(InterestGroupDetailActivity) is called.
    this.interestGroupDetailActivityMembersInjector = InterestGroupDetailActivityMembersInjector.create(MembersInjectors.noOp(), interestGroupSubscriberProvider, interestGroupWatchSubscriberProvider, interestGroupShareSubscriberProvider);
    // From here on, request providers are passed through ScopedProvider.create before use. The request
    // providers above are used exactly as their factories return them. Wrapping the subscriber
    // provider built on top is a separate choice, and here it is left unwrapped.
    this.tipSubscriberRequestProvider = ScopedProvider.create(TipSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // get() on the scoped request provider returns the one request cached for this component,
    // however many TipSubscriber objects the unwrapped factory produces.
    this.tipSubscriberProvider = TipSubscriberFactory.create(MembersInjectors.noOp(), tipSubscriberRequestProvider);
    // Scoped request chain whose unwrapped subscriber provider goes to TopicDetailActivity here,
    // to MyTopicActivity in initialize4 and to CoterieDetailFragment in initialize5.
    this.haowanCommentListSubscriberRequestProvider = ScopedProvider.create(HaowanCommentListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanCommentListSubscriberProvider = HaowanCommentListSubscriberFactory.create(MembersInjectors.noOp(), haowanCommentListSubscriberRequestProvider);
    // commentPostSubscriberProvider and deleteCommentSubscriberProvider, built from this line and
    // the two after it, are read only by the TopicDetailActivity injector.
    this.commentPostSubscriberRequestProvider = ScopedProvider.create(CommentPostSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.commentPostSubscriberProvider = CommentPostSubscriberFactory.create(MembersInjectors.noOp(), commentPostSubscriberRequestProvider);
    this.deleteCommentSubscriberRequestProvider = ScopedProvider.create(DeleteCommentSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.deleteCommentSubscriberProvider = DeleteCommentSubscriberFactory.create(MembersInjectors.noOp(), deleteCommentSubscriberRequestProvider);
    // Passed to its factory without ScopedProvider, unlike the tip, comment list, comment post and
    // delete comment requests just above. EditTopicPresenter's chain is unwrapped at both levels,
    // and TopicDetailActivity is its only reader.
    this.editTopicPresenterRequestProvider = EditTopicPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.editTopicPresenterProvider = EditTopicPresenterFactory.create(MembersInjectors.noOp(), editTopicPresenterRequestProvider);
    // The wrapping is the reverse of the tip subscriber chain: here the request provider is
    // unwrapped and the subscriber provider built on it is scoped.
    this.tipBookmarkSubscriberRequestProvider = TipBookmarkSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    // Because caching sits at this level, ScopedProvider calls the factory's get() once per
    // component. The TipBookmarkSubscriber from that call is returned for all three screens that
    // read this field.
    this.tipBookmarkSubscriberProvider = ScopedProvider.create(TipBookmarkSubscriberFactory.create(MembersInjectors.noOp(), tipBookmarkSubscriberRequestProvider));
    this.tipBookmarkSubscriber2RequestProvider = TipBookmarkSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    // Same shape as the first tip bookmark pair. The two scoped bookmark providers are always
    // passed together, side by side, in the three injectors that read them.
    this.tipBookmarkSubscriber2Provider = ScopedProvider.create(TipBookmarkSubscriberFactory2.create(MembersInjectors.noOp(), tipBookmarkSubscriber2RequestProvider));
    // Seven providers feed TopicDetailActivity, more than any other injector in initialize. Only
    // the two tip bookmark providers are cached at the subscriber level.
    this.topicDetailActivityMembersInjector = TopicDetailActivityInjector.create(MembersInjectors.noOp(), tipSubscriberProvider, haowanCommentListSubscriberProvider, commentPostSubscriberProvider, deleteCommentSubscriberProvider, editTopicPresenterProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider);
    // Paged coterie chain, read by FindCoterieActivity on the next two lines and by
    // CoterieFragment in initialize4.
    this.pagingCoterieSubscriberRequestProvider = ScopedProvider.create(PagingCoterieSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.pagingCoterieSubscriberProvider = PagingCoterieSubscriberFactory.create(MembersInjectors.noOp(), pagingCoterieSubscriberRequestProvider);
    this.findCoterieActivityMembersInjector = FindCoterieActivityMembersInjector.create(MembersInjectors.noOp(), pagingCoterieSubscriberProvider);
    // Group icon chain; only the CoterieIconActivity injector reads it.
    this.groupIconSubscriberRequestProvider = ScopedProvider.create(GroupIconSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.groupIconSubscriberProvider = GroupIconSubscriberFactory.create(MembersInjectors.noOp(), groupIconSubscriberRequestProvider);
    this.coterieIconActivityMembersInjector = CoterieIconActivityInjector.create(MembersInjectors.noOp(), groupIconSubscriberProvider);
    // The id presenter and id subscriber chains are built at the very end of initialize but
    // consumed on the first line of initialize1. That makes the order of the two steps matter
    // here.
    this.idPresenterRequestProvider = ScopedProvider.create(IdPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.idPresenterProvider = IdPresenterFactory.create(MembersInjectors.noOp(), idPresenterRequestProvider);
    this.idSubscriberRequestProvider = ScopedProvider.create(IdSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.idSubscriberProvider = IdSubscriberFactory.create(MembersInjectors.noOp(), idSubscriberRequestProvider);
  }

  /**
   * Every request provider assigned from here through initialize5 is wrapped in ScopedProvider.
   * The presenter and subscriber providers on top of them are wrapped in some chains and not in
   * others, so check each line before assuming a shared instance.
   */
  private void initialize1(final Builder builder) {  
    // Depends on the two id providers assigned last in initialize; run before it, this injector
    // would receive null for both.
    this.editCoterieActivityMembersInjector = EditCoterieActivityMembersInjector.create(MembersInjectors.noOp(), idPresenterProvider, idSubscriberProvider);
    this.recommendStatisticsPresenterRequestProvider = ScopedProvider.create(RecommendStatisticsPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Unscoped presenter over a scoped request; the MyRecommendActivity injector is its only
    // reader.
    this.recommendStatisticsPresenterProvider = RecommendStatisticsPresenterFactory.create(MembersInjectors.noOp(), recommendStatisticsPresenterRequestProvider);
    this.myRecommendActivityMembersInjector = MyRecommendActivityInjector.create(MembersInjectors.noOp(), recommendStatisticsPresenterProvider);
    this.dailyListPresenterRequestProvider = ScopedProvider.create(DailyListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Both levels scoped, so every get() through this component returns one DailyListPresenter
    // built over one request.
    this.dailyListPresenterProvider = ScopedProvider.create(DailyListPresenterFactory.create(MembersInjectors.noOp(), dailyListPresenterRequestProvider));
    this.dailyListActivityMembersInjector = DailyListActivityMembersInjector.create(MembersInjectors.noOp(), dailyListPresenterProvider);
    this.haowanListSubscriberRequestProvider = ScopedProvider.create(HaowanListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped HaowanListSubscriber, read by HaowanTagActivity here, by PersonalHomePageActivity in
    // initialize2 and by InterestShareFragment in initialize4. A get() made for any of them
    // returns the same instance.
    this.haowanListSubscriberProvider = ScopedProvider.create(HaowanListSubscriberFactory.create(MembersInjectors.noOp(), haowanListSubscriberRequestProvider));
    this.userFollowPresenterRequestProvider = ScopedProvider.create(UserFollowPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The follow presenter here and the two watch entity chains below exist only for
    // HaowanTagActivity, and all of them are scoped at both levels.
    this.userFollowPresenterProvider = ScopedProvider.create(UserFollowPresenterFactory.create(MembersInjectors.noOp(), userFollowPresenterRequestProvider));
    this.watchEntitySubscriber2RequestProvider = ScopedProvider.create(WatchEntitySubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.watchEntitySubscriber2Provider = ScopedProvider.create(WatchEntitySubscriberFactory2.create(MembersInjectors.noOp(), watchEntitySubscriber2RequestProvider));
    this.watchEntitySubscriberRequestProvider = ScopedProvider.create(WatchEntitySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.watchEntitySubscriberProvider = ScopedProvider.create(WatchEntitySubscriberFactory.create(MembersInjectors.noOp(), watchEntitySubscriberRequestProvider));
    // HaowanTagActivity receives the list subscriber, the follow presenter, and the second and
    // first watch entity subscribers, in that order. It is the only screen given the watch entity
    // providers.
    this.haowanTagActivityMembersInjector = HaowanTagActivityMembersInjector.create(MembersInjectors.noOp(), haowanListSubscriberProvider, userFollowPresenterProvider, watchEntitySubscriber2Provider, watchEntitySubscriberProvider);
    this.pagingCitySubscriberRequestProvider = ScopedProvider.create(PagingCitySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The paged city and area chains, both scoped at both levels, serve only
    // SelfLocalizationActivity.
    this.pagingCitySubscriberProvider = ScopedProvider.create(PagingCitySubscriberFactory.create(MembersInjectors.noOp(), pagingCitySubscriberRequestProvider));
    this.areaSubscriberRequestProvider = ScopedProvider.create(AreaSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.areaSubscriberProvider = ScopedProvider.create(AreaSubscriberFactory.create(MembersInjectors.noOp(), areaSubscriberRequestProvider));
    this.selfLocalizationActivityMembersInjector = SelfLocalizationActivityInjector.create(MembersInjectors.noOp(), pagingCitySubscriberProvider, areaSubscriberProvider);
    this.appVersionSubscriberRequestProvider = ScopedProvider.create(AppVersionSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // appVersionSubscriberProvider, and stringResultPresenterProvider two lines down, are scoped.
    // SettingActivity receives them here and MainActivity receives them in initialize2, so both
    // screens get the same two instances from one component.
    this.appVersionSubscriberProvider = ScopedProvider.create(AppVersionSubscriberFactory.create(MembersInjectors.noOp(), appVersionSubscriberRequestProvider));
    this.stringResultPresenterRequestProvider = ScopedProvider.create(StringResultPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.stringResultPresenterProvider = ScopedProvider.create(StringResultPresenterFactory.create(MembersInjectors.noOp(), stringResultPresenterRequestProvider));
    this.settingActivityMembersInjector = SettingActivityInjector.create(MembersInjectors.noOp(), appVersionSubscriberProvider, stringResultPresenterProvider);
    this.haowanSubscriberRequestProvider = ScopedProvider.create(HaowanSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // HaowanSubscriber is unwrapped at the subscriber level and read only by the
    // HaowanDetailActivity injector.
    this.haowanSubscriberProvider = HaowanSubscriberFactory.create(MembersInjectors.noOp(), haowanSubscriberRequestProvider);
    this.hwIdSubscriber2RequestProvider = ScopedProvider.create(HwIdSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The four HwId subscriber providers are unwrapped, each over its own scoped request.
    // HaowanDetailActivity, HaowanListFragment and HaowanEntryFragment receive all four.
    // BeenAndGoActivity receives only the refresh subscriber and the third one.
    this.hwIdSubscriber2Provider = HwIdSubscriberFactory2.create(MembersInjectors.noOp(), hwIdSubscriber2RequestProvider);
    this.hwIdRefreshSubscriberRequestProvider = ScopedProvider.create(HwIdRefreshSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.hwIdRefreshSubscriberProvider = HwIdRefreshSubscriberFactory.create(MembersInjectors.noOp(), hwIdRefreshSubscriberRequestProvider);
    this.hwIdSubscriberRequestProvider = ScopedProvider.create(HwIdSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.hwIdSubscriberProvider = HwIdSubscriberFactory.create(MembersInjectors.noOp(), hwIdSubscriberRequestProvider);
    this.hwIdSubscriber3RequestProvider = ScopedProvider.create(HwIdSubscriber3RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.hwIdSubscriber3Provider = HwIdSubscriberFactory3.create(MembersInjectors.noOp(), hwIdSubscriber3RequestProvider);
    this.haowanCommentListSubscriber2RequestProvider = ScopedProvider.create(HaowanCommentListSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // A chain separate from haowanCommentListSubscriberProvider in initialize, with its own
    // request; only HaowanDetailActivity reads this one.
    this.haowanCommentListSubscriber2Provider = HaowanCommentListSubscriberFactory2.create(MembersInjectors.noOp(), haowanCommentListSubscriber2RequestProvider);
    this.commentPostPresenterRequestProvider = ScopedProvider.create(CommentPostPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The comment post, simple response and delete failure presenters are scoped at both levels
    // and read only by the HaowanDetailActivity injector.
    this.commentPostPresenterProvider = ScopedProvider.create(CommentPostPresenterFactory.create(MembersInjectors.noOp(), commentPostPresenterRequestProvider));
    this.simpleResponsePresenterRequestProvider = ScopedProvider.create(SimpleResponsePresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.simpleResponsePresenterProvider = ScopedProvider.create(SimpleResponsePresenterFactory.create(MembersInjectors.noOp(), simpleResponsePresenterRequestProvider));
    this.deleteFailurePresenterRequestProvider = ScopedProvider.create(DeleteFailurePresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.deleteFailurePresenterProvider = ScopedProvider.create(DeleteFailurePresenterFactory.create(MembersInjectors.noOp(), deleteFailurePresenterRequestProvider));
    this.voteTagPresenter2RequestProvider = ScopedProvider.create(VoteTagPresenter2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // voteTagPresenter2Provider goes only to HaowanDetailActivity. voteResultPresenterProvider, on
    // the next two lines, also goes to HaowanListFragment. Both are unwrapped.
    this.voteTagPresenter2Provider = VoteTagPresenterFactory2.create(MembersInjectors.noOp(), voteTagPresenter2RequestProvider);
    this.voteResultPresenterRequestProvider = ScopedProvider.create(VoteResultPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.voteResultPresenterProvider = VoteResultPresenterFactory.create(MembersInjectors.noOp(), voteResultPresenterRequestProvider);
  }

  /**
   * Completes the vote chains and then wires the HaowanDetailActivity and other screen injectors.
   * The city name chain at its end is consumed first thing in initialize3.
   */
  private void initialize2(final Builder builder) {  
    this.voteTagSubscriberRequestProvider = ScopedProvider.create(VoteTagSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The vote tag subscriber and, two lines down, the vote tag presenter are read by
    // HaowanDetailActivity here and HaowanListFragment in initialize4. Neither is scoped at the
    // top level.
    this.voteTagSubscriberProvider = VoteTagSubscriberFactory.create(MembersInjectors.noOp(), voteTagSubscriberRequestProvider);
    this.voteTagPresenterRequestProvider = ScopedProvider.create(VoteTagPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.voteTagPresenterProvider = VoteTagPresenterFactory.create(MembersInjectors.noOp(), voteTagPresenterRequestProvider);
    // The widest injector in this step, with thirteen providers. All but the vote tag subscriber
    // and presenter come from initialize1, so this line must follow both the two lines above it
    // and the whole of initialize1.
    this.haowanDetailActivityMembersInjector = HaowanDetailActivityInjector.create(MembersInjectors.noOp(), haowanSubscriberProvider, hwIdSubscriber2Provider, hwIdRefreshSubscriberProvider, hwIdSubscriberProvider, hwIdSubscriber3Provider, haowanCommentListSubscriber2Provider, commentPostPresenterProvider, simpleResponsePresenterProvider, deleteFailurePresenterProvider, voteTagPresenter2Provider, voteResultPresenterProvider, voteTagSubscriberProvider, voteTagPresenterProvider);
    this.stickerSubscriberRequestProvider = ScopedProvider.create(StickerSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Sticker chain, scoped at both levels, used only by StickerLibActivity.
    this.stickerSubscriberProvider = ScopedProvider.create(StickerSubscriberFactory.create(MembersInjectors.noOp(), stickerSubscriberRequestProvider));
    this.stickerLibActivityMembersInjector = StickerLibMembersInjector.create(MembersInjectors.noOp(), stickerSubscriberProvider);
    this.userRecommendPresenterRequestProvider = ScopedProvider.create(UserRecommendPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped, and reused beyond UserRecommendForFollowActivity by the HaowanListFragment and
    // HaowanEntryFragment injectors in initialize4.
    this.userRecommendPresenterProvider = ScopedProvider.create(UserRecommendPresenterFactory.create(MembersInjectors.noOp(), userRecommendPresenterRequestProvider));
    this.followSubscriberRequestProvider = ScopedProvider.create(FollowSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Assigned here, yet most of its seven readers are built in initialize4 and initialize5, which
    // is one reason those steps must follow this one.
    this.followSubscriberProvider = ScopedProvider.create(FollowSubscriberFactory.create(MembersInjectors.noOp(), followSubscriberRequestProvider));
    this.followSubscriber2RequestProvider = ScopedProvider.create(FollowSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // followSubscriber2Provider goes to the same injectors as followSubscriberProvider except
    // HaowanEntryFragment, which takes only the subscriber.
    this.followSubscriber2Provider = ScopedProvider.create(FollowSubscriberFactory2.create(MembersInjectors.noOp(), followSubscriber2RequestProvider));
    // UserRecommendForFollowActivity receives the recommend presenter and both follow subscribers,
    // all three scoped.
    this.userRecommendForFollowActivityMembersInjector = UserRecommendForFollowActivityInjector.create(MembersInjectors.noOp(), userRecommendPresenterProvider, followSubscriberProvider, followSubscriber2Provider);
    this.poseListPresenterRequestProvider = ScopedProvider.create(PoseListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; PoseAllActivity is the only reader.
    this.poseListPresenterProvider = ScopedProvider.create(PoseListPresenterFactory.create(MembersInjectors.noOp(), poseListPresenterRequestProvider));
    this.poseAllActivityMembersInjector = PoseAllActivityInjector.create(MembersInjectors.noOp(), poseListPresenterProvider);
    this.locationTalkListSubscriberRequestProvider = ScopedProvider.create(TalkListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The talk list, talk post and network status chains serve only LocationTalkActivity, and all
    // three are scoped at both levels.
    this.locationTalkListSubscriberProvider = ScopedProvider.create(TalkListSubscriberFactory.create(MembersInjectors.noOp(), locationTalkListSubscriberRequestProvider));
    this.locationTalkPostSubscriberRequestProvider = ScopedProvider.create(TalkPostSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationTalkPostSubscriberProvider = ScopedProvider.create(TalkPostSubscriberFactory.create(MembersInjectors.noOp(), locationTalkPostSubscriberRequestProvider));
    // NetworkStatusPresenterRequestFactory backs the field named
    // locationDetailSubscriberRequestProvider; the field type is still RequestBase like all the
    // others.
    this.locationDetailSubscriberRequestProvider = ScopedProvider.create(NetworkStatusPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationDetailSubscriberProvider = ScopedProvider.create(NetworkStatusPresenterFactory.create(MembersInjectors.noOp(), locationDetailSubscriberRequestProvider));
    this.locationTalkActivityMembersInjector = LocationTalkInjector.create(MembersInjectors.noOp(), locationTalkListSubscriberProvider, locationTalkPostSubscriberProvider, locationDetailSubscriberProvider);
    this.recommendAppPresenterRequestProvider = ScopedProvider.create(RecommendAppPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Unscoped presenter over a scoped request; AppRecommendActivity is the only reader.
    this.recommendAppPresenterProvider = RecommendAppPresenterFactory.create(MembersInjectors.noOp(), recommendAppPresenterRequestProvider);
    this.appRecommendActivityMembersInjector = AppRecommendActivityMembersInjector.create(MembersInjectors.noOp(), recommendAppPresenterProvider);
    this.batchFollowSubscriberRequestProvider = ScopedProvider.create(BatchFollowSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // BatchFollowSubscriber is unwrapped and read only by LoginActivity. It is a separate chain
    // from the follow subscriber pair above, with its own request.
    this.batchFollowSubscriberProvider = BatchFollowSubscriberFactory.create(MembersInjectors.noOp(), batchFollowSubscriberRequestProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), batchFollowSubscriberProvider);
    this.responseResultPresenterRequestProvider = ScopedProvider.create(ResponseResultPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Opens the five chains that EntryDetailActivity reads. In all five, the request is scoped and
    // the presenter or subscriber provider is not.
    this.responseResultPresenterProvider = ResponseResultPresenterFactory.create(MembersInjectors.noOp(), responseResultPresenterRequestProvider);
    this.stringSubscriberRequestProvider = ScopedProvider.create(StringSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.stringSubscriberProvider = StringSubscriberFactory.create(MembersInjectors.noOp(), stringSubscriberRequestProvider);
    this.textSubscriberRequestProvider = ScopedProvider.create(TextSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.textSubscriberProvider = TextSubscriberFactory.create(MembersInjectors.noOp(), textSubscriberRequestProvider);
    this.otherStringResultSubscriberRequestProvider = ScopedProvider.create(OtherStringResultSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.otherStringResultSubscriberProvider = OtherStringResultSubscriberFactory.create(MembersInjectors.noOp(), otherStringResultSubscriberRequestProvider);
    this.stringResultSubscriberRequestProvider = ScopedProvider.create(StringResultSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.stringResultSubscriberProvider = StringResultSubscriberFactory.create(MembersInjectors.noOp(), stringResultSubscriberRequestProvider);
    // The arguments come in the same order as the assignments above: response result presenter,
    // then the string, text, other string result and string result subscribers.
    this.entryDetailActivityMembersInjector = EntryDetailMembersInjector.create(MembersInjectors.noOp(), responseResultPresenterProvider, stringSubscriberProvider, textSubscriberProvider, otherStringResultSubscriberProvider, stringResultSubscriberProvider);
    this.locationSubscriberRequestProvider = ScopedProvider.create(LocationSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; MainActivity is the only reader.
    this.locationSubscriberProvider = ScopedProvider.create(LocationSubscriberFactory.create(MembersInjectors.noOp(), locationSubscriberRequestProvider));
    // MainActivity adds the location subscriber from just above to the app version subscriber and
    // string result presenter that SettingActivity also receives from initialize1.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(MembersInjectors.noOp(), locationSubscriberProvider, appVersionSubscriberProvider, stringResultPresenterProvider);
    this.idSubscriber2RequestProvider = ScopedProvider.create(IdSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The IdSubscriber2 chain and the IdSubscriberAlt chain below are unwrapped at the subscriber
    // level and serve only AddRecommendActivity. They are separate from idSubscriberProvider,
    // which goes to EditCoterieActivity.
    this.idSubscriber2Provider = IdSubscriberFactory2.create(MembersInjectors.noOp(), idSubscriber2RequestProvider);
    this.idSubscriberAltRequestProvider = ScopedProvider.create(IdSubscriberAltRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.idSubscriberAltProvider = IdSubscriberAltFactory.create(MembersInjectors.noOp(), idSubscriberAltRequestProvider);
    this.addRecommendActivityMembersInjector = AddRecommendMembersInjector.create(MembersInjectors.noOp(), idSubscriber2Provider, idSubscriberAltProvider);
    this.userProfilePresenterRequestProvider = ScopedProvider.create(UserProfilePresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; PersonalHomePageActivity is the only reader.
    this.userProfilePresenterProvider = ScopedProvider.create(UserProfilePresenterFactory.create(MembersInjectors.noOp(), userProfilePresenterRequestProvider));
    // PersonalHomePageActivity combines haowanListSubscriberProvider from initialize1 with the
    // profile presenter and both follow subscribers from this step.
    this.personalHomePageActivityMembersInjector = PersonalHomeActivityInjector.create(MembersInjectors.noOp(), haowanListSubscriberProvider, userProfilePresenterProvider, followSubscriberProvider, followSubscriber2Provider);
    this.cityNameSubscriberRequestProvider = ScopedProvider.create(CityNameSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Assigned at the end of initialize2 but first read by the BeenAndGoActivity injector in
    // initialize3.
    this.cityNameSubscriberProvider = ScopedProvider.create(CityNameSubscriberFactory.create(MembersInjectors.noOp(), cityNameSubscriberRequestProvider));
  }

  /**
   * Wires the BeenAndGoActivity, QuestionDetailActivity, AnswerDetailActivity and AskGeekActivity
   * injectors. The answer screen reuses six of the question screen's providers, so those are built
   * first in this step.
   */
  private void initialize3(final Builder builder) {  
    this.citySubscriberRequestProvider = ScopedProvider.create(CitySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; BeenAndGoActivity is the only reader.
    this.citySubscriberProvider = ScopedProvider.create(CitySubscriberFactory.create(MembersInjectors.noOp(), citySubscriberRequestProvider));
    this.haowanListPresenterRequestProvider = ScopedProvider.create(HaowanListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The list presenter here and the feed presenter on the next two lines are scoped at both
    // levels and go only to BeenAndGoActivity.
    this.haowanListPresenterProvider = ScopedProvider.create(HaowanListPresenterFactory.create(MembersInjectors.noOp(), haowanListPresenterRequestProvider));
    this.haowanFeedPresenterRequestProvider = ScopedProvider.create(HaowanFeedPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanFeedPresenterProvider = ScopedProvider.create(HaowanFeedPresenterFactory.create(MembersInjectors.noOp(), haowanFeedPresenterRequestProvider));
    // Six providers from three steps: the city name chain from initialize2, the city, list and
    // feed chains from this step, and the HwId refresh and third subscribers from initialize1.
    this.beenAndGoActivityMembersInjector = BeenAndGoActivityInjector.create(MembersInjectors.noOp(), cityNameSubscriberProvider, citySubscriberProvider, haowanListPresenterProvider, haowanFeedPresenterProvider, hwIdRefreshSubscriberProvider, hwIdSubscriber3Provider);
    this.recommendPresenterRequestProvider = ScopedProvider.create(RecommendPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped and shared by QuestionDetailActivity and AnswerDetailActivity, so both screens get
    // the same RecommendPresenter from one component.
    this.recommendPresenterProvider = ScopedProvider.create(RecommendPresenterFactory.create(MembersInjectors.noOp(), recommendPresenterRequestProvider));
    this.answerListSubscriberRequestProvider = ScopedProvider.create(AnswerListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped and also read by both question and answer screens. In AnswerDetailActivity's argument
    // list it comes last.
    this.answerListSubscriberProvider = ScopedProvider.create(AnswerListSubscriberFactory.create(MembersInjectors.noOp(), answerListSubscriberRequestProvider));
    this.questionWatchSubscriber2RequestProvider = ScopedProvider.create(QuestionWatchSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Of the two question watch chains, this second one is scoped at the subscriber level and the
    // first, two lines down, is not. Both serve QuestionDetailActivity only.
    this.questionWatchSubscriber2Provider = ScopedProvider.create(QuestionWatchSubscriberFactory2.create(MembersInjectors.noOp(), questionWatchSubscriber2RequestProvider));
    this.questionWatchSubscriberRequestProvider = ScopedProvider.create(QuestionWatchSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionWatchSubscriberProvider = QuestionWatchSubscriberFactory.create(MembersInjectors.noOp(), questionWatchSubscriberRequestProvider);
    this.questionAndAnswerOperSubscriberRequestProvider = ScopedProvider.create(QuestionAndAnswerOperSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The and-answer subscriber, the second operation subscriber, the operation presenter and the
    // reply subscriber assigned from here are all scoped. All four are passed to both
    // QuestionDetailActivity and AnswerDetailActivity.
    this.questionAndAnswerOperSubscriberProvider = ScopedProvider.create(QuestionAndAnswerOperSubscriberFactory.create(MembersInjectors.noOp(), questionAndAnswerOperSubscriberRequestProvider));
    this.questionAnswerOperSubscriber2RequestProvider = ScopedProvider.create(QuestionAnswerOperSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAnswerOperSubscriber2Provider = ScopedProvider.create(QuestionAnswerOperSubscriberFactory2.create(MembersInjectors.noOp(), questionAnswerOperSubscriber2RequestProvider));
    this.questionAnswerOperPresenterRequestProvider = ScopedProvider.create(QuestionAnswerOperPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAnswerOperPresenterProvider = ScopedProvider.create(QuestionAnswerOperPresenterFactory.create(MembersInjectors.noOp(), questionAnswerOperPresenterRequestProvider));
    this.questionAnswerOperReplySubscriberRequestProvider = ScopedProvider.create(QuestionAnswerOperReplySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAnswerOperReplySubscriberProvider = ScopedProvider.create(QuestionAnswerOperReplySubscriberFactory.create(MembersInjectors.noOp(), questionAnswerOperReplySubscriberRequestProvider));
    this.questionCheckedSubscriberRequestProvider = ScopedProvider.create(QuestionCheckedSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; QuestionDetailActivity is the only reader.
    this.questionCheckedSubscriberProvider = ScopedProvider.create(QuestionCheckedSubscriberFactory.create(MembersInjectors.noOp(), questionCheckedSubscriberRequestProvider));
    // Nine providers, all assigned earlier in this step; the answer detail injector further down
    // reuses six of them.
    this.questionDetailActivityMembersInjector = QuestionDetailActivityInjector.create(MembersInjectors.noOp(), recommendPresenterProvider, answerListSubscriberProvider, questionWatchSubscriber2Provider, questionWatchSubscriberProvider, questionAndAnswerOperSubscriberProvider, questionAnswerOperSubscriber2Provider, questionAnswerOperPresenterProvider, questionAnswerOperReplySubscriberProvider, questionCheckedSubscriberProvider);
    this.answerSubscriber2RequestProvider = ScopedProvider.create(AnswerSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; AnswerDetailActivity is the only reader.
    this.answerSubscriber2Provider = ScopedProvider.create(AnswerSubscriberFactory2.create(MembersInjectors.noOp(), answerSubscriber2RequestProvider));
    this.answerCommentListSubscriberRequestProvider = ScopedProvider.create(AnswerCommentListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.answerCommentListSubscriberProvider = ScopedProvider.create(AnswerCommentListSubscriberFactory.create(MembersInjectors.noOp(), answerCommentListSubscriberRequestProvider));
    this.questionAnswerOperSubscriberRequestProvider = ScopedProvider.create(QuestionAnswerOperSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // A different type, factory and request from questionAndAnswerOperSubscriberProvider above,
    // though the names are close. AnswerDetailActivity receives both.
    this.questionAnswerOperSubscriberProvider = ScopedProvider.create(QuestionAnswerOperSubscriberFactory.create(MembersInjectors.noOp(), questionAnswerOperSubscriberRequestProvider));
    this.questionAnswerOperNotifySubscriberRequestProvider = ScopedProvider.create(QuestionAnswerOperNotifySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The notify, comment answer and delete answer comment chains assigned from here are scoped at
    // both levels and read only by AnswerDetailActivity.
    this.questionAnswerOperNotifySubscriberProvider = ScopedProvider.create(QuestionAnswerOperNotifySubscriberFactory.create(MembersInjectors.noOp(), questionAnswerOperNotifySubscriberRequestProvider));
    this.commentAnswerSubscriberRequestProvider = ScopedProvider.create(CommentAnswerSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.commentAnswerSubscriberProvider = ScopedProvider.create(CommentAnswerSubscriberFactory.create(MembersInjectors.noOp(), commentAnswerSubscriberRequestProvider));
    this.deleteAnswerCommentPresenterRequestProvider = ScopedProvider.create(DeleteAnswerCommentPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.deleteAnswerCommentPresenterProvider = ScopedProvider.create(DeleteAnswerCommentPresenterFactory.create(MembersInjectors.noOp(), deleteAnswerCommentPresenterRequestProvider));
    this.deleteAnswerPresenterRequestProvider = ScopedProvider.create(DeleteAnswerPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // deleteAnswerPresenterProvider is unwrapped, and AnswerDetailActivity is its only reader.
    this.deleteAnswerPresenterProvider = DeleteAnswerPresenterFactory.create(MembersInjectors.noOp(), deleteAnswerPresenterRequestProvider);
    // Thirteen providers, all assigned in this step, six of them shared with
    // QuestionDetailActivity. The argument order is what the create call expects, not the
    // assignment order.
    this.answerDetailActivityMembersInjector = AnswerDetailActivityMembersInjector.create(MembersInjectors.noOp(), answerSubscriber2Provider, recommendPresenterProvider, answerCommentListSubscriberProvider, questionAnswerOperSubscriberProvider, questionAnswerOperNotifySubscriberProvider, questionAndAnswerOperSubscriberProvider, questionAnswerOperSubscriber2Provider, questionAnswerOperPresenterProvider, questionAnswerOperReplySubscriberProvider, commentAnswerSubscriberProvider, deleteAnswerCommentPresenterProvider,
        deleteAnswerPresenterProvider, answerListSubscriberProvider);
    this.userEntityListSubscriberRequestProvider = ScopedProvider.create(UserEntityListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The user entity list, invite and user list chains serve AskGeekActivity.
    this.userEntityListSubscriberProvider = ScopedProvider.create(UserEntityListSubscriberFactory.create(MembersInjectors.noOp(), userEntityListSubscriberRequestProvider));
    this.inviteSubscriberRequestProvider = ScopedProvider.create(InviteSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // InviteSubscriber is unwrapped at the subscriber level, unlike the two chains around it.
    this.inviteSubscriberProvider = InviteSubscriberFactory.create(MembersInjectors.noOp(), inviteSubscriberRequestProvider);
    this.userListSubscriberRequestProvider = ScopedProvider.create(UserListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped, and also read by the UserListFragment injector in initialize5, so both screens draw
    // one UserListSubscriber from a component.
    this.userListSubscriberProvider = ScopedProvider.create(UserListSubscriberFactory.create(MembersInjectors.noOp(), userListSubscriberRequestProvider));
    this.askGeekActivityMembersInjector = AskGeekActivityInjector.create(MembersInjectors.noOp(), userEntityListSubscriberProvider, inviteSubscriberProvider, userListSubscriberProvider);
    this.haowanResultSubscriberRequestProvider = ScopedProvider.create(HaowanResultSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // haowanResultSubscriberProvider is built here, but it is read by the LocationActivity injector at the
    // start of initialize4.
    this.haowanResultSubscriberProvider = ScopedProvider.create(HaowanResultSubscriberFactory.create(MembersInjectors.noOp(), haowanResultSubscriberRequestProvider));
  }

  /**
   * The first step whose request factories differ in module. Seven of them here take
   * builder.userModule instead of activityModule, so the userModule set or defaulted by build()
   * matters from this step on.
   */
  private void initialize4(final Builder builder) {  
    this.nearbyHaowanSubscriberRequestProvider = ScopedProvider.create(PoiPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; LocationActivity is the only reader.
    this.nearbyHaowanSubscriberProvider = ScopedProvider.create(PoiPresenterFactory.create(MembersInjectors.noOp(), nearbyHaowanSubscriberRequestProvider));
    // Combines the result subscriber from the end of initialize3 with the PoiPresenter provider
    // from the line above.
    this.locationActivityMembersInjector = LocationActivityInjector.create(MembersInjectors.noOp(), haowanResultSubscriberProvider, nearbyHaowanSubscriberProvider);
    this.destinationListSubscriberRequestProvider = ScopedProvider.create(DataCollectionPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // DataCollectionPresenter chain, scoped at both levels, for DestinationsActivity only.
    this.destinationListSubscriberProvider = ScopedProvider.create(DataCollectionPresenterFactory.create(MembersInjectors.noOp(), destinationListSubscriberRequestProvider));
    this.destinationsActivityMembersInjector = DestinationsActivityMembersInjector.create(MembersInjectors.noOp(), destinationListSubscriberProvider);
    this.globalSearchPresenterRequestProvider = ScopedProvider.create(TagListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Left unwrapped, so this component gives GlobalSearchActivity and HaowanEntryFragment no
    // cached, shared TagListSubscriber.
    this.globalSearchPresenterProvider = TagListSubscriberFactory.create(MembersInjectors.noOp(), globalSearchPresenterRequestProvider);
    this.globalSearchActivityMembersInjector = GlobalSearchMembersInjector.create(MembersInjectors.noOp(), globalSearchPresenterProvider);
    this.topicListSubscriberRequestProvider = ScopedProvider.create(TipListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Unwrapped TipListSubscriber provider, read by MyTopicActivity on the next line and by
    // CoterieDetailFragment in initialize5.
    this.topicListSubscriberProvider = TipListSubscriberFactory.create(MembersInjectors.noOp(), topicListSubscriberRequestProvider);
    // MyTopicActivity gets the same tip bookmark and comment list providers that
    // TopicDetailActivity received in initialize. Within one component, the two scoped tip
    // bookmark subscribers are shared between those screens.
    this.myTopicActivityMembersInjector = MyTopicActivityInjector.create(MembersInjectors.noOp(), topicListSubscriberProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider, haowanCommentListSubscriberProvider);
    // First request factory to take builder.userModule. If the caller never set one, this is the
    // ProviderModule that build() created.
    this.piazzaPresenterRequestProvider = ScopedProvider.create(PiazzaPresenterRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Scoped at both levels; PiazzaFragment is the only reader.
    this.piazzaPresenterProvider = ScopedProvider.create(PiazzaPresenterFactory.create(MembersInjectors.noOp(), piazzaPresenterRequestProvider));
    // PiazzaFragment receives the piazza presenter and the two follow subscribers from
    // initialize2.
    this.piazzaFragmentMembersInjector = PiazzaFragmentInjector.create(MembersInjectors.noOp(), piazzaPresenterProvider, followSubscriberProvider, followSubscriber2Provider);
    // Also built from userModule. This one scoped request backs both haowanListSubscriber2Provider
    // on the next line and haowanPagePresenterProvider further down.
    this.haowanPageSubscriberRequestProvider = ScopedProvider.create(HaowanPageSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // HaowanListSubscriberFactory2 yields HaowanListSubscriber2 from the page request, and this
    // field is scoped.
    this.haowanListSubscriber2Provider = ScopedProvider.create(HaowanListSubscriberFactory2.create(MembersInjectors.noOp(), haowanPageSubscriberRequestProvider));
    this.likeSubscriberRequestProvider = ScopedProvider.create(LikeSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The two like chains, this one and the one on the next two lines, are scoped at both levels
    // and serve only HaowanListFragment.
    this.likeSubscriberProvider = ScopedProvider.create(LikeSubscriberFactory.create(MembersInjectors.noOp(), likeSubscriberRequestProvider));
    this.likeSubscriber2RequestProvider = ScopedProvider.create(LikeSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.likeSubscriber2Provider = ScopedProvider.create(LikeSubscriberFactory2.create(MembersInjectors.noOp(), likeSubscriber2RequestProvider));
    // Thirteen providers from three steps: the page list and both like subscribers from this step;
    // the recommend presenter, vote tag subscriber and presenter, and both follow subscribers from
    // initialize2; and the four HwId subscribers and vote result presenter from initialize1.
    this.haowanListFragmentMembersInjector = HaowanListFragmentMembersInjector.create(MembersInjectors.noOp(), haowanListSubscriber2Provider, likeSubscriberProvider, likeSubscriber2Provider, userRecommendPresenterProvider, hwIdSubscriber2Provider, hwIdRefreshSubscriberProvider, hwIdSubscriberProvider, hwIdSubscriber3Provider, voteResultPresenterProvider, voteTagSubscriberProvider, followSubscriberProvider, followSubscriber2Provider, voteTagPresenterProvider);
    // The user recommend list, near address and near user requests all take userModule, and their
    // scoped providers serve only SimilNearAddrFragment.
    this.userRecommendListPresenterRequestProvider = ScopedProvider.create(UserRecommendListPresenterRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userRecommendListPresenterProvider = ScopedProvider.create(UserRecommendListPresenterFactory.create(MembersInjectors.noOp(), userRecommendListPresenterRequestProvider));
    this.nearAddrListSubscriberRequestProvider = ScopedProvider.create(NearAddrListSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.nearAddrListSubscriberProvider = ScopedProvider.create(NearAddrListSubscriberFactory.create(MembersInjectors.noOp(), nearAddrListSubscriberRequestProvider));
    this.nearUserListSubscriberRequestProvider = ScopedProvider.create(NearUserListSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.nearUserListSubscriberProvider = ScopedProvider.create(NearUserListSubscriberFactory.create(MembersInjectors.noOp(), nearUserListSubscriberRequestProvider));
    // SimilNearAddrFragment adds the two follow subscribers from initialize2 to the three
    // userModule chains above.
    this.similNearAddrFragmentMembersInjector = SimilNearAddrFragmentInjector.create(MembersInjectors.noOp(), userRecommendListPresenterProvider, nearAddrListSubscriberProvider, nearUserListSubscriberProvider, followSubscriberProvider, followSubscriber2Provider);
    // This presenter has no request provider of its own. It takes
    // haowanPageSubscriberRequestProvider, so it must be assigned after that field.
    // This provider and haowanListSubscriber2Provider therefore share one request provider object,
    // and a change to that request provider affects both. The presenter provider is left
    // unwrapped, while the subscriber provider built on the same request provider is passed
    // through ScopedProvider.create.
    this.haowanPagePresenterProvider = HaowanPageSubscriberFactory.create(MembersInjectors.noOp(), haowanPageSubscriberRequestProvider);
    // The ad list request is also built from userModule. Its scoped subscriber provider, on the
    // next line, is read by the HaowanEntryFragment and CoterieFragment injectors.
    this.adListSubscriberRequestProvider = ScopedProvider.create(AdListSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.adListSubscriberProvider = ScopedProvider.create(AdListSubscriberFactory.create(MembersInjectors.noOp(), adListSubscriberRequestProvider));
    // HaowanEntryFragment takes the page presenter that shares its request provider with
    // haowanListSubscriber2Provider. It also takes adListSubscriberProvider, which is shared with
    // CoterieFragment.
    this.haowanEntryFragmentMembersInjector = HaowanEntryFragmentInjector.create(MembersInjectors.noOp(), haowanPagePresenterProvider, adListSubscriberProvider, globalSearchPresenterProvider, hwIdSubscriber2Provider, hwIdRefreshSubscriberProvider, hwIdSubscriberProvider, hwIdSubscriber3Provider, userRecommendPresenterProvider, followSubscriberProvider);
    this.recommendPagingPresenterRequestProvider = ScopedProvider.create(RecommendPagingPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Unscoped presenter over a scoped request, passed to two fragment injectors:
    // RequireRecommendFragment and MyRecommendListFragment.
    this.recommendPagingPresenterProvider = RecommendPagingPresenterFactory.create(MembersInjectors.noOp(), recommendPagingPresenterRequestProvider);
    // RequireFragmentMembersInjector builds the injector stored for RequireRecommendFragment; it
    // takes the same single provider as the next line.
    this.requireRecommendFragmentMembersInjector = RequireFragmentMembersInjector.create(MembersInjectors.noOp(), recommendPagingPresenterProvider);
    this.myRecommendListFragmentMembersInjector = MyRecommendListFragmentInjector.create(MembersInjectors.noOp(), recommendPagingPresenterProvider);
    // Taken from userModule. The NearbyListSubscriber provider on the next line is unwrapped and
    // read only by NearByFragment.
    this.nearbyListSubscriberRequestProvider = ScopedProvider.create(NearbyListSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.nearbyListSubscriberProvider = NearbyListSubscriberFactory.create(MembersInjectors.noOp(), nearbyListSubscriberRequestProvider);
    this.nearByFragmentMembersInjector = NearByFragmentMembersInjector.create(MembersInjectors.noOp(), nearbyListSubscriberProvider);
    // CoterieFragment takes providers from three steps: adListSubscriberProvider from this one,
    // and pagingCoterieSubscriberProvider and interestGroupListSubscriberProvider from initialize.
    this.coterieFragmentMembersInjector = CoterieFragmentInjector.create(MembersInjectors.noOp(), adListSubscriberProvider, pagingCoterieSubscriberProvider, interestGroupListSubscriberProvider);
    // Reuses haowanListSubscriberProvider from initialize1, the same scoped subscriber that
    // HaowanTagActivity and PersonalHomePageActivity receive.
    this.interestShareFragmentMembersInjector = InterestShareFragmentMembersInjector.create(MembersInjectors.noOp(), haowanListSubscriberProvider);
    // The four coterie chains from here to the end of this step are scoped at both levels. They
    // are consumed only by CoterieDetailFragment, whose injector opens initialize5.
    this.coterieInfoSubscriberRequestProvider = ScopedProvider.create(CoterieSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieInfoSubscriberProvider = ScopedProvider.create(CoterieSubscriberFactory.create(MembersInjectors.noOp(), coterieInfoSubscriberRequestProvider));
    this.coterieWatchPresenterRequestProvider = ScopedProvider.create(CoterieWatchPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieWatchPresenterProvider = ScopedProvider.create(CoterieWatchPresenterFactory.create(MembersInjectors.noOp(), coterieWatchPresenterRequestProvider));
    this.coterieWatchSubscriberRequestProvider = ScopedProvider.create(CoterieWatchSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieWatchSubscriberProvider = ScopedProvider.create(CoterieWatchSubscriberFactory.create(MembersInjectors.noOp(), coterieWatchSubscriberRequestProvider));
    this.coterieCheckSubscriberRequestProvider = ScopedProvider.create(CoterieCheckSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieCheckSubscriberProvider = ScopedProvider.create(CoterieCheckSubscriberFactory.create(MembersInjectors.noOp(), coterieCheckSubscriberRequestProvider));
  }

  /**
   * Builds the last chains and the final two fragment injectors; nothing in the constructor runs
   * after it. Its request factories take activityModule, except the NearByPresenter one, which
   * takes userModule.
   */
  private void initialize5(final Builder builder) {  
    // Eight providers, none built in this step: five from the end of initialize4 and three, the
    // two tip bookmark subscribers and the comment list subscriber, from initialize.
    this.coterieDetailFragmentMembersInjector = CoterieDetailFragmentInjector.create(MembersInjectors.noOp(), coterieInfoSubscriberProvider, topicListSubscriberProvider, coterieWatchPresenterProvider, coterieWatchSubscriberProvider, coterieCheckSubscriberProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider, haowanCommentListSubscriberProvider);
    // The only userModule request in this step; its scoped presenter goes solely to
    // SearchLocationFragment.
    this.locationSearchSubscriberRequestProvider = ScopedProvider.create(NearByPresenterRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationSearchSubscriberProvider = ScopedProvider.create(NearByPresenterFactory.create(MembersInjectors.noOp(), locationSearchSubscriberRequestProvider));
    // Reuses the unwrapped TitleValuePresenter provider built for SearchDestinationActivity in
    // initialize, and adds the scoped NearByPresenter from the line above.
    this.searchLocationFragmentMembersInjector = SearchLocationFragmentInjector.create(MembersInjectors.noOp(), searchDestinationPresenterProvider, locationSearchSubscriberProvider);
    this.userPageCompletingSubscriberRequestProvider = ScopedProvider.create(UserPageCompletingSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The five chains assigned from here down are scoped at both levels and read only by
    // UserListFragment.
    this.userPageCompletingSubscriberProvider = ScopedProvider.create(UserPageCompletingSubscriberFactory.create(MembersInjectors.noOp(), userPageCompletingSubscriberRequestProvider));
    this.userPageSubscriberRequestProvider = ScopedProvider.create(UserPageSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userPageSubscriberProvider = ScopedProvider.create(UserPageSubscriberFactory.create(MembersInjectors.noOp(), userPageSubscriberRequestProvider));
    this.userListPresenterRequestProvider = ScopedProvider.create(UserListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userListPresenterProvider = ScopedProvider.create(UserListPresenterFactory.create(MembersInjectors.noOp(), userListPresenterRequestProvider));
    this.userListReloadSubscriberRequestProvider = ScopedProvider.create(UserListReloadSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userListReloadSubscriberProvider = ScopedProvider.create(UserListReloadSubscriberFactory.create(MembersInjectors.noOp(), userListReloadSubscriberRequestProvider));
    this.pagingUserSubscriberRequestProvider = ScopedProvider.create(PagingUserSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.pagingUserSubscriberProvider = ScopedProvider.create(PagingUserSubscriberFactory.create(MembersInjectors.noOp(), pagingUserSubscriberRequestProvider));
    // Eight providers: the five chains above, userListSubscriberProvider from initialize3 and both
    // follow subscribers from initialize2. The argument order interleaves them, so it does not
    // follow assignment order.
    this.userListFragmentMembersInjector = UserListFragmentMembersInjector.create(MembersInjectors.noOp(), userPageCompletingSubscriberProvider, userPageSubscriberProvider, userListSubscriberProvider, userListPresenterProvider, followSubscriberProvider, followSubscriber2Provider, userListReloadSubscriberProvider, pagingUserSubscriberProvider);
  }


  /**
   * Delegates to the injector built in initialize with only interestGroupListSubscriberProvider.
   * No wiring happens at call time, so repeated calls reuse the same injector.
   */
  @Override
  public void inject(PublishActivity activity) {  
    publishActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the chain built over the notification set request. That presenter provider is unscoped,
   * so this component keeps no presenter between calls.
   */
  @Override
  public void inject(MessageActivity activity) {  
    messageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the injector holding the TitleValuePresenter provider that SearchLocationFragment also
   * receives.
   */
  @Override
  public void inject(SearchDestinationActivity activity) {  
    searchDestinationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * This screen's only provider is the same object given to PublishActivity and CoterieFragment.
   */
  @Override
  public void inject(FindInterestGroupActivity activity) {  
    findInterestGroupActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the interest group, watch and watch response subscribers, from chains built early in
   * initialize without ScopedProvider at any level.
   */
  @Override
  public void inject(InterestGroupDetailActivity activity) {  
    interestGroupDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the seven-provider injector from initialize. Its two tip bookmark subscribers are
   * the scoped ones also given to MyTopicActivity and CoterieDetailFragment.
   */
  @Override
  public void inject(TopicDetailActivity activity) {  
    topicDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets the paged coterie subscriber provider. It is unscoped at the subscriber level but sits on
   * a scoped request, and CoterieFragment receives the same provider.
   */
  @Override
  public void inject(FindCoterieActivity activity) {  
    findCoterieActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the injector holding only the group icon subscriber provider.
   */
  @Override
  public void inject(CoterieIconActivity activity) {  
    coterieIconActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Its injector was built on the first line of initialize1 from the two id providers assigned
   * last in initialize.
   */
  @Override
  public void inject(EditCoterieActivity activity) {  
    editCoterieActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects only the recommend statistics presenter provider, which is unscoped over a scoped
   * request.
   */
  @Override
  public void inject(MyRecommendActivity activity) {  
    myRecommendActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The daily list presenter given here is scoped at both levels, so every call on one component
   * supplies the same cached presenter.
   */
  @Override
  public void inject(DailyListActivity activity) {  
    dailyListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Four providers, all scoped, all assigned in initialize1.
   */
  @Override
  public void inject(HaowanTagActivity activity) {  
    haowanTagActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets the scoped paged city and area subscriber providers; no other screen reads them.
   */
  @Override
  public void inject(SelfLocalizationActivity activity) {  
    selfLocalizationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets the app version subscriber and string result presenter. Both are scoped and also given to
   * MainActivity.
   */
  @Override
  public void inject(SettingActivity activity) {  
    settingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the thirteen-provider injector assembled in initialize2.
   */
  @Override
  public void inject(HaowanDetailActivity activity) {  
    haowanDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the injector holding the sticker subscriber provider, scoped at both levels.
   */
  @Override
  public void inject(StickerLibActivity activity) {  
    stickerLibActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the recommend presenter and both follow subscribers; all three are scoped and shared
   * with other screens.
   */
  @Override
  public void inject(UserRecommendForFollowActivity activity) {  
    userRecommendForFollowActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the injector holding only the scoped pose list presenter provider.
   */
  @Override
  public void inject(PoseAllActivity activity) {  
    poseAllActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the talk list, talk post and network status providers built in initialize2.
   */
  @Override
  public void inject(LocationTalkActivity activity) {  
    locationTalkActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the injector holding the unscoped recommend app presenter provider.
   */
  @Override
  public void inject(AppRecommendActivity activity) {  
    appRecommendActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the batch follow subscriber, which is unscoped at the subscriber level.
   */
  @Override
  public void inject(LoginActivity activity) {  
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the five chains from initialize2, each with a scoped request and an unscoped
   * presenter or subscriber provider.
   */
  @Override
  public void inject(EntryDetailActivity activity) {  
    entryDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the location subscriber plus the scoped app version subscriber and string result
   * presenter shared with SettingActivity.
   */
  @Override
  public void inject(MainActivity activity) {  
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the IdSubscriber2 and IdSubscriberAlt providers, both unscoped at the subscriber
   * level.
   */
  @Override
  public void inject(AddRecommendActivity activity) {  
    addRecommendActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the list subscriber from initialize1 plus the profile presenter and both follow
   * subscribers from initialize2.
   */
  @Override
  public void inject(PersonalHomePageActivity activity) {  
    personalHomePageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies six providers drawn from initialize1, initialize2 and initialize3.
   */
  @Override
  public void inject(BeenAndGoActivity activity) {  
    beenAndGoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the nine-provider injector from initialize3.
   */
  @Override
  public void inject(QuestionDetailActivity activity) {  
    questionDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the thirteen-provider injector from initialize3, which overlaps the question
   * screen's providers.
   */
  @Override
  public void inject(AnswerDetailActivity activity) {  
    answerDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the user entity list, invite and user list subscriber providers; the last is shared
   * with UserListFragment.
   */
  @Override
  public void inject(AskGeekActivity activity) {  
    askGeekActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the result subscriber from initialize3 and the PoiPresenter provider from
   * initialize4.
   */
  @Override
  public void inject(LocationActivity activity) {  
    locationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the injector holding only the DataCollectionPresenter provider.
   */
  @Override
  public void inject(DestinationsActivity activity) {  
    destinationsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the unscoped TagListSubscriber provider that HaowanEntryFragment also receives.
   */
  @Override
  public void inject(GlobalSearchActivity activity) {  
    globalSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the TipListSubscriber provider plus the tip bookmark and comment list providers from
   * initialize.
   */
  @Override
  public void inject(MyTopicActivity activity) {  
    myTopicActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the piazza presenter, whose request comes from userModule, and both follow
   * subscribers.
   */
  @Override
  public void inject(PiazzaFragment fragment) {  
    piazzaFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the thirteen-provider injector built in initialize4.
   */
  @Override
  public void inject(HaowanListFragment fragment) {  
    haowanListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies three userModule chains and both follow subscribers.
   */
  @Override
  public void inject(SimilNearAddrFragment fragment) {  
    similNearAddrFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the page presenter, ad list subscriber, TagListSubscriber, the four HwId subscribers,
   * the recommend presenter and followSubscriberProvider.
   */
  @Override
  public void inject(HaowanEntryFragment fragment) {  
    haowanEntryFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Shares its single presenter provider with MyRecommendListFragment.
   */
  @Override
  public void inject(RequireRecommendFragment fragment) {  
    requireRecommendFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the same recommend paging presenter provider as RequireRecommendFragment.
   */
  @Override
  public void inject(MyRecommendListFragment fragment) {  
    myRecommendListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies only the unscoped NearbyListSubscriber provider, built over a userModule request.
   */
  @Override
  public void inject(NearByFragment fragment) {  
    nearByFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the ad list subscriber from initialize4 and two providers from initialize.
   */
  @Override
  public void inject(CoterieFragment fragment) {  
    coterieFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the scoped list subscriber from initialize1 that two activities also receive.
   */
  @Override
  public void inject(InterestShareFragment fragment) {  
    interestShareFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the eight-provider injector that opens initialize5.
   */
  @Override
  public void inject(CoterieDetailFragment fragment) {  
    coterieDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the TitleValuePresenter provider from initialize and the NearByPresenter provider
   * from initialize5.
   */
  @Override
  public void inject(SearchLocationFragment fragment) {  
    searchLocationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the eight-provider injector that closes initialize5.
   */
  @Override
  public void inject(UserListFragment fragment) {  
    userListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the inputs for one component. build() can be called more than once, and each call
   * constructs a new ActivityComponent with its own scoped caches over the same module objects.
   */
  public static final class Builder {
    /**
     * Required. It is read by ActivityFactory and by request factories in every initialize step.
     */
    private ActivityTaskFactory activityModule;
    /**
     * Optional. build() stores a fresh ProviderModule when it is unset. It is read only by the
     * eight request factories that take userModule, in initialize4 and initialize5.
     */
    private ProviderModule userModule;
    // package-private: read by the providers that forward to the application component
    AppComponent applicationComponent;
    
    /**
     * Private, so builders come only from ActivityComponent.builder().
     */
    private Builder() {  
    }
    
    /**
     * Checks activityModule first, then fills in userModule, then checks applicationComponent. So
     * a missing applicationComponent throws after userModule has already been defaulted on this
     * builder. The result is typed as FragmentInjector, so callers see only the inject methods.
     */
    public FragmentInjector build() {  
      if (activityModule == null) {  
        throw new IllegalStateException("activityModule must be set");
      }
      // The default is stored on the builder itself, so a second build() reuses the same
      // ProviderModule object unless userModule() is called in between.
      if (userModule == null) {  
        this.userModule = new ProviderModule();
      }
      // No initialize step reads applicationComponent directly. The builder that carries it is
      // passed to the three providers created at the top of initialize.
      if (applicationComponent == null) {  
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Passes the builder itself, not copies of its fields, and the builder is also handed on to
      // those three providers.
      return new ActivityComponent(this);
    }
    
    /**
     * Rejects null at once with NullPointerException, so the IllegalStateException in build()
     * fires only when this setter was never called.
     */
    public Builder activityModule(ActivityTaskFactory activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
    
    /**
     * Also rejects null. To get the default ProviderModule, skip this setter rather than passing
     * null.
     */
    public Builder userModule(ProviderModule userModule) {  
      if (userModule == null) {
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
      return this;
    }
    
    /**
     * Null is rejected here as it is for the modules; calling again replaces the earlier value
     * before build() reads it.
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
