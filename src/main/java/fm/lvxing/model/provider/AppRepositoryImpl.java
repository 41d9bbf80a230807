package fm.lvxing.model.provider;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.domain.entity.AreaEntity;
import fm.lvxing.domain.entity.AudioUploadEntity;
import fm.lvxing.domain.entity.BatchFollowResultEntity;
import fm.lvxing.domain.entity.CityEntity;
import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.entity.CommentAnswerResult;
import fm.lvxing.domain.entity.CommentId;
import fm.lvxing.domain.entity.CoterieCheckResult;
import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.CoterieWatchResult;
import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.DataCollectionEntity;
import fm.lvxing.domain.entity.DelCommentBean;
import fm.lvxing.domain.entity.DeleteAnswerCommentResult;
import fm.lvxing.domain.entity.DeleteAnswerResult;
import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.entity.GroupIconResult;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanCommentPostResult;
import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.InviteResult;
import fm.lvxing.domain.entity.LikeBean;
import fm.lvxing.domain.entity.LocationResult;
import fm.lvxing.domain.entity.LoczoneEntity;
import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.NotificationSetBean;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.domain.entity.PiazzaEntity;
import fm.lvxing.domain.entity.PoiEntity;
import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.PublishEntity;
import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.QuestionCheckedResult;
import fm.lvxing.domain.entity.QuestionWatchResult;
import fm.lvxing.domain.entity.RecommendAppEntity;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.RecommendStatisticsEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.StickerResult;
import fm.lvxing.domain.entity.TalkList;
import fm.lvxing.domain.entity.TalkPostResult;
import fm.lvxing.domain.entity.TipBookmarkResult;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.domain.entity.TokenUploadEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserEntity;
import fm.lvxing.domain.entity.UserFollowEntity;
import fm.lvxing.domain.entity.UserProfileEntity;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.domain.entity.VoteTagResult;
import fm.lvxing.domain.entity.WatchEntity;
import fm.lvxing.domain.entity.WatchResponse;
import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.model.api.ApiService;
import fm.lvxing.model.api.RemoteApiImpl;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements RemoteApi by forwarding every call unchanged to the ApiService. Params maps are
 * passed through as given, with no checks or defaults added here.
 */
public class AppRepositoryImpl implements RemoteApi {
    private ApiService api;

    /**
     * A RemoteApiImpl is stored as an ApiService, so any method added to RemoteApi must also exist
     * on ApiService for this class to compile.
     */
    public AppRepositoryImpl(RemoteApiImpl remoteApi) {
        this.api = remoteApi;
    }

    @Override
    public Observable<NotificationSetBean> notificationSetting(Map<String, String> params) {
        return api.notificationSetting(params);
    }

    @Override
    public Observable<List<TitleValueBean>> titleValues(Map<String, String> params) {
        return api.titleValues(params);
    }

    /**
     * watch and unwatch return the same WatchResponse type, so callers tell them apart only by
     * which method they called.
     */
    @Override
    public Observable<WatchResponse> watch(Map<String, String> params) {
        return api.watch(params);
    }

    @Override
    public Observable<WatchResponse> unwatch(Map<String, String> params) {
        return api.unwatch(params);
    }

    @Override
    public Observable<PagingListResult<InterestGroupBean>> interestGroups(Map<String, String> params) {
        return api.interestGroups(params);
    }

    @Override
    public Observable<InterestGroupBean> interestGroup(Map<String, String> params) {
        return api.interestGroup(params);
    }

    @Override
    public Observable<TipBookmarkResult> bookmarkTip(Map<String, String> params) {
        return api.bookmarkTip(params);
    }

    @Override
    public Observable<TipBookmarkResult> unbookmarkTip(Map<String, String> params) {
        return api.unbookmarkTip(params);
    }

    @Override
    public Observable<DelCommentBean> deleteComment(Map<String, String> params) {
        return api.deleteComment(params);
    }

    @Override
    public Observable<CommentId> postComment(Map<String, String> params) {
        return api.postComment(params);
    }

    @Override
    public Observable<PagingListResult<HaowanComment>> commentList(Map<String, String> params) {
        return api.commentList(params);
    }

    @Override
    public Observable<TipEntity> tip(Map<String, String> params) {
        return api.tip(params);
    }

    @Override
    public Observable<EditTopicBean> createTopic(Map<String, String> params) {
        return api.createTopic(params);
    }

    @Override
    public Observable<EditTopicBean> editTopic(Map<String, String> params) {
        return api.editTopic(params);
    }

    @Override
    public Observable<EditTopicBean> removeTopic(Map<String, String> params) {
        return api.removeTopic(params);
    }

    @Override
    public Observable<Id> createGroup(Map<String, String> params) {
        return api.createGroup(params);
    }

    @Override
    public Observable<Id> updateGroup(Map<String, String> params) {
        return api.updateGroup(params);
    }

    /**
     * This call and the other parameterless ones (piazza, poses, cities, stickers, fetchRawConfig)
     * take no params map at all.
     */
    @Override
    public Observable<GroupIconResult> groupIcons() {
        return api.groupIcons();
    }

    @Override
    public Observable<AnswerId> postAnswer(Map<String, String> params) {
        return api.postAnswer(params);
    }

    @Override
    public Observable<Id> postQuestion(Map<String, String> params) {
        return api.postQuestion(params);
    }

    @Override
    public Observable<RecommendStatisticsEntity> recommendStatistics(Map<String, String> params) {
        return api.recommendStatistics(params);
    }

    @Override
    public Observable<AnswerId> editAnswer(Map<String, String> params) {
        return api.editAnswer(params);
    }

    @Override
    public Observable<Id> editQuestion(Map<String, String> params) {
        return api.editQuestion(params);
    }

    @Override
    public Observable<ResponseResult> report(Map<String, String> params) {
        return api.report(params);
    }

    @Override
    public Observable<VoteTagResult> voteTag(Map<String, String> params) {
        return api.voteTag(params);
    }

    @Override
    public Observable<PagingListResult<VoteTagBean>> voteTags(Map<String, String> params) {
        return api.voteTags(params);
    }

    @Override
    public Observable<HwId> createHaowan(Map<String, String> params) {
        return api.createHaowan(params);
    }

    @Override
    public Observable<HwId> updateHaowan(Map<String, String> params) {
        return api.updateHaowan(params);
    }

    @Override
    public Observable<HwId> deleteHaowan(Map<String, String> params) {
        return api.deleteHaowan(params);
    }

    @Override
    public Observable<HwId> repostHaowan(Map<String, String> params) {
        return api.repostHaowan(params);
    }

    /**
     * The raw methods return the response as a String; no parsing into an entity happens here.
     */
    @Override
    public Observable<String> fetchRaw(Map<String, String> params) {
        return api.fetchRaw(params);
    }

    @Override
    public Observable<String> fetchRawConfig() {
        return api.fetchRawConfig();
    }

    @Override
    public Observable<String> postRaw(Map<String, String> params) {
        return api.postRaw(params);
    }

    @Override
    public Observable<String> submitRaw(Map<String, String> params) {
        return api.submitRaw(params);
    }

    @Override
    public Observable<ResponseResult> postAction(Map<String, String> params) {
        return api.postAction(params);
    }

    @Override
    public Observable<ResponseResult> cancelAction(Map<String, String> params) {
        return api.cancelAction(params);
    }

    @Override
    public Observable<LoczoneEntity> loczone(Map<String, String> params) {
        return api.loczone(params);
    }

    @Override
    public Observable<ResponseResult> reportLocation(Map<String, String> params) {
        return api.reportLocation(params);
    }

    @Override
    public Observable<PublishEntity> publish(Map<String, String> params) {
        return api.publish(params);
    }

    @Override
    public Observable<AudioUploadEntity> uploadAudio(Map<String, String> params) {
        return api.uploadAudio(params);
    }

    @Override
    public Observable<PhotoUploadEntity> uploadPhoto(Map<String, String> params) {
        return api.uploadPhoto(params);
    }

    @Override
    public Observable<TokenUploadEntity> uploadToken(Map<String, String> params) {
        return api.uploadToken(params);
    }

    @Override
    public Observable<PiazzaEntity> piazza() {
        return api.piazza();
    }

    @Override
    public Observable<PagingListResult<UserRecommendEntity>> recommendedUsers(Map<String, String> params) {
        return api.recommendedUsers(params);
    }

    @Override
    public Observable<PagingListResult<DailyEntity>> dailies(Map<String, String> params) {
        return api.dailies(params);
    }

    /**
     * follow and unfollow share FollowEntity as their result, just as like and unlike share
     * LikeBean.
     */
    @Override
    public Observable<FollowEntity> follow(Map<String, String> params) {
        return api.follow(params);
    }

    @Override
    public Observable<FollowEntity> unfollow(Map<String, String> params) {
        return api.unfollow(params);
    }

    @Override
    public Observable<PoseListEntity> poses() {
        return api.poses();
    }

    @Override
    public Observable<PagingListResult<NearAddrEntity>> nearbyAddresses(Map<String, String> params) {
        return api.nearbyAddresses(params);
    }

    @Override
    public Observable<PagingListResult<NearUserEntity>> nearbyUsers(Map<String, String> params) {
        return api.nearbyUsers(params);
    }

    @Override
    public Observable<PagingListResult<Haowan>> haowans(Map<String, String> params) {
        return api.haowans(params);
    }

    @Override
    public Observable<PagingListResult<UserFollowEntity>> userFollows(Map<String, String> params) {
        return api.userFollows(params);
    }

    @Override
    public Observable<PagingListResult<CityEntity>> cities() {
        return api.cities();
    }

    @Override
    public Observable<AreaEntity> area(Map<String, String> params) {
        return api.area(params);
    }

    @Override
    public Observable<List<Ad>> ads(Map<String, String> params) {
        return api.ads(params);
    }

    @Override
    public Observable<LocationResult> location(Map<String, String> params) {
        return api.location(params);
    }

    @Override
    public Observable<String> fetchRawData(Map<String, String> params) {
        return api.fetchRawData(params);
    }

    @Override
    public Observable<LikeBean> like(Map<String, String> params) {
        return api.like(params);
    }

    @Override
    public Observable<LikeBean> unlike(Map<String, String> params) {
        return api.unlike(params);
    }

    /**
     * addWatch and removeWatch return WatchEntity, a different type from the WatchResponse
     * returned by watch and unwatch.
     */
    @Override
    public Observable<WatchEntity> addWatch(Map<String, String> params) {
        return api.addWatch(params);
    }

    @Override
    public Observable<WatchEntity> removeWatch(Map<String, String> params) {
        return api.removeWatch(params);
    }

    @Override
    public Observable<UserProfileEntity> userProfile(Map<String, String> params) {
        return api.userProfile(params);
    }

    @Override
    public Observable<AppVersionBean> appVersion(Map<String, String> params) {
        return api.appVersion(params);
    }

    @Override
    public Observable<Haowan> haowan(Map<String, String> params) {
        return api.haowan(params);
    }

    @Override
    public Observable<PagingListResult<HaowanComment>> haowanComments(Map<String, String> params) {
        return api.haowanComments(params);
    }

    @Override
    public Observable<HaowanCommentPostResult> postHaowanComment(Map<String, String> params) {
        return api.postHaowanComment(params);
    }

    @Override
    public Observable<ResponseResult> deleteHaowanComment(Map<String, String> params) {
        return api.deleteHaowanComment(params);
    }

    @Override
    public Observable<ResponseResult> reportHaowanComment(Map<String, String> params) {
        return api.reportHaowanComment(params);
    }

    @Override
    public Observable<PagingListResult<UserRecommendEntity>> moreRecommendedUsers(Map<String, String> params) {
        return api.moreRecommendedUsers(params);
    }

    @Override
    public Observable<StickerResult> stickers() {
        return api.stickers();
    }

    @Override
    public Observable<PagingListResult<User>> followerUsers(Map<String, String> params) {
        return api.followerUsers(params);
    }

    @Override
    public Observable<PagingListResult<User>> followingUsers(Map<String, String> params) {
        return api.followingUsers(params);
    }

    @Override
    public Observable<PagingListResult<User>> watchedUsers(Map<String, String> params) {
        return api.watchedUsers(params);
    }

    @Override
    public Observable<PagingListResult<User>> likedUsers(Map<String, String> params) {
        return api.likedUsers(params);
    }

    @Override
    public Observable<ResponseResult> deleteTalk(Map<String, String> params) {
        return api.deleteTalk(params);
    }

    @Override
    public Observable<TalkPostResult> postTalk(Map<String, String> params) {
        return api.postTalk(params);
    }

    @Override
    public Observable<TalkList> talks(Map<String, String> params) {
        return api.talks(params);
    }

    @Override
    public Observable<List<RecommendAppEntity>> recommendedApps(Map<String, String> params) {
        return api.recommendedApps(params);
    }

    @Override
    public Observable<BatchFollowResultEntity> batchFollow(Map<String, String> params) {
        return api.batchFollow(params);
    }

    @Override
    public Observable<PagingListResult<ExploreTagEntity>> exploreTags(Map<String, String> params) {
        return api.exploreTags(params);
    }

    @Override
    public Observable<VoteTagResult> removeVoteTag(Map<String, String> params) {
        return api.removeVoteTag(params);
    }

    @Override
    public Observable<VoteTagResult> addVoteTag(Map<String, String> params) {
        return api.addVoteTag(params);
    }

    @Override
    public Observable<CityNameCollection> cityNames(Map<String, String> params) {
        return api.cityNames(params);
    }

    @Override
    public Observable<CityNameCollection> hotCityNames(Map<String, String> params) {
        return api.hotCityNames(params);
    }

    @Override
    public Observable<PagingListResult<Haowan>> searchHaowans(Map<String, String> params) {
        return api.searchHaowans(params);
    }

    @Override
    public Observable<PagingListResult<Haowan>> tagHaowans(Map<String, String> params) {
        return api.tagHaowans(params);
    }

    @Override
    public Observable<PagingListResult<User>> searchUsers(Map<String, String> params) {
        return api.searchUsers(params);
    }

    @Override
    public Observable<PagingListResult<User>> invitedUsers(Map<String, String> params) {
        return api.invitedUsers(params);
    }

    @Override
    public Observable<PagingListResult<RecommendEntity>> recommends(Map<String, String> params) {
        return api.recommends(params);
    }

    @Override
    public Observable<RecommendEntity> recommend(Map<String, String> params) {
        return api.recommend(params);
    }

    @Override
    public Observable<PagingListResult<AnswerEntity>> answers(Map<String, String> params) {
        return api.answers(params);
    }

    @Override
    public Observable<QuestionWatchResult> unwatchQuestion(Map<String, String> params) {
        return api.unwatchQuestion(params);
    }

    @Override
    public Observable<QuestionWatchResult> watchQuestion(Map<String, String> params) {
        return api.watchQuestion(params);
    }

    @Override
    public Observable<AnswerEntity> answer(Map<String, String> params) {
        return api.answer(params);
    }

    @Override
    public Observable<PagingListResult<AnswerCommentEntity>> answerComments(Map<String, String> params) {
        return api.answerComments(params);
    }

    /**
     * The vote and cancel-vote calls, closeQuestion and reportQuestion all return
     * QuestionAndAnswerOperResult.
     */
    @Override
    public Observable<QuestionAndAnswerOperResult> downvoteAnswer(Map<String, String> params) {
        return api.downvoteAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> upvoteAnswer(Map<String, String> params) {
        return api.upvoteAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> closeQuestion(Map<String, String> params) {
        return api.closeQuestion(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> cancelDownvoteAnswer(Map<String, String> params) {
        return api.cancelDownvoteAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> cancelUpvoteAnswer(Map<String, String> params) {
        return api.cancelUpvoteAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> reportQuestion(Map<String, String> params) {
        return api.reportQuestion(params);
    }

    @Override
    public Observable<CommentAnswerResult> commentAnswer(Map<String, String> params) {
        return api.commentAnswer(params);
    }

    @Override
    public Observable<DeleteAnswerCommentResult> deleteAnswerComment(Map<String, String> params) {
        return api.deleteAnswerComment(params);
    }

    @Override
    public Observable<DeleteAnswerResult> deleteAnswer(Map<String, String> params) {
        return api.deleteAnswer(params);
    }

    @Override
    public Observable<PagingListResult<UserEntity>> inviteCandidates(Map<String, String> params) {
        return api.inviteCandidates(params);
    }

    @Override
    public Observable<InviteResult> invite(Map<String, String> params) {
        return api.invite(params);
    }

    @Override
    public Observable<QuestionCheckedResult> checkQuestion(Map<String, String> params) {
        return api.checkQuestion(params);
    }

    @Override
    public Observable<PoiEntity> poi(Map<String, String> params) {
        return api.poi(params);
    }

    @Override
    public Observable<PagingListResult<NearByEntity>> nearbyPlaces(Map<String, String> params) {
        return api.nearbyPlaces(params);
    }

    @Override
    public Observable<PagingListResult<CoterieEntity>> coteries(Map<String, String> params) {
        return api.coteries(params);
    }

    @Override
    public Observable<CoterieEntity> coterie(Map<String, String> params) {
        return api.coterie(params);
    }

    @Override
    public Observable<PagingListResult<TipEntity>> coterieTips(Map<String, String> params) {
        return api.coterieTips(params);
    }

    /**
     * The coterie check, watch and unwatch calls each have their own result type, separate from
     * the question ones.
     */
    @Override
    public Observable<CoterieCheckResult> checkCoterie(Map<String, String> params) {
        return api.checkCoterie(params);
    }

    @Override
    public Observable<CoterieWatchResult> unwatchCoterie(Map<String, String> params) {
        return api.unwatchCoterie(params);
    }

    @Override
    public Observable<CoterieWatchResult> watchCoterie(Map<String, String> params) {
        return api.watchCoterie(params);
    }

    @Override
    public Observable<DataCollectionEntity> collectData(Map<String, String> params) {
        return api.collectData(params);
    }

    @Override
    public Observable<PagingListResult<NearByEntity>> nearbyItems(Map<String, String> params) {
        return api.nearbyItems(params);
    }
}
