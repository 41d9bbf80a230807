package fm.lvxing.model.api;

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

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Each call takes its request fields as a flat string-to-string map, except getGroupIcon,
 * getCommentToken, getPiazza, getPoses, getCities and getStickers, which take none. Results come back as
 * rx Observables, so failures arrive through onError rather than as thrown exceptions.
 */
public interface ApiService {
    // 创建好玩
    Observable<HwId> addBeen(Map<String, String> params);

    // 更新好玩
    Observable<HwId> removeToGo(Map<String, String> params);

    // 提交好玩
    Observable<HwId> addToGo(Map<String, String> params);

    // 获取分享URL
    Observable<String> getEntryDetail(Map<String, String> params);

    // 获取二维码
    Observable<String> addEntryComment(Map<String, String> params);

    // 获取上传KEY
    Observable<String> digEntry(Map<String, String> params);

    // 上传音频
    Observable<AudioUploadEntity> uploadAudio(Map<String, String> map);

    // 上报位置
    Observable<ResponseResult> updateUserGeo(Map<String, String> map);

    // 收藏好玩
    Observable<ResponseResult> updateUserProfile(Map<String, String> map);

    // get loc zone
    Observable<LoczoneEntity> getLoczone(Map<String, String> map);

    // report loczone change
    Observable<ResponseResult> reportLoczoneChange(Map<String, String> map);

    // post topic
    Observable<PublishEntity> publishTopic(Map<String, String> params);

    // upload photo
    Observable<PhotoUploadEntity> uploadPhoto(Map<String, String> params);

    // get uptoken
    Observable<TokenUploadEntity>  getUploadToken(Map<String, String> params);

    // get recommend users
    Observable<PagingListResult<UserRecommendEntity>> getRecommendUsers(Map<String, String> params);

    // get daily list
    Observable<PagingListResult<DailyEntity>> getDailyList(Map<String, String> params);

    // follow user
    Observable<FollowEntity> followUser(Map<String, String> params);

    // unfollow user
    Observable<FollowEntity> unfollowUser(Map<String, String> params);

    // get near addresses
    Observable<PagingListResult<NearAddrEntity>> getNearAddresses(Map<String, String> params);

    // get near users
    Observable<PagingListResult<NearUserEntity>> getNearUsers(Map<String, String> params);

    // get haowan list
    Observable<PagingListResult<Haowan>> getHaowanList(Map<String, String> params);

    // get follow list
    Observable<PagingListResult<UserFollowEntity>> getFollowList(Map<String, String> params);

    // get area
    Observable<AreaEntity> getArea(Map<String, String> params);

    // get Ads
    Observable<List<Ad>> getAds(Map<String, String> params);

    // get user location
    Observable<LocationResult> getLocation(Map<String, String> params);

    // 获取某地的区号
    Observable<String> downloadFile(Map<String, String> params);

    // 获取群组Icon
    Observable<GroupIconResult> getGroupIcon();

    // get notification settings
    Observable<NotificationSetBean> getNotificationSettings(Map<String, String> params);

    // get user been haowans
    Observable<PagingListResult<Haowan>> getUserBeenHaowans(Map<String, String> params);

    // get user togo haowans
    Observable<PagingListResult<Haowan>> getUserToGoHaowans(Map<String, String> params);

    // get been users
    Observable<PagingListResult<User>> getBeenUsers(Map<String, String> params);

    // get togo users
    Observable<PagingListResult<User>> getToGoUsers(Map<String, String> params);

    // get recommendations
    Observable<PagingListResult<RecommendEntity>> getRecommendations(Map<String, String> params);

    // get recommend detail
    Observable<RecommendEntity> getRecommendDetail(Map<String, String> params);

    // get answers
    Observable<PagingListResult<AnswerEntity>> getAnswerList(Map<String, String> params);

    // watch question
    Observable<QuestionWatchResult> watchQuestion(Map<String, String> params);

    // unwatch question
    Observable<QuestionWatchResult> unwatchQuestion(Map<String, String> params);

    // get answer
    Observable<AnswerEntity> getAnswer(Map<String, String> params);

    // get answer comment list
    Observable<PagingListResult<AnswerCommentEntity>> getAnswerComments(Map<String, String> params);

    // praise answer
    Observable<QuestionAndAnswerOperResult> disagreeAnswer(Map<String, String> params);

    // unpraise answer
    Observable<QuestionAndAnswerOperResult> undisagreeAnswer(Map<String, String> params);

    // thank  answer
    Observable<QuestionAndAnswerOperResult> agreeAnswer(Map<String, String> params);

    // cancel thank answer
    Observable<QuestionAndAnswerOperResult> unagreeAnswer(Map<String, String> params);

    // collect answer
    Observable<QuestionAndAnswerOperResult> bookmarkAnswer(Map<String, String> params);

    // cancel collect answer
    Observable<QuestionAndAnswerOperResult> unbookmarkAnswer(Map<String, String> params);

    // comment answer
    Observable<CommentAnswerResult> commentAnswer(Map<String, String> params);

    // delete answer comment
    Observable<DeleteAnswerCommentResult> deleteAnswerComment(Map<String, String> params);

    // delete answer
    Observable<DeleteAnswerResult> deleteAnswer(Map<String, String> params);

    // get user list
    Observable<PagingListResult<UserEntity>> getUserList(Map<String, String> params);

    // invite
    Observable<InviteResult> inviteUser(Map<String, String> params);

    // check question
    Observable<QuestionCheckedResult> checkQuestion(Map<String, String> params);

    // get poi
    Observable<PoiEntity> getPoi(Map<String, String> params);

    // get near by list
    Observable<PagingListResult<NearByEntity>> getNearbyPlaces(Map<String, String> params);

    // get coteries
    Observable<PagingListResult<CoterieEntity>> getCoteries(Map<String, String> params);

    // like haowan
    Observable<LikeBean> likeItem(Map<String, String> params);

    // unlike haowan
    Observable<LikeBean> unlikeItem(Map<String, String> params);

    // watch tag or place
    Observable<WatchEntity> watchTagOrPlace(Map<String, String> params);

    // unwatch tag or place
    Observable<WatchEntity> unwatchTagOrPlace(Map<String, String> params);

    // get user profile
    Observable<UserProfileEntity> getUserProfile(Map<String, String> params);

    // 获取app最新版本
    Observable<AppVersionBean> getAppVersion(Map<String, String> params);

    // 取好玩
    Observable<Haowan> getHaowan(Map<String, String> params);

    // 获取评论
    Observable<PagingListResult<HaowanComment>> getHaowanComments(Map<String, String> params);

    // 好玩举报
    Observable<ResponseResult> deleteHaowanComment(Map<String, String> params);

    // 好玩删除
    Observable<ResponseResult> deleteHaowan(Map<String, String> params);

    /**
     * Posts a comment on a haowan. Unlike postComment, which yields a CommentId, this returns a
     * HaowanCommentPostResult.
     */
    Observable<HaowanCommentPostResult> postHaowanComment(Map<String, String> params);

    // get user rec
    Observable<PagingListResult<UserRecommendEntity>> getUserRecommendations(Map<String, String> params);

    // get user follows
    Observable<PagingListResult<User>> getUserFollows(Map<String, String> params);

    // get user followers
    Observable<PagingListResult<User>> getUserFollowers(Map<String, String> params);

    // get voters
    Observable<PagingListResult<User>> getVoters(Map<String, String> params);

    // search users
    Observable<PagingListResult<User>> searchUsers(Map<String, String> params);

    // get talks
    Observable<TalkList> getTalks(Map<String, String> params);

    // delete talk
    Observable<ResponseResult> deleteTalk(Map<String, String> params);

    // post talk
    Observable<TalkPostResult> postTalk(Map<String, String> params);

    // getRecommendApps
    Observable<List<RecommendAppEntity>> getRecommendApps(Map<String, String> params);

    // Batch Follow
    Observable<BatchFollowResultEntity> batchFollow(Map<String, String> params);

    // get explore tags
    Observable<PagingListResult<ExploreTagEntity>> getExploreTags(Map<String, String> params);

    // vote tag
    Observable<VoteTagResult> voteTag(Map<String, String> params);

    // cancelVoteTag
    Observable<VoteTagResult> cancelVoteTag(Map<String, String> params);

    // get user been cities
    Observable<CityNameCollection> getUserBeenCities(Map<String, String> params);

    // getUserToGoCities
    Observable<CityNameCollection> getUserToGoCities(Map<String, String> params);

    // get token
    Observable<String> getCommentToken();

    // get location titles
    Observable<List<TitleValueBean>> getLocationTitles(Map<String, String> params);

    // get coterie
    Observable<CoterieEntity> getCoterie(Map<String, String> params);

    // get tips list
    Observable<PagingListResult<TipEntity>> getTips(Map<String, String> params);

    // watch coterie
    Observable<CoterieWatchResult> watchCoterie(Map<String, String> params);

    // unwatch Coterie
    Observable<CoterieWatchResult> unwatchCoterie(Map<String, String> params);

    // check coterie
    Observable<CoterieCheckResult> checkCoterie(Map<String, String> params);

    // get data collection
    Observable<DataCollectionEntity> getDataCollection(Map<String, String> params);

    // get nearby places
    Observable<PagingListResult<NearByEntity>> getNearbyPlacesByCity(Map<String, String> params);

    // get piazza
    Observable<PiazzaEntity> getPiazza();

    // watch collection
    Observable<WatchResponse> watchCollection(Map<String, String> params);

    // get pose list
    Observable<PoseListEntity> getPoses();

    // unwatch collection
    Observable<WatchResponse> unwatchCollection(Map<String, String> params);

    // getCities
    Observable<PagingListResult<CityEntity>> getCities();

    // getInterestGroups
    Observable<PagingListResult<InterestGroupBean>> getInterestGroups(Map<String, String> params);

    // getStickers
    Observable<StickerResult> getStickers();

    // get interest group
    Observable<InterestGroupBean> getInterestGroup(Map<String, String> params);

    // collect tip
    Observable<TipBookmarkResult> bookmarkTip(Map<String, String> params);

    // uncollect tip
    Observable<TipBookmarkResult> unbookmarkTip(Map<String, String> params);

    // 删除评论
    Observable<DelCommentBean> deleteComment(Map<String, String> params);

    //发表评论
    Observable<CommentId> postComment(Map<String, String> params);

    // 得到评论 列表
    Observable<PagingListResult<HaowanComment>> getComments(Map<String, String> params);

    // getTip
    Observable<TipEntity> getTip(Map<String, String> params);

    // addTopic
    Observable<EditTopicBean> addTopic(Map<String, String> params);

    // 得到编辑草稿
    Observable<EditTopicBean> editTopic(Map<String, String> params);

    // 删除草稿
    Observable<EditTopicBean> deleteTopic(Map<String, String> params);

    // 添加到提问收藏
    Observable<Id> addGroup(Map<String, String> params);

    // 发表提问
    Observable<Id> editGroup(Map<String, String> params);

    // 回答问题
    Observable<AnswerId> createAnswer(Map<String, String> params);

    // 添加攻略
    Observable<Id> addQuestion(Map<String, String> params);

    // 得到推荐统计
    Observable<RecommendStatisticsEntity> getRecommendStatistics(Map<String, String> params);

    // 创建草稿
    Observable<AnswerId> editAnswer(Map<String, String> params);

    // 创建草稿
    Observable<Id> editQuestion(Map<String, String> params);

    // deleteEntryComment
    Observable<ResponseResult> deleteEntryComment(Map<String, String> params);

    // deleteVoteTag
    Observable<VoteTagResult> deleteVoteTag(Map<String, String> params);

    //getVoteTags
    Observable<PagingListResult<VoteTagBean>> getVoteTags(Map<String, String> params);

    //得到好玩ID
    Observable<HwId> removeBeen(Map<String, String> params);
}
