package fm.lvxing.haowan.component;

import android.app.Activity;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.haowan.di.ActivityFactory;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.internal.di.module.AdListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.AnswerCommentListSubscriberRequestFactory;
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
import fm.lvxing.haowan.internal.di.module.CoterieInfoSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CoterieSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.CoterieWatchPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.CoterieWatchSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.DailyListPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteAnswerCommentPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteAnswerPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteCommentSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.DeleteFailurePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.DestinationListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.EditTopicPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.FollowSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.GlobalSearchPresenterRequestFactory;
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
import fm.lvxing.haowan.internal.di.module.InterestGroupShareSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InterestGroupSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InterestGroupWatchSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.InviteSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LikeSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LocationDetailSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LocationSearchSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LocationSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LocationTalkListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LocationTalkPostSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.LoginSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NearAddrListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NearUserListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.NearbyHaowanSubscriberRequestFactory;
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
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperReplySubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionAnswerOperSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionCheckedSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.QuestionWatchSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendAppPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendPagingPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.RecommendStatisticsPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.ResponseResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.SearchDestinationPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.SimpleResponsePresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.StickerSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringResultPresenterRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringResultSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.StringSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TagListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TalkListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TalkPostSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TextSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipBookmarkSubscriber2RequestFactory;
import fm.lvxing.haowan.internal.di.module.TipBookmarkSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TipSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.TopicListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserEntityListSubscriberRequestFactory;
import fm.lvxing.haowan.internal.di.module.UserFollowPresenterRequestFactory;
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
import fm.lvxing.haowan.presenter.AdListSubscriberFactory;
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
import fm.lvxing.haowan.presenter.CoterieInfoSubscriber;
import fm.lvxing.haowan.presenter.CoterieInfoSubscriberFactory;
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
import fm.lvxing.haowan.presenter.DestinationListSubscriber;
import fm.lvxing.haowan.presenter.DestinationListSubscriberFactory;
import fm.lvxing.haowan.presenter.EditTopicPresenter;
import fm.lvxing.haowan.presenter.EditTopicPresenterFactory;
import fm.lvxing.haowan.presenter.FollowSubscriber;
import fm.lvxing.haowan.presenter.FollowSubscriberFactory;
import fm.lvxing.haowan.presenter.GlobalSearchPresenter;
import fm.lvxing.haowan.presenter.GlobalSearchPresenterFactory;
import fm.lvxing.haowan.presenter.GroupIconSubscriber;
import fm.lvxing.haowan.presenter.GroupIconSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber2;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber2Factory;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanFeedPresenter;
import fm.lvxing.haowan.presenter.HaowanFeedPresenterFactory;
import fm.lvxing.haowan.presenter.HaowanListPresenter;
import fm.lvxing.haowan.presenter.HaowanListPresenterFactory;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.presenter.HaowanListSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanPagePresenter;
import fm.lvxing.haowan.presenter.HaowanPagePresenterFactory;
import fm.lvxing.haowan.presenter.HaowanPageSubscriber;
import fm.lvxing.haowan.presenter.HaowanPageSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanResultSubscriber;
import fm.lvxing.haowan.presenter.HaowanResultSubscriberFactory;
import fm.lvxing.haowan.presenter.HaowanSubscriber;
import fm.lvxing.haowan.presenter.HaowanSubscriberFactory;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriberFactory;
import fm.lvxing.haowan.presenter.HwIdSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber2;
import fm.lvxing.haowan.presenter.HwIdSubscriber2Factory;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.presenter.HwIdSubscriber3Factory;
import fm.lvxing.haowan.presenter.HwIdSubscriberFactory;
import fm.lvxing.haowan.presenter.IdPresenter;
import fm.lvxing.haowan.presenter.IdPresenterFactory;
import fm.lvxing.haowan.presenter.IdSubscriber;
import fm.lvxing.haowan.presenter.IdSubscriberAlt;
import fm.lvxing.haowan.presenter.IdSubscriberAltFactory;
import fm.lvxing.haowan.presenter.IdSubscriberFactory;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriberFactory;
import fm.lvxing.haowan.presenter.InterestGroupShareSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupShareSubscriberFactory;
import fm.lvxing.haowan.presenter.InterestGroupSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupSubscriberFactory;
import fm.lvxing.haowan.presenter.InterestGroupWatchSubscriber;
import fm.lvxing.haowan.presenter.InterestGroupWatchSubscriberFactory;
import fm.lvxing.haowan.presenter.InviteSubscriber;
import fm.lvxing.haowan.presenter.InviteSubscriberFactory;
import fm.lvxing.haowan.presenter.LikeSubscriber;
import fm.lvxing.haowan.presenter.LikeSubscriberFactory;
import fm.lvxing.haowan.presenter.LocationDetailSubscriber;
import fm.lvxing.haowan.presenter.LocationDetailSubscriberFactory;
import fm.lvxing.haowan.presenter.LocationSearchSubscriber;
import fm.lvxing.haowan.presenter.LocationSearchSubscriberFactory;
import fm.lvxing.haowan.presenter.LocationSubscriber;
import fm.lvxing.haowan.presenter.LocationSubscriberFactory;
import fm.lvxing.haowan.presenter.LocationTalkListSubscriber;
import fm.lvxing.haowan.presenter.LocationTalkListSubscriberFactory;
import fm.lvxing.haowan.presenter.LocationTalkPostSubscriber;
import fm.lvxing.haowan.presenter.LocationTalkPostSubscriberFactory;
import fm.lvxing.haowan.presenter.LoginSubscriber;
import fm.lvxing.haowan.presenter.LoginSubscriberFactory;
import fm.lvxing.haowan.presenter.NearAddrListSubscriber;
import fm.lvxing.haowan.presenter.NearAddrListSubscriberFactory;
import fm.lvxing.haowan.presenter.NearUserListSubscriber;
import fm.lvxing.haowan.presenter.NearUserListSubscriberFactory;
import fm.lvxing.haowan.presenter.NearbyHaowanSubscriber;
import fm.lvxing.haowan.presenter.NearbyHaowanSubscriberFactory;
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
import fm.lvxing.haowan.presenter.SearchDestinationPresenter;
import fm.lvxing.haowan.presenter.SearchDestinationPresenterFactory;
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
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2Factory;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriberFactory;
import fm.lvxing.haowan.presenter.TipSubscriber;
import fm.lvxing.haowan.presenter.TipSubscriberFactory;
import fm.lvxing.haowan.presenter.TopicListSubscriber;
import fm.lvxing.haowan.presenter.TopicListSubscriberFactory;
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
import fm.lvxing.haowan.presenter.VoteTagPresenter2Factory;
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

public final class ActivityComponent implements FragmentInjector{
  private b.a.a_2<Activity> activityProvider;
  private b.a.a_2<RemoteApi> remoteApiProvider;
  private b.a.a_2<ThreadExecutor> threadExecutorProvider;
  private b.a.a_2<SchedulerProvider> schedulerProvider;
  private b.a.a_2<RequestBase> interestGroupListSubscriberRequestProvider;
  private b.a.a_2<InterestGroupListSubscriber> interestGroupListSubscriberProvider;
  private a.a_2<PublishActivity> publishActivityMembersInjector;
  private b.a.a_2<RequestBase> notificationSetPresenterRequestProvider;
  private b.a.a_2<NotificationSetPresenter> notificationSetPresenterProvider;
  private a.a_2<MessageActivity> messageActivityMembersInjector;
  private b.a.a_2<RequestBase> searchDestinationPresenterRequestProvider;
  private b.a.a_2<SearchDestinationPresenter> searchDestinationPresenterProvider;
  private a.a_2<SearchDestinationActivity> searchDestinationActivityMembersInjector;
  private a.a_2<FindInterestGroupActivity> findInterestGroupActivityMembersInjector;
  private b.a.a_2<RequestBase> interestGroupSubscriberRequestProvider;
  private b.a.a_2<InterestGroupSubscriber> interestGroupSubscriberProvider;
  private b.a.a_2<RequestBase> interestGroupWatchSubscriberRequestProvider;
  private b.a.a_2<InterestGroupWatchSubscriber> interestGroupWatchSubscriberProvider;
  private b.a.a_2<RequestBase> interestGroupShareSubscriberRequestProvider;
  private b.a.a_2<InterestGroupShareSubscriber> interestGroupShareSubscriberProvider;
  private a.a_2<InterestGroupDetailActivity> interestGroupDetailActivityMembersInjector;
  private b.a.a_2<RequestBase> tipSubscriberRequestProvider;
  private b.a.a_2<TipSubscriber> tipSubscriberProvider;
  private b.a.a_2<RequestBase> haowanCommentListSubscriberRequestProvider;
  private b.a.a_2<HaowanCommentListSubscriber> haowanCommentListSubscriberProvider;
  private b.a.a_2<RequestBase> commentPostSubscriberRequestProvider;
  private b.a.a_2<CommentPostSubscriber> commentPostSubscriberProvider;
  private b.a.a_2<RequestBase> deleteCommentSubscriberRequestProvider;
  private b.a.a_2<DeleteCommentSubscriber> deleteCommentSubscriberProvider;
  private b.a.a_2<RequestBase> editTopicPresenterRequestProvider;
  private b.a.a_2<EditTopicPresenter> editTopicPresenterProvider;
  private b.a.a_2<RequestBase> tipBookmarkSubscriberRequestProvider;
  private b.a.a_2<TipBookmarkSubscriber> tipBookmarkSubscriberProvider;
  private b.a.a_2<RequestBase> tipBookmarkSubscriber2RequestProvider;
  private b.a.a_2<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider;
  private a.a_2<TopicDetailActivity> topicDetailActivityMembersInjector;
  private b.a.a_2<RequestBase> pagingCoterieSubscriberRequestProvider;
  private b.a.a_2<PagingCoterieSubscriber> pagingCoterieSubscriberProvider;
  private a.a_2<FindCoterieActivity> findCoterieActivityMembersInjector;
  private b.a.a_2<RequestBase> groupIconSubscriberRequestProvider;
  private b.a.a_2<GroupIconSubscriber> groupIconSubscriberProvider;
  private a.a_2<CoterieIconActivity> coterieIconActivityMembersInjector;
  private b.a.a_2<RequestBase> idPresenterRequestProvider;
  private b.a.a_2<IdPresenter> idPresenterProvider;
  private b.a.a_2<RequestBase> idSubscriberRequestProvider;
  private b.a.a_2<IdSubscriber> idSubscriberProvider;
  private a.a_2<EditCoterieActivity> editCoterieActivityMembersInjector;
  private b.a.a_2<RequestBase> recommendStatisticsPresenterRequestProvider;
  private b.a.a_2<RecommendStatisticsPresenter> recommendStatisticsPresenterProvider;
  private a.a_2<MyRecommendActivity> myRecommendActivityMembersInjector;
  private b.a.a_2<RequestBase> dailyListPresenterRequestProvider;
  private b.a.a_2<DailyListPresenter> dailyListPresenterProvider;
  private a.a_2<DailyListActivity> dailyListActivityMembersInjector;
  private b.a.a_2<RequestBase> haowanListSubscriberRequestProvider;
  private b.a.a_2<HaowanListSubscriber> haowanListSubscriberProvider;
  private b.a.a_2<RequestBase> talkListSubscriberRequestProvider;
  private b.a.a_2<TalkListSubscriber> talkListSubscriberProvider;
  private b.a.a_2<RequestBase> talkPostSubscriberRequestProvider;
  private b.a.a_2<TalkPostSubscriber> talkPostSubscriberProvider;
  private b.a.a_2<RequestBase> tagListSubscriberRequestProvider;
  private b.a.a_2<TagListSubscriber> tagListSubscriberProvider;
  private a.a_2<HaowanTagActivity> haowanTagActivityMembersInjector;
  private b.a.a_2<RequestBase> pagingCitySubscriberRequestProvider;
  private b.a.a_2<PagingCitySubscriber> pagingCitySubscriberProvider;
  private b.a.a_2<RequestBase> areaSubscriberRequestProvider;
  private b.a.a_2<AreaSubscriber> areaSubscriberProvider;
  private a.a_2<SelfLocalizationActivity> selfLocalizationActivityMembersInjector;
  private b.a.a_2<RequestBase> appVersionSubscriberRequestProvider;
  private b.a.a_2<AppVersionSubscriber> appVersionSubscriberProvider;
  private b.a.a_2<RequestBase> stringResultPresenterRequestProvider;
  private b.a.a_2<StringResultPresenter> stringResultPresenterProvider;
  private a.a_2<SettingActivity> settingActivityMembersInjector;
  private b.a.a_2<RequestBase> haowanSubscriberRequestProvider;
  private b.a.a_2<HaowanSubscriber> haowanSubscriberProvider;
  private b.a.a_2<RequestBase> hwIdSubscriber2RequestProvider;
  private b.a.a_2<HwIdSubscriber2> hwIdSubscriber2Provider;
  private b.a.a_2<RequestBase> hwIdRefreshSubscriberRequestProvider;
  private b.a.a_2<HwIdRefreshSubscriber> hwIdRefreshSubscriberProvider;
  private b.a.a_2<RequestBase> hwIdSubscriberRequestProvider;
  private b.a.a_2<HwIdSubscriber> hwIdSubscriberProvider;
  private b.a.a_2<RequestBase> hwIdSubscriber3RequestProvider;
  private b.a.a_2<HwIdSubscriber3> hwIdSubscriber3Provider;
  private b.a.a_2<RequestBase> haowanCommentListSubscriber2RequestProvider;
  private b.a.a_2<HaowanCommentListSubscriber2> haowanCommentListSubscriber2Provider;
  private b.a.a_2<RequestBase> commentPostPresenterRequestProvider;
  private b.a.a_2<CommentPostPresenter> commentPostPresenterProvider;
  private b.a.a_2<RequestBase> simpleResponsePresenterRequestProvider;
  private b.a.a_2<SimpleResponsePresenter> simpleResponsePresenterProvider;
  private b.a.a_2<RequestBase> deleteFailurePresenterRequestProvider;
  private b.a.a_2<DeleteFailurePresenter> deleteFailurePresenterProvider;
  private b.a.a_2<RequestBase> voteTagPresenter2RequestProvider;
  private b.a.a_2<VoteTagPresenter2> voteTagPresenter2Provider;
  private b.a.a_2<RequestBase> voteResultPresenterRequestProvider;
  private b.a.a_2<VoteResultPresenter> voteResultPresenterProvider;
  private b.a.a_2<RequestBase> voteTagSubscriberRequestProvider;
  private b.a.a_2<VoteTagSubscriber> voteTagSubscriberProvider;
  private b.a.a_2<RequestBase> voteTagPresenterRequestProvider;
  private b.a.a_2<VoteTagPresenter> voteTagPresenterProvider;
  private a.a_2<HaowanDetailActivity> haowanDetailActivityMembersInjector;
  private b.a.a_2<RequestBase> stickerSubscriberRequestProvider;
  private b.a.a_2<StickerSubscriber> stickerSubscriberProvider;
  private a.a_2<StickerLibActivity> stickerLibActivityMembersInjector;
  private b.a.a_2<RequestBase> userRecommendPresenterRequestProvider;
  private b.a.a_2<UserRecommendPresenter> userRecommendPresenterProvider;
  private b.a.a_2<RequestBase> followSubscriberRequestProvider;
  private b.a.a_2<FollowSubscriber> followSubscriberProvider;
  private b.a.a_2<RequestBase> userFollowPresenterRequestProvider;
  private b.a.a_2<UserFollowPresenter> userFollowPresenterProvider;
  private a.a_2<UserRecommendForFollowActivity> userRecommendForFollowActivityMembersInjector;
  private b.a.a_2<RequestBase> poseListPresenterRequestProvider;
  private b.a.a_2<PoseListPresenter> poseListPresenterProvider;
  private a.a_2<PoseAllActivity> poseAllActivityMembersInjector;
  private b.a.a_2<RequestBase> locationTalkListSubscriberRequestProvider;
  private b.a.a_2<LocationTalkListSubscriber> locationTalkListSubscriberProvider;
  private b.a.a_2<RequestBase> locationTalkPostSubscriberRequestProvider;
  private b.a.a_2<LocationTalkPostSubscriber> locationTalkPostSubscriberProvider;
  private b.a.a_2<RequestBase> locationDetailSubscriberRequestProvider;
  private b.a.a_2<LocationDetailSubscriber> locationDetailSubscriberProvider;
  private a.a_2<LocationTalkActivity> locationTalkActivityMembersInjector;
  private b.a.a_2<RequestBase> recommendAppPresenterRequestProvider;
  private b.a.a_2<RecommendAppPresenter> recommendAppPresenterProvider;
  private a.a_2<AppRecommendActivity> appRecommendActivityMembersInjector;
  private b.a.a_2<RequestBase> loginSubscriberRequestProvider;
  private b.a.a_2<LoginSubscriber> loginSubscriberProvider;
  private a.a_2<LoginActivity> loginActivityMembersInjector;
  private b.a.a_2<RequestBase> responseResultPresenterRequestProvider;
  private b.a.a_2<ResponseResultPresenter> responseResultPresenterProvider;
  private b.a.a_2<RequestBase> stringResultSubscriberRequestProvider;
  private b.a.a_2<StringResultSubscriber> stringResultSubscriberProvider;
  private b.a.a_2<RequestBase> stringSubscriberRequestProvider;
  private b.a.a_2<StringSubscriber> stringSubscriberProvider;
  private b.a.a_2<RequestBase> textSubscriberRequestProvider;
  private b.a.a_2<TextSubscriber> textSubscriberProvider;
  private b.a.a_2<RequestBase> otherStringResultSubscriberRequestProvider;
  private b.a.a_2<OtherStringResultSubscriber> otherStringResultSubscriberProvider;
  private a.a_2<EntryDetailActivity> entryDetailActivityMembersInjector;
  private b.a.a_2<RequestBase> locationSubscriberRequestProvider;
  private b.a.a_2<LocationSubscriber> locationSubscriberProvider;
  private a.a_2<MainActivity> mainActivityMembersInjector;
  private b.a.a_2<RequestBase> recommendPresenterRequestProvider;
  private b.a.a_2<RecommendPresenter> recommendPresenterProvider;
  private b.a.a_2<RequestBase> idSubscriberAltRequestProvider;
  private b.a.a_2<IdSubscriberAlt> idSubscriberAltProvider;
  private a.a_2<AddRecommendActivity> addRecommendActivityMembersInjector;
  private b.a.a_2<RequestBase> userProfilePresenterRequestProvider;
  private b.a.a_2<UserProfilePresenter> userProfilePresenterProvider;
  private a.a_2<PersonalHomePageActivity> personalHomePageActivityMembersInjector;
  private b.a.a_2<RequestBase> cityNameSubscriberRequestProvider;
  private b.a.a_2<CityNameSubscriber> cityNameSubscriberProvider;
  private b.a.a_2<RequestBase> citySubscriberRequestProvider;
  private b.a.a_2<CitySubscriber> citySubscriberProvider;
  private b.a.a_2<RequestBase> haowanListPresenterRequestProvider;
  private b.a.a_2<HaowanListPresenter> haowanListPresenterProvider;
  private b.a.a_2<RequestBase> haowanFeedPresenterRequestProvider;
  private b.a.a_2<HaowanFeedPresenter> haowanFeedPresenterProvider;
  private a.a_2<BeenAndGoActivity> beenAndGoActivityMembersInjector;
  private b.a.a_2<RequestBase> questionAndAnswerOperSubscriberRequestProvider;
  private b.a.a_2<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider;
  private b.a.a_2<RequestBase> answerListSubscriberRequestProvider;
  private b.a.a_2<AnswerListSubscriber> answerListSubscriberProvider;
  private b.a.a_2<RequestBase> questionWatchSubscriberRequestProvider;
  private b.a.a_2<QuestionWatchSubscriber> questionWatchSubscriberProvider;
  private b.a.a_2<RequestBase> questionCheckedSubscriberRequestProvider;
  private b.a.a_2<QuestionCheckedSubscriber> questionCheckedSubscriberProvider;
  private b.a.a_2<RequestBase> questionAnswerOperSubscriberRequestProvider;
  private b.a.a_2<QuestionAnswerOperSubscriber> questionAnswerOperSubscriberProvider;
  private b.a.a_2<RequestBase> questionAnswerOperNotifySubscriberRequestProvider;
  private b.a.a_2<QuestionAnswerOperNotifySubscriber> questionAnswerOperNotifySubscriberProvider;
  private b.a.a_2<RequestBase> questionAnswerOperReplySubscriberRequestProvider;
  private b.a.a_2<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider;
  private b.a.a_2<RequestBase> questionAnswerOperPresenterRequestProvider;
  private b.a.a_2<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider;
  private b.a.a_2<RequestBase> watchSubscriberRequestProvider;
  private b.a.a_2<WatchSubscriber> watchSubscriberProvider;
  private a.a_2<QuestionDetailActivity> questionDetailActivityMembersInjector;
  private b.a.a_2<RequestBase> answerCommentListSubscriberRequestProvider;
  private b.a.a_2<AnswerCommentListSubscriber> answerCommentListSubscriberProvider;
  private b.a.a_2<RequestBase> commentAnswerSubscriberRequestProvider;
  private b.a.a_2<CommentAnswerSubscriber> commentAnswerSubscriberProvider;
  private b.a.a_2<RequestBase> deleteAnswerPresenterRequestProvider;
  private b.a.a_2<DeleteAnswerPresenter> deleteAnswerPresenterProvider;
  private b.a.a_2<RequestBase> deleteAnswerCommentPresenterRequestProvider;
  private b.a.a_2<DeleteAnswerCommentPresenter> deleteAnswerCommentPresenterProvider;
  private b.a.a_2<RequestBase> watchEntitySubscriberRequestProvider;
  private b.a.a_2<WatchEntitySubscriber> watchEntitySubscriberProvider;
  private b.a.a_2<RequestBase> watchResponseSubscriberRequestProvider;
  private b.a.a_2<WatchResponseSubscriber> watchResponseSubscriberProvider;
  private b.a.a_2<RequestBase> likeSubscriberRequestProvider;
  private b.a.a_2<LikeSubscriber> likeSubscriberProvider;
  private a.a_2<AnswerDetailActivity> answerDetailActivityMembersInjector;
  private b.a.a_2<RequestBase> userEntityListSubscriberRequestProvider;
  private b.a.a_2<UserEntityListSubscriber> userEntityListSubscriberProvider;
  private b.a.a_2<RequestBase> inviteSubscriberRequestProvider;
  private b.a.a_2<InviteSubscriber> inviteSubscriberProvider;
  private b.a.a_2<RequestBase> userListSubscriberRequestProvider;
  private b.a.a_2<UserListSubscriber> userListSubscriberProvider;
  private a.a_2<AskGeekActivity> askGeekActivityMembersInjector;
  private b.a.a_2<RequestBase> poiPresenterRequestProvider;
  private b.a.a_2<PoiPresenter> poiPresenterProvider;
  private b.a.a_2<RequestBase> nearbyHaowanSubscriberRequestProvider;
  private b.a.a_2<NearbyHaowanSubscriber> nearbyHaowanSubscriberProvider;
  private a.a_2<LocationActivity> locationActivityMembersInjector;
  private b.a.a_2<RequestBase> destinationListSubscriberRequestProvider;
  private b.a.a_2<DestinationListSubscriber> destinationListSubscriberProvider;
  private a.a_2<DestinationsActivity> destinationsActivityMembersInjector;
  private b.a.a_2<RequestBase> globalSearchPresenterRequestProvider;
  private b.a.a_2<GlobalSearchPresenter> globalSearchPresenterProvider;
  private a.a_2<GlobalSearchActivity> globalSearchActivityMembersInjector;
  private b.a.a_2<RequestBase> topicListSubscriberRequestProvider;
  private b.a.a_2<TopicListSubscriber> topicListSubscriberProvider;
  private a.a_2<MyTopicActivity> myTopicActivityMembersInjector;
  private b.a.a_2<RequestBase> piazzaPresenterRequestProvider;
  private b.a.a_2<PiazzaPresenter> piazzaPresenterProvider;
  private a.a_2<PiazzaFragment> piazzaFragmentMembersInjector;
  private b.a.a_2<RequestBase> haowanPageSubscriberRequestProvider;
  private b.a.a_2<HaowanPageSubscriber> haowanPageSubscriberProvider;
  private b.a.a_2<RequestBase> haowanResultSubscriberRequestProvider;
  private b.a.a_2<HaowanResultSubscriber> haowanResultSubscriberProvider;
  private b.a.a_2<RequestBase> adListSubscriberRequestProvider;
  private b.a.a_2<AdListSubscriber> adListSubscriberProvider;
  private a.a_2<HaowanListFragment> haowanListFragmentMembersInjector;
  private b.a.a_2<RequestBase> userRecommendListPresenterRequestProvider;
  private b.a.a_2<UserRecommendListPresenter> userRecommendListPresenterProvider;
  private b.a.a_2<RequestBase> nearAddrListSubscriberRequestProvider;
  private b.a.a_2<NearAddrListSubscriber> nearAddrListSubscriberProvider;
  private b.a.a_2<RequestBase> nearUserListSubscriberRequestProvider;
  private b.a.a_2<NearUserListSubscriber> nearUserListSubscriberProvider;
  private a.a_2<SimilNearAddrFragment> similNearAddrFragmentMembersInjector;
  private b.a.a_2<HaowanPagePresenter> haowanPagePresenterProvider;
  private b.a.a_2<RequestBase> coterieSubscriberRequestProvider;
  private b.a.a_2<CoterieSubscriber> coterieSubscriberProvider;
  private a.a_2<HaowanEntryFragment> haowanEntryFragmentMembersInjector;
  private b.a.a_2<RequestBase> recommendPagingPresenterRequestProvider;
  private b.a.a_2<RecommendPagingPresenter> recommendPagingPresenterProvider;
  private a.a_2<RequireRecommendFragment> requireRecommendFragmentMembersInjector;
  private a.a_2<MyRecommendListFragment> myRecommendListFragmentMembersInjector;
  private b.a.a_2<RequestBase> nearbyListSubscriberRequestProvider;
  private b.a.a_2<NearbyListSubscriber> nearbyListSubscriberProvider;
  private a.a_2<NearByFragment> nearByFragmentMembersInjector;
  private a.a_2<CoterieFragment> coterieFragmentMembersInjector;
  private a.a_2<InterestShareFragment> interestShareFragmentMembersInjector;
  private b.a.a_2<RequestBase> coterieInfoSubscriberRequestProvider;
  private b.a.a_2<CoterieInfoSubscriber> coterieInfoSubscriberProvider;
  private b.a.a_2<RequestBase> coterieWatchPresenterRequestProvider;
  private b.a.a_2<CoterieWatchPresenter> coterieWatchPresenterProvider;
  private b.a.a_2<RequestBase> coterieWatchSubscriberRequestProvider;
  private b.a.a_2<CoterieWatchSubscriber> coterieWatchSubscriberProvider;
  private b.a.a_2<RequestBase> coterieCheckSubscriberRequestProvider;
  private b.a.a_2<CoterieCheckSubscriber> coterieCheckSubscriberProvider;
  private a.a_2<CoterieDetailFragment> coterieDetailFragmentMembersInjector;
  private b.a.a_2<RequestBase> locationSearchSubscriberRequestProvider;
  private b.a.a_2<LocationSearchSubscriber> locationSearchSubscriberProvider;
  private a.a_2<SearchLocationFragment> searchLocationFragmentMembersInjector;
  private b.a.a_2<RequestBase> userListPresenterRequestProvider;
  private b.a.a_2<UserListPresenter> userListPresenterProvider;
  private b.a.a_2<RequestBase> userListReloadSubscriberRequestProvider;
  private b.a.a_2<UserListReloadSubscriber> userListReloadSubscriberProvider;
  private b.a.a_2<RequestBase> pagingUserSubscriberRequestProvider;
  private b.a.a_2<PagingUserSubscriber> pagingUserSubscriberProvider;
  private b.a.a_2<RequestBase> batchFollowSubscriberRequestProvider;
  private b.a.a_2<BatchFollowSubscriber> batchFollowSubscriberProvider;
  private b.a.a_2<RequestBase> userPageSubscriberRequestProvider;
  private b.a.a_2<UserPageSubscriber> userPageSubscriberProvider;
  private a.a_2<UserListFragment> userListFragmentMembersInjector;

  /**
   * The six initialize steps must run in this order. Each step reads provider fields that earlier
   * steps assigned, and an unassigned field in Java holds null, so moving a step earlier would
   * pass null into the create calls. For example, initialize1 starts by passing
   * idPresenterProvider and idSubscriberProvider, which only initialize sets, into the
   * EditCoterieActivity injector. initialize5 reads providers from four earlier steps.
   */
  private ActivityComponent(Builder builder) {  
    assert builder != null;
    // This step must come first. It assigns remoteApiProvider, threadExecutorProvider and
    // schedulerProvider, and every request factory in all six steps takes those three as
    // arguments.
    initialize(builder);
    // This step begins with the EditCoterieActivity injector, which needs idPresenterProvider and
    // idSubscriberProvider from the previous step.
    initialize1(builder);
    // This step needs haowanSubscriberProvider, the four HwId providers,
    // haowanCommentListSubscriber2Provider, commentPostPresenterProvider,
    // simpleResponsePresenterProvider, deleteFailurePresenterProvider, voteTagPresenter2Provider
    // and voteResultPresenterProvider from initialize1 to build the HaowanDetailActivity injector.
    initialize2(builder);
    // The BeenAndGoActivity injector here takes cityNameSubscriberProvider from initialize2, and
    // hwIdRefreshSubscriberProvider and hwIdSubscriber3Provider from initialize1.
    initialize3(builder);
    // This step reads the widest spread of earlier fields. Among them are poiPresenterProvider
    // from initialize3, followSubscriberProvider and userFollowPresenterProvider from initialize2,
    // the HwId and vote providers from initialize1 and initialize2, and
    // pagingCoterieSubscriberProvider, interestGroupListSubscriberProvider and the tip bookmark
    // providers from initialize.
    initialize4(builder);
    // This step must stay last. It reads topicListSubscriberProvider from initialize4,
    // searchDestinationPresenterProvider from initialize, userListSubscriberProvider from
    // initialize3 and the follow pair from initialize2. No other step reads any field it assigns.
    initialize5(builder);
  }
  
  /**
   * Each call returns a new, empty Builder, so separate components never share builder state
   * unless one Builder is reused.
   */
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * This first step builds the three shared transport providers. It then builds every group whose
   * injector needs only providers created within this step.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // This reads builder.activityModule, which build() has already checked is non-null.
    this.activityProvider = a.a.c_2.a(ActivityFactory.create(builder.activityModule));
    // These three are created before any request factory, because every request factory takes
    // them. They receive the component and the builder, not a module.
    this.remoteApiProvider = new AppRemoteApiProvider(this, builder);
    this.threadExecutorProvider = new AppThreadExecutorProvider(this, builder);
    this.schedulerProvider = new AppSchedulerProvider(this, builder);
    // Every request provider follows this shape. A RequestFactory receives a module, then the
    // remote API, executor and scheduler providers, in that order. The module is
    // builder.activityModule except for the userModule factories in initialize4 and initialize5.
    this.interestGroupListSubscriberRequestProvider = InterestGroupListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    // This one provider object is passed to three injectors: PublishActivity here,
    // FindInterestGroupActivity below and CoterieFragment in initialize4. Any change to how it is
    // built reaches all three screens.
    this.interestGroupListSubscriberProvider = InterestGroupListSubscriberFactory.create(a.a.b_2.a(), interestGroupListSubscriberRequestProvider);
    // An injector takes one provider for each member it fills, in the order of its own create
    // parameters. The inject methods below only forward to it.
    this.publishActivityMembersInjector = PublishActivityMembersInjector.create(a.a.b_2.a(), interestGroupListSubscriberProvider);
    this.notificationSetPresenterRequestProvider = NotificationSetPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.notificationSetPresenterProvider = NotificationSetPresenterFactory.create(a.a.b_2.a(), notificationSetPresenterRequestProvider);
    this.messageActivityMembersInjector = MessageActivity_MembersInjector.create(a.a.b_2.a(), notificationSetPresenterProvider);
    this.searchDestinationPresenterRequestProvider = SearchDestinationPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.searchDestinationPresenterProvider = SearchDestinationPresenterFactory.create(a.a.b_2.a(), searchDestinationPresenterRequestProvider);
    // searchDestinationPresenterProvider is also handed to the SearchLocationFragment injector in
    // initialize5, so that field must already be set when initialize5 runs.
    this.searchDestinationActivityMembersInjector = SearchDestinationActivityInjector.create(a.a.b_2.a(), searchDestinationPresenterProvider);
    // This reuses the provider built for PublishActivity above instead of creating a second one.
    this.findInterestGroupActivityMembersInjector = FindInterestGroupActivityMembersInjector.create(a.a.b_2.a(), interestGroupListSubscriberProvider);
    this.interestGroupSubscriberRequestProvider = InterestGroupSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.interestGroupSubscriberProvider = InterestGroupSubscriberFactory.create(a.a.b_2.a(), interestGroupSubscriberRequestProvider);
    this.interestGroupWatchSubscriberRequestProvider = InterestGroupWatchSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.interestGroupWatchSubscriberProvider = InterestGroupWatchSubscriberFactory.create(a.a.b_2.a(), interestGroupWatchSubscriberRequestProvider);
    this.interestGroupShareSubscriberRequestProvider = InterestGroupShareSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.interestGroupShareSubscriberProvider = InterestGroupShareSubscriberFactory.create(a.a.b_2.a(), interestGroupShareSubscriberRequestProvider);
    // The subscriber, watch and share providers go in this order. Each has its own request
    // provider built just above.
    this.interestGroupDetailActivityMembersInjector = InterestGroupDetailActivityMembersInjector.create(a.a.b_2.a(), interestGroupSubscriberProvider, interestGroupWatchSubscriberProvider, interestGroupShareSubscriberProvider);
    // From here on, request providers are passed through a.a.c_2.a before use. The request
    // providers above are used exactly as their factories return them. Wrapping the subscriber
    // provider built on top is a separate choice, and here it is left unwrapped.
    this.tipSubscriberRequestProvider = a.a.c_2.a(TipSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.tipSubscriberProvider = TipSubscriberFactory.create(a.a.b_2.a(), tipSubscriberRequestProvider);
    this.haowanCommentListSubscriberRequestProvider = a.a.c_2.a(HaowanCommentListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanCommentListSubscriberProvider = HaowanCommentListSubscriberFactory.create(a.a.b_2.a(), haowanCommentListSubscriberRequestProvider);
    this.commentPostSubscriberRequestProvider = a.a.c_2.a(CommentPostSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.commentPostSubscriberProvider = CommentPostSubscriberFactory.create(a.a.b_2.a(), commentPostSubscriberRequestProvider);
    this.deleteCommentSubscriberRequestProvider = a.a.c_2.a(DeleteCommentSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.deleteCommentSubscriberProvider = DeleteCommentSubscriberFactory.create(a.a.b_2.a(), deleteCommentSubscriberRequestProvider);
    // This pair and the two tip bookmark request providers that follow go back to being used
    // unwrapped.
    this.editTopicPresenterRequestProvider = EditTopicPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    this.editTopicPresenterProvider = EditTopicPresenterFactory.create(a.a.b_2.a(), editTopicPresenterRequestProvider);
    this.tipBookmarkSubscriberRequestProvider = TipBookmarkSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    // Here the wrap is on the subscriber provider, not the request provider, which is the reverse
    // of the tip and comment pairs above. This provider object also goes to the MyTopicActivity
    // and CoterieDetailFragment injectors, so a change to how it is built reaches all three
    // screens.
    this.tipBookmarkSubscriberProvider = a.a.c_2.a(TipBookmarkSubscriberFactory.create(a.a.b_2.a(), tipBookmarkSubscriberRequestProvider));
    this.tipBookmarkSubscriber2RequestProvider = TipBookmarkSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider);
    // This provider follows the same pattern as the one above: unwrapped request provider, wrapped
    // subscriber provider. It is shared with the same two other injectors.
    this.tipBookmarkSubscriber2Provider = a.a.c_2.a(TipBookmarkSubscriber2Factory.create(a.a.b_2.a(), tipBookmarkSubscriber2RequestProvider));
    // The seven providers go in the order TopicDetailActivityInjector.create declares.
    // tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider and
    // haowanCommentListSubscriberProvider are the same objects later given to MyTopicActivity and
    // CoterieDetailFragment.
    this.topicDetailActivityMembersInjector = TopicDetailActivityInjector.create(a.a.b_2.a(), tipSubscriberProvider, haowanCommentListSubscriberProvider, commentPostSubscriberProvider, deleteCommentSubscriberProvider, editTopicPresenterProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider);
    this.pagingCoterieSubscriberRequestProvider = a.a.c_2.a(PagingCoterieSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // pagingCoterieSubscriberProvider is shared with the CoterieFragment injector in initialize4.
    this.pagingCoterieSubscriberProvider = PagingCoterieSubscriberFactory.create(a.a.b_2.a(), pagingCoterieSubscriberRequestProvider);
    this.findCoterieActivityMembersInjector = FindCoterieActivityMembersInjector.create(a.a.b_2.a(), pagingCoterieSubscriberProvider);
    this.groupIconSubscriberRequestProvider = a.a.c_2.a(GroupIconSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.groupIconSubscriberProvider = GroupIconSubscriberFactory.create(a.a.b_2.a(), groupIconSubscriberRequestProvider);
    this.coterieIconActivityMembersInjector = CoterieIconActivityInjector.create(a.a.b_2.a(), groupIconSubscriberProvider);
    this.idPresenterRequestProvider = a.a.c_2.a(IdPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.idPresenterProvider = IdPresenterFactory.create(a.a.b_2.a(), idPresenterRequestProvider);
    this.idSubscriberRequestProvider = a.a.c_2.a(IdSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // idPresenterProvider and idSubscriberProvider are not consumed in this step. Their only
    // reader is the first line of initialize1.
    this.idSubscriberProvider = IdSubscriberFactory.create(a.a.b_2.a(), idSubscriberRequestProvider);
  }

  /**
   * This is the second step. Apart from the three shared transport providers, the only earlier
   * fields it reads are the two Id providers, in its first line.
   */
  private void initialize1(final Builder builder) {  
    this.editCoterieActivityMembersInjector = EditCoterieActivityMembersInjector.create(a.a.b_2.a(), idPresenterProvider, idSubscriberProvider);
    this.recommendStatisticsPresenterRequestProvider = a.a.c_2.a(RecommendStatisticsPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.recommendStatisticsPresenterProvider = RecommendStatisticsPresenterFactory.create(a.a.b_2.a(), recommendStatisticsPresenterRequestProvider);
    this.myRecommendActivityMembersInjector = MyRecommendActivityInjector.create(a.a.b_2.a(), recommendStatisticsPresenterProvider);
    this.dailyListPresenterRequestProvider = a.a.c_2.a(DailyListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // From DailyList on, most pairs wrap both the request provider and the presenter or subscriber
    // provider. The exceptions that leave the outer provider unwrapped are noted where they occur.
    this.dailyListPresenterProvider = a.a.c_2.a(DailyListPresenterFactory.create(a.a.b_2.a(), dailyListPresenterRequestProvider));
    this.dailyListActivityMembersInjector = DailyListActivityMembersInjector.create(a.a.b_2.a(), dailyListPresenterProvider);
    this.haowanListSubscriberRequestProvider = a.a.c_2.a(HaowanListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // This provider object is given to HaowanTagActivity here, to PersonalHomePageActivity in
    // initialize2 and to InterestShareFragment in initialize4.
    this.haowanListSubscriberProvider = a.a.c_2.a(HaowanListSubscriberFactory.create(a.a.b_2.a(), haowanListSubscriberRequestProvider));
    this.talkListSubscriberRequestProvider = a.a.c_2.a(TalkListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.talkListSubscriberProvider = a.a.c_2.a(TalkListSubscriberFactory.create(a.a.b_2.a(), talkListSubscriberRequestProvider));
    this.talkPostSubscriberRequestProvider = a.a.c_2.a(TalkPostSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.talkPostSubscriberProvider = a.a.c_2.a(TalkPostSubscriberFactory.create(a.a.b_2.a(), talkPostSubscriberRequestProvider));
    this.tagListSubscriberRequestProvider = a.a.c_2.a(TagListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.tagListSubscriberProvider = a.a.c_2.a(TagListSubscriberFactory.create(a.a.b_2.a(), tagListSubscriberRequestProvider));
    // The four providers go in the order HaowanTagActivityMembersInjector.create declares.
    this.haowanTagActivityMembersInjector = HaowanTagActivityMembersInjector.create(a.a.b_2.a(), haowanListSubscriberProvider, talkListSubscriberProvider, talkPostSubscriberProvider, tagListSubscriberProvider);
    this.pagingCitySubscriberRequestProvider = a.a.c_2.a(PagingCitySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.pagingCitySubscriberProvider = a.a.c_2.a(PagingCitySubscriberFactory.create(a.a.b_2.a(), pagingCitySubscriberRequestProvider));
    this.areaSubscriberRequestProvider = a.a.c_2.a(AreaSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.areaSubscriberProvider = a.a.c_2.a(AreaSubscriberFactory.create(a.a.b_2.a(), areaSubscriberRequestProvider));
    this.selfLocalizationActivityMembersInjector = SelfLocalizationActivityInjector.create(a.a.b_2.a(), pagingCitySubscriberProvider, areaSubscriberProvider);
    this.appVersionSubscriberRequestProvider = a.a.c_2.a(AppVersionSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // appVersionSubscriberProvider is read again by the MainActivity injector in initialize2.
    this.appVersionSubscriberProvider = a.a.c_2.a(AppVersionSubscriberFactory.create(a.a.b_2.a(), appVersionSubscriberRequestProvider));
    this.stringResultPresenterRequestProvider = a.a.c_2.a(StringResultPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // stringResultPresenterProvider is likewise shared with the MainActivity injector, so
    // SettingActivity and MainActivity get the same provider object.
    this.stringResultPresenterProvider = a.a.c_2.a(StringResultPresenterFactory.create(a.a.b_2.a(), stringResultPresenterRequestProvider));
    this.settingActivityMembersInjector = SettingActivityInjector.create(a.a.b_2.a(), appVersionSubscriberProvider, stringResultPresenterProvider);
    this.haowanSubscriberRequestProvider = a.a.c_2.a(HaowanSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Here the request provider is wrapped but the subscriber provider is not. Its only consumer
    // is the HaowanDetailActivity injector.
    this.haowanSubscriberProvider = HaowanSubscriberFactory.create(a.a.b_2.a(), haowanSubscriberRequestProvider);
    // The four HwId subscriber providers built from here on are used by HaowanDetailActivity,
    // HaowanListFragment and HaowanEntryFragment. hwIdRefreshSubscriberProvider and
    // hwIdSubscriber3Provider also go to BeenAndGoActivity. Each subscriber provider is left
    // unwrapped.
    this.hwIdSubscriber2RequestProvider = a.a.c_2.a(HwIdSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.hwIdSubscriber2Provider = HwIdSubscriber2Factory.create(a.a.b_2.a(), hwIdSubscriber2RequestProvider);
    this.hwIdRefreshSubscriberRequestProvider = a.a.c_2.a(HwIdRefreshSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.hwIdRefreshSubscriberProvider = HwIdRefreshSubscriberFactory.create(a.a.b_2.a(), hwIdRefreshSubscriberRequestProvider);
    this.hwIdSubscriberRequestProvider = a.a.c_2.a(HwIdSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.hwIdSubscriberProvider = HwIdSubscriberFactory.create(a.a.b_2.a(), hwIdSubscriberRequestProvider);
    this.hwIdSubscriber3RequestProvider = a.a.c_2.a(HwIdSubscriber3RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.hwIdSubscriber3Provider = HwIdSubscriber3Factory.create(a.a.b_2.a(), hwIdSubscriber3RequestProvider);
    this.haowanCommentListSubscriber2RequestProvider = a.a.c_2.a(HaowanCommentListSubscriber2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanCommentListSubscriber2Provider = HaowanCommentListSubscriber2Factory.create(a.a.b_2.a(), haowanCommentListSubscriber2RequestProvider);
    this.commentPostPresenterRequestProvider = a.a.c_2.a(CommentPostPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // Unlike the HwId pairs above, both providers here are wrapped. The same holds for the simple
    // response and delete failure pairs that follow.
    this.commentPostPresenterProvider = a.a.c_2.a(CommentPostPresenterFactory.create(a.a.b_2.a(), commentPostPresenterRequestProvider));
    this.simpleResponsePresenterRequestProvider = a.a.c_2.a(SimpleResponsePresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.simpleResponsePresenterProvider = a.a.c_2.a(SimpleResponsePresenterFactory.create(a.a.b_2.a(), simpleResponsePresenterRequestProvider));
    this.deleteFailurePresenterRequestProvider = a.a.c_2.a(DeleteFailurePresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.deleteFailurePresenterProvider = a.a.c_2.a(DeleteFailurePresenterFactory.create(a.a.b_2.a(), deleteFailurePresenterRequestProvider));
    this.voteTagPresenter2RequestProvider = a.a.c_2.a(VoteTagPresenter2RequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The outer provider is unwrapped. voteTagPresenter2Provider is read only by the
    // HaowanDetailActivity injector.
    this.voteTagPresenter2Provider = VoteTagPresenter2Factory.create(a.a.b_2.a(), voteTagPresenter2RequestProvider);
    this.voteResultPresenterRequestProvider = a.a.c_2.a(VoteResultPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // voteResultPresenterProvider is unwrapped and shared with the HaowanListFragment injector in
    // initialize4.
    this.voteResultPresenterProvider = VoteResultPresenterFactory.create(a.a.b_2.a(), voteResultPresenterRequestProvider);
  }

  /**
   * This step starts by finishing the vote providers that HaowanDetailActivity still needs, then
   * builds its injector.
   */
  private void initialize2(final Builder builder) {  
    this.voteTagSubscriberRequestProvider = a.a.c_2.a(VoteTagSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // voteTagSubscriberProvider and voteTagPresenterProvider below are both unwrapped. Both are
    // also given to HaowanListFragment.
    this.voteTagSubscriberProvider = VoteTagSubscriberFactory.create(a.a.b_2.a(), voteTagSubscriberRequestProvider);
    this.voteTagPresenterRequestProvider = a.a.c_2.a(VoteTagPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.voteTagPresenterProvider = VoteTagPresenterFactory.create(a.a.b_2.a(), voteTagPresenterRequestProvider);
    // The thirteen providers go in the order HaowanDetailActivityInjector.create declares. Most
    // are shared objects: the HwId set is shared with the two list and entry fragments, and the
    // vote set with HaowanListFragment.
    this.haowanDetailActivityMembersInjector = HaowanDetailActivityInjector.create(a.a.b_2.a(), haowanSubscriberProvider, hwIdSubscriber2Provider, hwIdRefreshSubscriberProvider, hwIdSubscriberProvider, hwIdSubscriber3Provider, haowanCommentListSubscriber2Provider, commentPostPresenterProvider, simpleResponsePresenterProvider, deleteFailurePresenterProvider, voteTagPresenter2Provider, voteResultPresenterProvider, voteTagSubscriberProvider, voteTagPresenterProvider);
    this.stickerSubscriberRequestProvider = a.a.c_2.a(StickerSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.stickerSubscriberProvider = a.a.c_2.a(StickerSubscriberFactory.create(a.a.b_2.a(), stickerSubscriberRequestProvider));
    this.stickerLibActivityMembersInjector = StickerLibMembersInjector.create(a.a.b_2.a(), stickerSubscriberProvider);
    this.userRecommendPresenterRequestProvider = a.a.c_2.a(UserRecommendPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // userRecommendPresenterProvider is shared with HaowanListFragment and HaowanEntryFragment in
    // initialize4.
    this.userRecommendPresenterProvider = a.a.c_2.a(UserRecommendPresenterFactory.create(a.a.b_2.a(), userRecommendPresenterRequestProvider));
    this.followSubscriberRequestProvider = a.a.c_2.a(FollowSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // followSubscriberProvider is the most widely shared provider. It goes to
    // UserRecommendForFollowActivity, PersonalHomePageActivity, PiazzaFragment,
    // HaowanListFragment, SimilNearAddrFragment, HaowanEntryFragment and UserListFragment.
    this.followSubscriberProvider = a.a.c_2.a(FollowSubscriberFactory.create(a.a.b_2.a(), followSubscriberRequestProvider));
    this.userFollowPresenterRequestProvider = a.a.c_2.a(UserFollowPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // userFollowPresenterProvider goes to the same injectors as followSubscriberProvider except
    // HaowanEntryFragment, which takes only the subscriber.
    this.userFollowPresenterProvider = a.a.c_2.a(UserFollowPresenterFactory.create(a.a.b_2.a(), userFollowPresenterRequestProvider));
    this.userRecommendForFollowActivityMembersInjector = UserRecommendForFollowActivityInjector.create(a.a.b_2.a(), userRecommendPresenterProvider, followSubscriberProvider, userFollowPresenterProvider);
    this.poseListPresenterRequestProvider = a.a.c_2.a(PoseListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.poseListPresenterProvider = a.a.c_2.a(PoseListPresenterFactory.create(a.a.b_2.a(), poseListPresenterRequestProvider));
    this.poseAllActivityMembersInjector = PoseAllActivityInjector.create(a.a.b_2.a(), poseListPresenterProvider);
    this.locationTalkListSubscriberRequestProvider = a.a.c_2.a(LocationTalkListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationTalkListSubscriberProvider = a.a.c_2.a(LocationTalkListSubscriberFactory.create(a.a.b_2.a(), locationTalkListSubscriberRequestProvider));
    this.locationTalkPostSubscriberRequestProvider = a.a.c_2.a(LocationTalkPostSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationTalkPostSubscriberProvider = a.a.c_2.a(LocationTalkPostSubscriberFactory.create(a.a.b_2.a(), locationTalkPostSubscriberRequestProvider));
    this.locationDetailSubscriberRequestProvider = a.a.c_2.a(LocationDetailSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationDetailSubscriberProvider = a.a.c_2.a(LocationDetailSubscriberFactory.create(a.a.b_2.a(), locationDetailSubscriberRequestProvider));
    this.locationTalkActivityMembersInjector = LocationTalkInjector.create(a.a.b_2.a(), locationTalkListSubscriberProvider, locationTalkPostSubscriberProvider, locationDetailSubscriberProvider);
    this.recommendAppPresenterRequestProvider = a.a.c_2.a(RecommendAppPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The request provider is wrapped and the presenter provider is not. The same holds for the
    // login pair and the four EntryDetail string and text pairs below.
    this.recommendAppPresenterProvider = RecommendAppPresenterFactory.create(a.a.b_2.a(), recommendAppPresenterRequestProvider);
    this.appRecommendActivityMembersInjector = AppRecommendActivityMembersInjector.create(a.a.b_2.a(), recommendAppPresenterProvider);
    this.loginSubscriberRequestProvider = a.a.c_2.a(LoginSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.loginSubscriberProvider = LoginSubscriberFactory.create(a.a.b_2.a(), loginSubscriberRequestProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(a.a.b_2.a(), loginSubscriberProvider);
    this.responseResultPresenterRequestProvider = a.a.c_2.a(ResponseResultPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.responseResultPresenterProvider = ResponseResultPresenterFactory.create(a.a.b_2.a(), responseResultPresenterRequestProvider);
    this.stringResultSubscriberRequestProvider = a.a.c_2.a(StringResultSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.stringResultSubscriberProvider = StringResultSubscriberFactory.create(a.a.b_2.a(), stringResultSubscriberRequestProvider);
    this.stringSubscriberRequestProvider = a.a.c_2.a(StringSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.stringSubscriberProvider = StringSubscriberFactory.create(a.a.b_2.a(), stringSubscriberRequestProvider);
    this.textSubscriberRequestProvider = a.a.c_2.a(TextSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.textSubscriberProvider = TextSubscriberFactory.create(a.a.b_2.a(), textSubscriberRequestProvider);
    this.otherStringResultSubscriberRequestProvider = a.a.c_2.a(OtherStringResultSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.otherStringResultSubscriberProvider = OtherStringResultSubscriberFactory.create(a.a.b_2.a(), otherStringResultSubscriberRequestProvider);
    // The five providers go in the order EntryDetailMembersInjector.create declares. The three
    // string subscribers have similar names, but each has its own request provider, so they are
    // not interchangeable objects.
    this.entryDetailActivityMembersInjector = EntryDetailMembersInjector.create(a.a.b_2.a(), responseResultPresenterProvider, stringResultSubscriberProvider, stringSubscriberProvider, textSubscriberProvider, otherStringResultSubscriberProvider);
    this.locationSubscriberRequestProvider = a.a.c_2.a(LocationSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationSubscriberProvider = a.a.c_2.a(LocationSubscriberFactory.create(a.a.b_2.a(), locationSubscriberRequestProvider));
    // MainActivity takes locationSubscriberProvider first. It then reuses
    // appVersionSubscriberProvider and stringResultPresenterProvider, which were built for
    // SettingActivity in initialize1.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(a.a.b_2.a(), locationSubscriberProvider, appVersionSubscriberProvider, stringResultPresenterProvider);
    this.recommendPresenterRequestProvider = a.a.c_2.a(RecommendPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.recommendPresenterProvider = RecommendPresenterFactory.create(a.a.b_2.a(), recommendPresenterRequestProvider);
    this.idSubscriberAltRequestProvider = a.a.c_2.a(IdSubscriberAltRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // IdSubscriberAlt has its own request provider and is a separate object from
    // idSubscriberProvider in initialize. It is read only by the AddRecommendActivity injector.
    this.idSubscriberAltProvider = IdSubscriberAltFactory.create(a.a.b_2.a(), idSubscriberAltRequestProvider);
    this.addRecommendActivityMembersInjector = AddRecommendMembersInjector.create(a.a.b_2.a(), recommendPresenterProvider, idSubscriberAltProvider);
    this.userProfilePresenterRequestProvider = a.a.c_2.a(UserProfilePresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userProfilePresenterProvider = a.a.c_2.a(UserProfilePresenterFactory.create(a.a.b_2.a(), userProfilePresenterRequestProvider));
    // This reuses haowanListSubscriberProvider from initialize1 and the follow pair from earlier
    // in this step. Only userProfilePresenterProvider is built for this screen alone.
    this.personalHomePageActivityMembersInjector = PersonalHomeActivityInjector.create(a.a.b_2.a(), haowanListSubscriberProvider, userProfilePresenterProvider, followSubscriberProvider, userFollowPresenterProvider);
    this.cityNameSubscriberRequestProvider = a.a.c_2.a(CityNameSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // cityNameSubscriberProvider is assigned here, but its only reader is the BeenAndGoActivity
    // injector in initialize3.
    this.cityNameSubscriberProvider = a.a.c_2.a(CityNameSubscriberFactory.create(a.a.b_2.a(), cityNameSubscriberRequestProvider));
  }

  /**
   * This is the third step. Its first injector reaches back two steps for the HwId providers.
   */
  private void initialize3(final Builder builder) {  
    this.citySubscriberRequestProvider = a.a.c_2.a(CitySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.citySubscriberProvider = a.a.c_2.a(CitySubscriberFactory.create(a.a.b_2.a(), citySubscriberRequestProvider));
    this.haowanListPresenterRequestProvider = a.a.c_2.a(HaowanListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanListPresenterProvider = a.a.c_2.a(HaowanListPresenterFactory.create(a.a.b_2.a(), haowanListPresenterRequestProvider));
    this.haowanFeedPresenterRequestProvider = a.a.c_2.a(HaowanFeedPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanFeedPresenterProvider = a.a.c_2.a(HaowanFeedPresenterFactory.create(a.a.b_2.a(), haowanFeedPresenterRequestProvider));
    // The six providers go in the order BeenAndGoActivityInjector.create declares.
    // cityNameSubscriberProvider and citySubscriberProvider are distinct providers, each with its
    // own request provider.
    this.beenAndGoActivityMembersInjector = BeenAndGoActivityInjector.create(a.a.b_2.a(), cityNameSubscriberProvider, citySubscriberProvider, haowanListPresenterProvider, haowanFeedPresenterProvider, hwIdRefreshSubscriberProvider, hwIdSubscriber3Provider);
    this.questionAndAnswerOperSubscriberRequestProvider = a.a.c_2.a(QuestionAndAnswerOperSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAndAnswerOperSubscriberProvider = a.a.c_2.a(QuestionAndAnswerOperSubscriberFactory.create(a.a.b_2.a(), questionAndAnswerOperSubscriberRequestProvider));
    this.answerListSubscriberRequestProvider = a.a.c_2.a(AnswerListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.answerListSubscriberProvider = a.a.c_2.a(AnswerListSubscriberFactory.create(a.a.b_2.a(), answerListSubscriberRequestProvider));
    this.questionWatchSubscriberRequestProvider = a.a.c_2.a(QuestionWatchSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionWatchSubscriberProvider = a.a.c_2.a(QuestionWatchSubscriberFactory.create(a.a.b_2.a(), questionWatchSubscriberRequestProvider));
    this.questionCheckedSubscriberRequestProvider = a.a.c_2.a(QuestionCheckedSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // This subscriber provider is left unwrapped, unlike its neighbours in this step.
    this.questionCheckedSubscriberProvider = QuestionCheckedSubscriberFactory.create(a.a.b_2.a(), questionCheckedSubscriberRequestProvider);
    this.questionAnswerOperSubscriberRequestProvider = a.a.c_2.a(QuestionAnswerOperSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAnswerOperSubscriberProvider = a.a.c_2.a(QuestionAnswerOperSubscriberFactory.create(a.a.b_2.a(), questionAnswerOperSubscriberRequestProvider));
    this.questionAnswerOperNotifySubscriberRequestProvider = a.a.c_2.a(QuestionAnswerOperNotifySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAnswerOperNotifySubscriberProvider = a.a.c_2.a(QuestionAnswerOperNotifySubscriberFactory.create(a.a.b_2.a(), questionAnswerOperNotifySubscriberRequestProvider));
    this.questionAnswerOperReplySubscriberRequestProvider = a.a.c_2.a(QuestionAnswerOperReplySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAnswerOperReplySubscriberProvider = a.a.c_2.a(QuestionAnswerOperReplySubscriberFactory.create(a.a.b_2.a(), questionAnswerOperReplySubscriberRequestProvider));
    this.questionAnswerOperPresenterRequestProvider = a.a.c_2.a(QuestionAnswerOperPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.questionAnswerOperPresenterProvider = a.a.c_2.a(QuestionAnswerOperPresenterFactory.create(a.a.b_2.a(), questionAnswerOperPresenterRequestProvider));
    this.watchSubscriberRequestProvider = a.a.c_2.a(WatchSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.watchSubscriberProvider = a.a.c_2.a(WatchSubscriberFactory.create(a.a.b_2.a(), watchSubscriberRequestProvider));
    // The nine providers go in the order QuestionDetailActivityInjector.create declares. The
    // question-and-answer operation providers and answerListSubscriberProvider are the same
    // objects given to AnswerDetailActivity below.
    this.questionDetailActivityMembersInjector = QuestionDetailActivityInjector.create(a.a.b_2.a(), questionAndAnswerOperSubscriberProvider, answerListSubscriberProvider, questionWatchSubscriberProvider, questionCheckedSubscriberProvider, questionAnswerOperSubscriberProvider, questionAnswerOperNotifySubscriberProvider, questionAnswerOperReplySubscriberProvider, questionAnswerOperPresenterProvider, watchSubscriberProvider);
    this.answerCommentListSubscriberRequestProvider = a.a.c_2.a(AnswerCommentListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.answerCommentListSubscriberProvider = a.a.c_2.a(AnswerCommentListSubscriberFactory.create(a.a.b_2.a(), answerCommentListSubscriberRequestProvider));
    this.commentAnswerSubscriberRequestProvider = a.a.c_2.a(CommentAnswerSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.commentAnswerSubscriberProvider = a.a.c_2.a(CommentAnswerSubscriberFactory.create(a.a.b_2.a(), commentAnswerSubscriberRequestProvider));
    this.deleteAnswerPresenterRequestProvider = a.a.c_2.a(DeleteAnswerPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.deleteAnswerPresenterProvider = a.a.c_2.a(DeleteAnswerPresenterFactory.create(a.a.b_2.a(), deleteAnswerPresenterRequestProvider));
    this.deleteAnswerCommentPresenterRequestProvider = a.a.c_2.a(DeleteAnswerCommentPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.deleteAnswerCommentPresenterProvider = a.a.c_2.a(DeleteAnswerCommentPresenterFactory.create(a.a.b_2.a(), deleteAnswerCommentPresenterRequestProvider));
    this.watchEntitySubscriberRequestProvider = a.a.c_2.a(WatchEntitySubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.watchEntitySubscriberProvider = a.a.c_2.a(WatchEntitySubscriberFactory.create(a.a.b_2.a(), watchEntitySubscriberRequestProvider));
    this.watchResponseSubscriberRequestProvider = a.a.c_2.a(WatchResponseSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.watchResponseSubscriberProvider = a.a.c_2.a(WatchResponseSubscriberFactory.create(a.a.b_2.a(), watchResponseSubscriberRequestProvider));
    this.likeSubscriberRequestProvider = a.a.c_2.a(LikeSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // likeSubscriberProvider is unwrapped, and AnswerDetailActivity is its only reader.
    this.likeSubscriberProvider = LikeSubscriberFactory.create(a.a.b_2.a(), likeSubscriberRequestProvider);
    // These thirteen providers follow AnswerDetailActivityMembersInjector's own parameter order.
    // answerListSubscriberProvider comes last here but second for QuestionDetailActivity, so
    // positions cannot be copied from one injector call to the other.
    this.answerDetailActivityMembersInjector = AnswerDetailActivityMembersInjector.create(a.a.b_2.a(), answerCommentListSubscriberProvider, questionAndAnswerOperSubscriberProvider, commentAnswerSubscriberProvider, deleteAnswerPresenterProvider, deleteAnswerCommentPresenterProvider, questionAnswerOperSubscriberProvider, questionAnswerOperNotifySubscriberProvider, questionAnswerOperReplySubscriberProvider, questionAnswerOperPresenterProvider, watchEntitySubscriberProvider, watchResponseSubscriberProvider,
        likeSubscriberProvider, answerListSubscriberProvider);
    this.userEntityListSubscriberRequestProvider = a.a.c_2.a(UserEntityListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userEntityListSubscriberProvider = a.a.c_2.a(UserEntityListSubscriberFactory.create(a.a.b_2.a(), userEntityListSubscriberRequestProvider));
    this.inviteSubscriberRequestProvider = a.a.c_2.a(InviteSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // inviteSubscriberProvider is unwrapped and read only by the AskGeekActivity injector.
    this.inviteSubscriberProvider = InviteSubscriberFactory.create(a.a.b_2.a(), inviteSubscriberRequestProvider);
    this.userListSubscriberRequestProvider = a.a.c_2.a(UserListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // userListSubscriberProvider is also given to the UserListFragment injector in initialize5.
    this.userListSubscriberProvider = a.a.c_2.a(UserListSubscriberFactory.create(a.a.b_2.a(), userListSubscriberRequestProvider));
    this.askGeekActivityMembersInjector = AskGeekActivityInjector.create(a.a.b_2.a(), userEntityListSubscriberProvider, inviteSubscriberProvider, userListSubscriberProvider);
    this.poiPresenterRequestProvider = a.a.c_2.a(PoiPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // poiPresenterProvider is built here, but it is read by the LocationActivity injector at the
    // start of initialize4.
    this.poiPresenterProvider = a.a.c_2.a(PoiPresenterFactory.create(a.a.b_2.a(), poiPresenterRequestProvider));
  }

  /**
   * This is the fourth step. It builds the last activity injectors and most of the fragment
   * injectors, and the fragments reuse many providers from all three earlier steps.
   */
  private void initialize4(final Builder builder) {  
    this.nearbyHaowanSubscriberRequestProvider = a.a.c_2.a(NearbyHaowanSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.nearbyHaowanSubscriberProvider = a.a.c_2.a(NearbyHaowanSubscriberFactory.create(a.a.b_2.a(), nearbyHaowanSubscriberRequestProvider));
    this.locationActivityMembersInjector = LocationActivityInjector.create(a.a.b_2.a(), poiPresenterProvider, nearbyHaowanSubscriberProvider);
    this.destinationListSubscriberRequestProvider = a.a.c_2.a(DestinationListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.destinationListSubscriberProvider = a.a.c_2.a(DestinationListSubscriberFactory.create(a.a.b_2.a(), destinationListSubscriberRequestProvider));
    this.destinationsActivityMembersInjector = DestinationsActivityMembersInjector.create(a.a.b_2.a(), destinationListSubscriberProvider);
    this.globalSearchPresenterRequestProvider = a.a.c_2.a(GlobalSearchPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // globalSearchPresenterProvider is unwrapped and shared with the HaowanEntryFragment injector
    // below.
    this.globalSearchPresenterProvider = GlobalSearchPresenterFactory.create(a.a.b_2.a(), globalSearchPresenterRequestProvider);
    this.globalSearchActivityMembersInjector = GlobalSearchMembersInjector.create(a.a.b_2.a(), globalSearchPresenterProvider);
    this.topicListSubscriberRequestProvider = a.a.c_2.a(TopicListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // topicListSubscriberProvider is unwrapped and shared with the CoterieDetailFragment injector
    // in initialize5.
    this.topicListSubscriberProvider = TopicListSubscriberFactory.create(a.a.b_2.a(), topicListSubscriberRequestProvider);
    // Apart from the topic list, MyTopicActivity reuses the two tip bookmark providers and
    // haowanCommentListSubscriberProvider built in initialize.
    this.myTopicActivityMembersInjector = MyTopicActivityInjector.create(a.a.b_2.a(), topicListSubscriberProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider, haowanCommentListSubscriberProvider);
    // From here on, some request factories take builder.userModule instead of
    // builder.activityModule. These are Piazza, HaowanPage, UserRecommendList, NearAddrList,
    // NearUserList, Coterie, NearbyList and LocationSearch. build() puts a new ProviderModule in
    // userModule when none was set, so this argument is never null when it reaches these
    // factories.
    this.piazzaPresenterRequestProvider = a.a.c_2.a(PiazzaPresenterRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.piazzaPresenterProvider = a.a.c_2.a(PiazzaPresenterFactory.create(a.a.b_2.a(), piazzaPresenterRequestProvider));
    this.piazzaFragmentMembersInjector = PiazzaFragmentInjector.create(a.a.b_2.a(), piazzaPresenterProvider, followSubscriberProvider, userFollowPresenterProvider);
    // This request provider also feeds haowanPagePresenterProvider further down, so it must be
    // assigned before that line.
    this.haowanPageSubscriberRequestProvider = a.a.c_2.a(HaowanPageSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanPageSubscriberProvider = a.a.c_2.a(HaowanPageSubscriberFactory.create(a.a.b_2.a(), haowanPageSubscriberRequestProvider));
    // This factory takes builder.activityModule, although it sits among the userModule factories.
    this.haowanResultSubscriberRequestProvider = a.a.c_2.a(HaowanResultSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.haowanResultSubscriberProvider = a.a.c_2.a(HaowanResultSubscriberFactory.create(a.a.b_2.a(), haowanResultSubscriberRequestProvider));
    this.adListSubscriberRequestProvider = a.a.c_2.a(AdListSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.adListSubscriberProvider = a.a.c_2.a(AdListSubscriberFactory.create(a.a.b_2.a(), adListSubscriberRequestProvider));
    // The thirteen providers go in the order HaowanListFragmentMembersInjector.create declares.
    // Ten of them come from earlier steps: userRecommendPresenterProvider, the HwId set, the vote
    // set and the follow pair.
    this.haowanListFragmentMembersInjector = HaowanListFragmentMembersInjector.create(a.a.b_2.a(), haowanPageSubscriberProvider, haowanResultSubscriberProvider, adListSubscriberProvider, userRecommendPresenterProvider, hwIdSubscriber2Provider, hwIdRefreshSubscriberProvider, hwIdSubscriberProvider, hwIdSubscriber3Provider, voteResultPresenterProvider, voteTagSubscriberProvider, followSubscriberProvider, userFollowPresenterProvider, voteTagPresenterProvider);
    this.userRecommendListPresenterRequestProvider = a.a.c_2.a(UserRecommendListPresenterRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userRecommendListPresenterProvider = a.a.c_2.a(UserRecommendListPresenterFactory.create(a.a.b_2.a(), userRecommendListPresenterRequestProvider));
    this.nearAddrListSubscriberRequestProvider = a.a.c_2.a(NearAddrListSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.nearAddrListSubscriberProvider = a.a.c_2.a(NearAddrListSubscriberFactory.create(a.a.b_2.a(), nearAddrListSubscriberRequestProvider));
    this.nearUserListSubscriberRequestProvider = a.a.c_2.a(NearUserListSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.nearUserListSubscriberProvider = a.a.c_2.a(NearUserListSubscriberFactory.create(a.a.b_2.a(), nearUserListSubscriberRequestProvider));
    // SimilNearAddrFragment combines three userModule-based providers built just above with the
    // follow pair from initialize2.
    this.similNearAddrFragmentMembersInjector = SimilNearAddrFragmentInjector.create(a.a.b_2.a(), userRecommendListPresenterProvider, nearAddrListSubscriberProvider, nearUserListSubscriberProvider, followSubscriberProvider, userFollowPresenterProvider);
    // This presenter has no request provider of its own. It takes
    // haowanPageSubscriberRequestProvider, so it must be assigned after that field.
    // HaowanPagePresenter and HaowanPageSubscriber therefore share one request provider object,
    // and a change to that request provider affects both. The presenter provider is left
    // unwrapped, while the subscriber provider built on the same request provider is passed
    // through a.a.c_2.a.
    this.haowanPagePresenterProvider = HaowanPagePresenterFactory.create(a.a.b_2.a(), haowanPageSubscriberRequestProvider);
    this.coterieSubscriberRequestProvider = a.a.c_2.a(CoterieSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieSubscriberProvider = a.a.c_2.a(CoterieSubscriberFactory.create(a.a.b_2.a(), coterieSubscriberRequestProvider));
    // HaowanEntryFragment takes the page presenter that shares its request provider with
    // haowanPageSubscriberProvider. It also takes coterieSubscriberProvider, which is shared with
    // CoterieFragment.
    this.haowanEntryFragmentMembersInjector = HaowanEntryFragmentInjector.create(a.a.b_2.a(), haowanPagePresenterProvider, coterieSubscriberProvider, globalSearchPresenterProvider, hwIdSubscriber2Provider, hwIdRefreshSubscriberProvider, hwIdSubscriberProvider, hwIdSubscriber3Provider, userRecommendPresenterProvider, followSubscriberProvider);
    this.recommendPagingPresenterRequestProvider = a.a.c_2.a(RecommendPagingPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // The presenter provider is unwrapped. One provider object serves both recommend fragments
    // below.
    this.recommendPagingPresenterProvider = RecommendPagingPresenterFactory.create(a.a.b_2.a(), recommendPagingPresenterRequestProvider);
    this.requireRecommendFragmentMembersInjector = RequireFragmentMembersInjector.create(a.a.b_2.a(), recommendPagingPresenterProvider);
    // This is the same recommendPagingPresenterProvider given to RequireRecommendFragment on the
    // line above.
    this.myRecommendListFragmentMembersInjector = MyRecommendListFragmentInjector.create(a.a.b_2.a(), recommendPagingPresenterProvider);
    this.nearbyListSubscriberRequestProvider = a.a.c_2.a(NearbyListSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // nearbyListSubscriberProvider is unwrapped, and NearByFragment is its only reader.
    this.nearbyListSubscriberProvider = NearbyListSubscriberFactory.create(a.a.b_2.a(), nearbyListSubscriberRequestProvider);
    this.nearByFragmentMembersInjector = NearByFragmentMembersInjector.create(a.a.b_2.a(), nearbyListSubscriberProvider);
    // CoterieFragment takes providers from three steps: coterieSubscriberProvider from this one,
    // and pagingCoterieSubscriberProvider and interestGroupListSubscriberProvider from initialize.
    this.coterieFragmentMembersInjector = CoterieFragmentInjector.create(a.a.b_2.a(), coterieSubscriberProvider, pagingCoterieSubscriberProvider, interestGroupListSubscriberProvider);
    // InterestShareFragment needs only haowanListSubscriberProvider, the one shared with
    // HaowanTagActivity and PersonalHomePageActivity.
    this.interestShareFragmentMembersInjector = InterestShareFragmentMembersInjector.create(a.a.b_2.a(), haowanListSubscriberProvider);
    this.coterieInfoSubscriberRequestProvider = a.a.c_2.a(CoterieInfoSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieInfoSubscriberProvider = a.a.c_2.a(CoterieInfoSubscriberFactory.create(a.a.b_2.a(), coterieInfoSubscriberRequestProvider));
    this.coterieWatchPresenterRequestProvider = a.a.c_2.a(CoterieWatchPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieWatchPresenterProvider = a.a.c_2.a(CoterieWatchPresenterFactory.create(a.a.b_2.a(), coterieWatchPresenterRequestProvider));
    this.coterieWatchSubscriberRequestProvider = a.a.c_2.a(CoterieWatchSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.coterieWatchSubscriberProvider = a.a.c_2.a(CoterieWatchSubscriberFactory.create(a.a.b_2.a(), coterieWatchSubscriberRequestProvider));
    this.coterieCheckSubscriberRequestProvider = a.a.c_2.a(CoterieCheckSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    // coterieInfo, coterieWatch and coterieCheck are all built here, but the injector that reads
    // them is the first line of initialize5.
    this.coterieCheckSubscriberProvider = a.a.c_2.a(CoterieCheckSubscriberFactory.create(a.a.b_2.a(), coterieCheckSubscriberRequestProvider));
  }

  /**
   * This is the final step. No field it assigns is read by any other step.
   */
  private void initialize5(final Builder builder) {  
    // The eight providers go in the order CoterieDetailFragmentInjector.create declares. Five of
    // them are the topic list, tip bookmark and comment list objects also held by
    // TopicDetailActivity and MyTopicActivity.
    this.coterieDetailFragmentMembersInjector = CoterieDetailFragmentInjector.create(a.a.b_2.a(), coterieInfoSubscriberProvider, topicListSubscriberProvider, coterieWatchPresenterProvider, coterieWatchSubscriberProvider, coterieCheckSubscriberProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider, haowanCommentListSubscriberProvider);
    // This is the last factory built from builder.userModule.
    this.locationSearchSubscriberRequestProvider = a.a.c_2.a(LocationSearchSubscriberRequestFactory.create(builder.userModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.locationSearchSubscriberProvider = a.a.c_2.a(LocationSearchSubscriberFactory.create(a.a.b_2.a(), locationSearchSubscriberRequestProvider));
    // The search destination presenter is reused from initialize, so this fragment and
    // SearchDestinationActivity share it.
    this.searchLocationFragmentMembersInjector = SearchLocationFragmentInjector.create(a.a.b_2.a(), searchDestinationPresenterProvider, locationSearchSubscriberProvider);
    this.userListPresenterRequestProvider = a.a.c_2.a(UserListPresenterRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userListPresenterProvider = a.a.c_2.a(UserListPresenterFactory.create(a.a.b_2.a(), userListPresenterRequestProvider));
    this.userListReloadSubscriberRequestProvider = a.a.c_2.a(UserListReloadSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userListReloadSubscriberProvider = a.a.c_2.a(UserListReloadSubscriberFactory.create(a.a.b_2.a(), userListReloadSubscriberRequestProvider));
    this.pagingUserSubscriberRequestProvider = a.a.c_2.a(PagingUserSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.pagingUserSubscriberProvider = a.a.c_2.a(PagingUserSubscriberFactory.create(a.a.b_2.a(), pagingUserSubscriberRequestProvider));
    this.batchFollowSubscriberRequestProvider = a.a.c_2.a(BatchFollowSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.batchFollowSubscriberProvider = a.a.c_2.a(BatchFollowSubscriberFactory.create(a.a.b_2.a(), batchFollowSubscriberRequestProvider));
    this.userPageSubscriberRequestProvider = a.a.c_2.a(UserPageSubscriberRequestFactory.create(builder.activityModule, remoteApiProvider, threadExecutorProvider, schedulerProvider));
    this.userPageSubscriberProvider = a.a.c_2.a(UserPageSubscriberFactory.create(a.a.b_2.a(), userPageSubscriberRequestProvider));
    // The eight providers go in the order UserListFragmentMembersInjector.create declares.
    // userListSubscriberProvider comes from initialize3 and the follow pair from initialize2.
    this.userListFragmentMembersInjector = UserListFragmentMembersInjector.create(a.a.b_2.a(), userListPresenterProvider, userListReloadSubscriberProvider, userListSubscriberProvider, pagingUserSubscriberProvider, followSubscriberProvider, userFollowPresenterProvider, batchFollowSubscriberProvider, userPageSubscriberProvider);
  }


  @Override
  public void injectPublishActivity(PublishActivity activity) {  
    publishActivityMembersInjector.a(activity);
  }

  @Override
  public void injectMessageActivity(MessageActivity activity) {  
    messageActivityMembersInjector.a(activity);
  }

  @Override
  public void injectSearchDestinationActivity(SearchDestinationActivity activity) {  
    searchDestinationActivityMembersInjector.a(activity);
  }

  @Override
  public void injectFindInterestGroupActivity(FindInterestGroupActivity activity) {  
    findInterestGroupActivityMembersInjector.a(activity);
  }

  @Override
  public void injectInterestGroupDetailActivity(InterestGroupDetailActivity activity) {  
    interestGroupDetailActivityMembersInjector.a(activity);
  }

  @Override
  public void injectTopicDetailActivity(TopicDetailActivity activity) {  
    topicDetailActivityMembersInjector.a(activity);
  }

  @Override
  public void injectFindCoterieActivity(FindCoterieActivity activity) {  
    findCoterieActivityMembersInjector.a(activity);
  }

  @Override
  public void injectCoterieIconActivity(CoterieIconActivity activity) {  
    coterieIconActivityMembersInjector.a(activity);
  }

  @Override
  public void injectEditCoterieActivity(EditCoterieActivity activity) {  
    editCoterieActivityMembersInjector.a(activity);
  }

  @Override
  public void injectMyRecommendActivity(MyRecommendActivity activity) {  
    myRecommendActivityMembersInjector.a(activity);
  }

  @Override
  public void injectDailyListActivity(DailyListActivity activity) {  
    dailyListActivityMembersInjector.a(activity);
  }

  @Override
  public void injectHaowanTagActivity(HaowanTagActivity activity) {  
    haowanTagActivityMembersInjector.a(activity);
  }

  @Override
  public void injectSelfLocalizationActivity(SelfLocalizationActivity activity) {  
    selfLocalizationActivityMembersInjector.a(activity);
  }

  @Override
  public void injectSettingActivity(SettingActivity activity) {  
    settingActivityMembersInjector.a(activity);
  }

  @Override
  public void injectHaowanDetailActivity(HaowanDetailActivity activity) {  
    haowanDetailActivityMembersInjector.a(activity);
  }

  @Override
  public void injectStickerLibActivity(StickerLibActivity activity) {  
    stickerLibActivityMembersInjector.a(activity);
  }

  @Override
  public void injectUserRecommendForFollowActivity(UserRecommendForFollowActivity activity) {  
    userRecommendForFollowActivityMembersInjector.a(activity);
  }

  @Override
  public void injectPoseAllActivity(PoseAllActivity activity) {  
    poseAllActivityMembersInjector.a(activity);
  }

  @Override
  public void injectLocationTalkActivity(LocationTalkActivity activity) {  
    locationTalkActivityMembersInjector.a(activity);
  }

  @Override
  public void injectAppRecommendActivity(AppRecommendActivity activity) {  
    appRecommendActivityMembersInjector.a(activity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {  
    loginActivityMembersInjector.a(activity);
  }

  @Override
  public void injectEntryDetailActivity(EntryDetailActivity activity) {  
    entryDetailActivityMembersInjector.a(activity);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {  
    mainActivityMembersInjector.a(activity);
  }

  @Override
  public void injectAddRecommendActivity(AddRecommendActivity activity) {  
    addRecommendActivityMembersInjector.a(activity);
  }

  @Override
  public void injectPersonalHomePageActivity(PersonalHomePageActivity activity) {  
    personalHomePageActivityMembersInjector.a(activity);
  }

  @Override
  public void injectBeenAndGoActivity(BeenAndGoActivity activity) {  
    beenAndGoActivityMembersInjector.a(activity);
  }

  @Override
  public void injectQuestionDetailActivity(QuestionDetailActivity activity) {  
    questionDetailActivityMembersInjector.a(activity);
  }

  @Override
  public void injectAnswerDetailActivity(AnswerDetailActivity activity) {  
    answerDetailActivityMembersInjector.a(activity);
  }

  @Override
  public void injectAskGeekActivity(AskGeekActivity activity) {  
    askGeekActivityMembersInjector.a(activity);
  }

  @Override
  public void injectLocationActivity(LocationActivity activity) {  
    locationActivityMembersInjector.a(activity);
  }

  @Override
  public void injectDestinationsActivity(DestinationsActivity activity) {  
    destinationsActivityMembersInjector.a(activity);
  }

  @Override
  public void injectGlobalSearchActivity(GlobalSearchActivity activity) {  
    globalSearchActivityMembersInjector.a(activity);
  }

  @Override
  public void injectMyTopicActivity(MyTopicActivity activity) {  
    myTopicActivityMembersInjector.a(activity);
  }

  @Override
  public void injectPiazzaFragment(PiazzaFragment fragment) {  
    piazzaFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectHaowanListFragment(HaowanListFragment fragment) {  
    haowanListFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectSimilNearAddrFragment(SimilNearAddrFragment fragment) {  
    similNearAddrFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectHaowanEntryFragment(HaowanEntryFragment fragment) {  
    haowanEntryFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectRequireRecommendFragment(RequireRecommendFragment fragment) {  
    requireRecommendFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectMyRecommendListFragment(MyRecommendListFragment fragment) {  
    myRecommendListFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectNearByFragment(NearByFragment fragment) {  
    nearByFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectCoterieFragment(CoterieFragment fragment) {  
    coterieFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectInterestShareFragment(InterestShareFragment fragment) {  
    interestShareFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectCoterieDetailFragment(CoterieDetailFragment fragment) {  
    coterieDetailFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectSearchLocationFragment(SearchLocationFragment fragment) {  
    searchLocationFragmentMembersInjector.a(fragment);
  }

  @Override
  public void injectUserListFragment(UserListFragment fragment) {  
    userListFragmentMembersInjector.a(fragment);
  }

  /**
   * The builder collects the activity module, the user module and the application component.
   * activityModule and applicationComponent are required, and userModule is optional.
   */
  public static final class Builder {
    /**
     * This field is required. activityProvider and every request factory that does not use
     * userModule are built from it.
     */
    private ActivityTaskFactory activityModule;
    /**
     * This field is optional. build() replaces null with a new ProviderModule before constructing
     * the component.
     */
    private ProviderModule userModule;
    // package-private: read by the providers that forward to the application component
    AppComponent applicationComponent;
    
    /**
     * The constructor is private. builder() is the only way to get an instance, and the
     * component's own constructor accepts only a Builder.
     */
    private Builder() {  
    }
    
    /**
     * The component is returned typed as FragmentInjector, so callers see only the inject methods.
     * build() may be called more than once. Each call constructs a new component from the
     * builder's current fields. If userModule was defaulted, components built from one builder
     * share the same ProviderModule.
     */
    public FragmentInjector build() {  
      // The checks run in a fixed order: activityModule, then the userModule default, then
      // applicationComponent. A missing activityModule fails before anything on the builder
      // changes. A missing applicationComponent fails after userModule has already been filled in.
      // That default then stays on the builder, and a later build() reuses the same ProviderModule
      // object.
      if (activityModule == null) {  
        throw new IllegalStateException("activityModule must be set");
      }
      // Defaulting happens here and not in the field initializer, so an explicit userModule(...)
      // call always wins over the default.
      if (userModule == null) {  
        this.userModule = new ProviderModule();
      }
      // This check comes after the userModule default, so a failure here still leaves the default
      // stored on the builder.
      if (applicationComponent == null) {  
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder passes itself, so the constructor and the three transport providers read its
      // fields directly. The module values passed to the create calls are the ones current at this
      // call.
      return new ActivityComponent(this);
    }
    
    /**
     * A null argument is rejected at once with NullPointerException and the parameter name. A null
     * can reach build() only if this setter was never called, and build() reports that case as
     * IllegalStateException.
     */
    public Builder activityModule(ActivityTaskFactory activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
    
    /**
     * Passing null is refused here, while leaving the field unset falls back to a default
     * ProviderModule in build().
     */
    public Builder userModule(ProviderModule userModule) {  
      if (userModule == null) {
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
      return this;
    }
    
    /**
     * A null argument is rejected the same way. build() separately refuses to proceed if this
     * setter was never called.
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
