/*
 * Implements RemoteApi by passing every call straight to the ApiService in api and returning the
 * Observable it gives back. Nothing here adds threading, caching, retries, mapping or error
 * handling, so subscribers get exactly what ApiService emits, errors included. The params map goes
 * along by reference, unread and unchanged. The only logic is the pairing of each RemoteApi method
 * with an ApiService method. Many pairs carry different names, so the call target, not the
 * repository method's name, tells which request is sent.
 */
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
 * Holds no state besides api, which is never reassigned after construction.
 */
public class AppRepositoryImpl implements RemoteApi {
    /**
     * Typed as the ApiService interface though set from a RemoteApiImpl, so every method below
     * runs whatever that object implements.
     */
    private ApiService api;

    /**
     * Takes the concrete RemoteApiImpl. A null is not checked and would surface as a
     * NullPointerException on the first repository call.
     */
    public AppRepositoryImpl(RemoteApiImpl remoteApi) {
        this.api = remoteApi;
    }

    @Override
    public Observable<NotificationSetBean> fetchNotificationSettings(Map<String, String> params) {
        return api.getNotificationSettings(params);
    }

    /**
     * Calls getLocationTitles and yields a plain List, not a PagingListResult, so there is no
     * paging data to read.
     */
    @Override
    public Observable<List<TitleValueBean>> listTitleValues(Map<String, String> params) {
        return api.getLocationTitles(params);
    }

    /**
     * submitWatch and submitUnwatch go to watchCollection and unwatchCollection. Both emit
     * WatchResponse, unlike watchItem, watchQuestion and watchCoterie, which use other result
     * types.
     */
    @Override
    public Observable<WatchResponse> submitWatch(Map<String, String> params) {
        return api.watchCollection(params);
    }

    @Override
    public Observable<WatchResponse> submitUnwatch(Map<String, String> params) {
        return api.unwatchCollection(params);
    }

    /**
     * listInterestGroups is paged, while fetchInterestGroup emits a single InterestGroupBean from
     * getInterestGroup.
     */
    @Override
    public Observable<PagingListResult<InterestGroupBean>> listInterestGroups(Map<String, String> params) {
        return api.getInterestGroups(params);
    }

    @Override
    public Observable<InterestGroupBean> fetchInterestGroup(Map<String, String> params) {
        return api.getInterestGroup(params);
    }

    /**
     * agreeTopic and unagreeTopic call bookmarkTip and unbookmarkTip, so the TipBookmarkResult
     * they emit is the bookmark reply.
     */
    @Override
    public Observable<TipBookmarkResult> agreeTopic(Map<String, String> params) {
        return api.bookmarkTip(params);
    }

    @Override
    public Observable<TipBookmarkResult> unagreeTopic(Map<String, String> params) {
        return api.unbookmarkTip(params);
    }

    /**
     * Emits DelCommentBean, while deleteEntryComment, deleteHaowanComment and deleteAnswerComment
     * each call their own api method and emit other types.
     */
    @Override
    public Observable<DelCommentBean> deleteComment(Map<String, String> params) {
        return api.deleteComment(params);
    }

    @Override
    public Observable<CommentId> postComment(Map<String, String> params) {
        return api.postComment(params);
    }

    /**
     * Calls getComments; listHaowanComments emits the same PagingListResult<HaowanComment> type
     * but through getHaowanComments.
     */
    @Override
    public Observable<PagingListResult<HaowanComment>> listComments(Map<String, String> params) {
        return api.getComments(params);
    }

    /**
     * A single TipEntity; listTips gives TipEntity pages from getTips.
     */
    @Override
    public Observable<TipEntity> fetchTip(Map<String, String> params) {
        return api.getTip(params);
    }

    /**
     * addTopic, editTopic and deleteTopic all emit EditTopicBean, so callers tell the replies
     * apart by which method they called, not by the type.
     */
    @Override
    public Observable<EditTopicBean> addTopic(Map<String, String> params) {
        return api.addTopic(params);
    }

    @Override
    public Observable<EditTopicBean> editTopic(Map<String, String> params) {
        return api.editTopic(params);
    }

    @Override
    public Observable<EditTopicBean> deleteTopic(Map<String, String> params) {
        return api.deleteTopic(params);
    }

    /**
     * addGroup and editGroup both emit an Id, as do addQuestion and editQuestion.
     */
    @Override
    public Observable<Id> addGroup(Map<String, String> params) {
        return api.addGroup(params);
    }

    @Override
    public Observable<Id> editGroup(Map<String, String> params) {
        return api.editGroup(params);
    }

    /**
     * This call and the other parameterless ones (piazza, poses, cities, stickers, comment token)
     * take no params map at all.
     */
    @Override
    public Observable<GroupIconResult> fetchGroupIcon() {
        return api.getGroupIcon();
    }

    /**
     * Calls createAnswer; addAnswer and editAnswer both emit AnswerId.
     */
    @Override
    public Observable<AnswerId> addAnswer(Map<String, String> params) {
        return api.createAnswer(params);
    }

    @Override
    public Observable<Id> addQuestion(Map<String, String> params) {
        return api.addQuestion(params);
    }

    /**
     * Calls getRecommendStatistics, from the same recommend family of api methods that
     * listQuestions and fetchQuestion use.
     */
    @Override
    public Observable<RecommendStatisticsEntity> fetchQuestionDashboard(Map<String, String> params) {
        return api.getRecommendStatistics(params);
    }

    @Override
    public Observable<AnswerId> editAnswer(Map<String, String> params) {
        return api.editAnswer(params);
    }

    @Override
    public Observable<Id> editQuestion(Map<String, String> params) {
        return api.editQuestion(params);
    }

    /**
     * Emits the generic ResponseResult, unlike deleteComment's DelCommentBean.
     */
    @Override
    public Observable<ResponseResult> deleteEntryComment(Map<String, String> params) {
        return api.deleteEntryComment(params);
    }

    /**
     * Calls deleteVoteTag, while unvoteTag calls cancelVoteTag; both emit VoteTagResult.
     */
    @Override
    public Observable<VoteTagResult> deleteVoteTag(Map<String, String> params) {
        return api.deleteVoteTag(params);
    }

    @Override
    public Observable<PagingListResult<VoteTagBean>> listVoteTags(Map<String, String> params) {
        return api.getVoteTags(params);
    }

    /**
     * The four been and to-go methods map unmarkBeen to removeBeen, markBeen to addBeen, markToGo
     * to addToGo and unmarkToGo to removeToGo, each emitting HwId.
     */
    @Override
    public Observable<HwId> unmarkBeen(Map<String, String> params) {
        return api.removeBeen(params);
    }

    @Override
    public Observable<HwId> markBeen(Map<String, String> params) {
        return api.addBeen(params);
    }

    @Override
    public Observable<HwId> markToGo(Map<String, String> params) {
        return api.addToGo(params);
    }

    @Override
    public Observable<HwId> unmarkToGo(Map<String, String> params) {
        return api.removeToGo(params);
    }

    /**
     * Emits the raw response String, so parsing is left to the caller. fetchCommentToken,
     * addEntryComment and digEntry also emit plain Strings.
     */
    @Override
    public Observable<String> getEntryDetail(Map<String, String> params) {
        return api.getEntryDetail(params);
    }

    @Override
    public Observable<String> fetchCommentToken() {
        return api.getCommentToken();
    }

    @Override
    public Observable<String> addEntryComment(Map<String, String> params) {
        return api.addEntryComment(params);
    }

    @Override
    public Observable<String> digEntry(Map<String, String> params) {
        return api.digEntry(params);
    }

    /**
     * updateUserGeo and updateUserProfile both emit the generic ResponseResult.
     */
    @Override
    public Observable<ResponseResult> updateUserGeo(Map<String, String> params) {
        return api.updateUserGeo(params);
    }

    @Override
    public Observable<ResponseResult> updateUserProfile(Map<String, String> params) {
        return api.updateUserProfile(params);
    }

    /**
     * fetchLocZone calls getLoczone; updateLocZone sends its change through reportLoczoneChange.
     */
    @Override
    public Observable<LoczoneEntity> fetchLocZone(Map<String, String> params) {
        return api.getLoczone(params);
    }

    @Override
    public Observable<ResponseResult> updateLocZone(Map<String, String> params) {
        return api.reportLoczoneChange(params);
    }

    /**
     * Calls publishTopic and emits PublishEntity.
     */
    @Override
    public Observable<PublishEntity> publishContent(Map<String, String> params) {
        return api.publishTopic(params);
    }

    /**
     * uploadAudio and uploadPhoto take only a params map, handed on as is; no file or stream
     * passes through this class.
     */
    @Override
    public Observable<AudioUploadEntity> uploadAudio(Map<String, String> params) {
        return api.uploadAudio(params);
    }

    @Override
    public Observable<PhotoUploadEntity> uploadPhoto(Map<String, String> params) {
        return api.uploadPhoto(params);
    }

    /**
     * Calls getUploadToken, and the result type is TokenUploadEntity.
     */
    @Override
    public Observable<TokenUploadEntity> fetchUploadToken(Map<String, String> params) {
        return api.getUploadToken(params);
    }

    @Override
    public Observable<PiazzaEntity> fetchPiazza() {
        return api.getPiazza();
    }

    /**
     * Calls getRecommendUsers; listFollowSuggestions emits the same type through
     * getUserRecommendations, a different api method.
     */
    @Override
    public Observable<PagingListResult<UserRecommendEntity>> listRecommendedUsers(Map<String, String> params) {
        return api.getRecommendUsers(params);
    }

    @Override
    public Observable<PagingListResult<DailyEntity>> listDailies(Map<String, String> params) {
        return api.getDailyList(params);
    }

    /**
     * followUser and unfollowUser emit FollowEntity; batchFollow has its own
     * BatchFollowResultEntity.
     */
    @Override
    public Observable<FollowEntity> followUser(Map<String, String> params) {
        return api.followUser(params);
    }

    @Override
    public Observable<FollowEntity> unfollowUser(Map<String, String> params) {
        return api.unfollowUser(params);
    }

    @Override
    public Observable<PoseListEntity> fetchPoseList() {
        return api.getPoses();
    }

    /**
     * listNearbyAddresses and listNearbyUsers call getNearAddresses and getNearUsers, while
     * listNearby and searchHaowanLocations use getNearbyPlaces and getNearbyPlacesByCity.
     */
    @Override
    public Observable<PagingListResult<NearAddrEntity>> listNearbyAddresses(Map<String, String> params) {
        return api.getNearAddresses(params);
    }

    @Override
    public Observable<PagingListResult<NearUserEntity>> listNearbyUsers(Map<String, String> params) {
        return api.getNearUsers(params);
    }

    @Override
    public Observable<PagingListResult<Haowan>> listHaowans(Map<String, String> params) {
        return api.getHaowanList(params);
    }

    /**
     * Calls getFollowList and emits UserFollowEntity pages, not the User pages that listFollowing
     * gives.
     */
    @Override
    public Observable<PagingListResult<UserFollowEntity>> listUserWatches(Map<String, String> params) {
        return api.getFollowList(params);
    }

    /**
     * Returns a PagingListResult, yet the call carries no params map, so which page comes back is
     * up to ApiService.
     */
    @Override
    public Observable<PagingListResult<CityEntity>> listCities() {
        return api.getCities();
    }

    @Override
    public Observable<AreaEntity> fetchArea(Map<String, String> params) {
        return api.getArea(params);
    }

    /**
     * Ads arrive as a plain List rather than a PagingListResult.
     */
    @Override
    public Observable<List<Ad>> fetchAds(Map<String, String> params) {
        return api.getAds(params);
    }

    @Override
    public Observable<LocationResult> fetchLocation(Map<String, String> params) {
        return api.getLocation(params);
    }

    /**
     * Emits a String from api.downloadFile; what that String holds is decided by ApiService.
     */
    @Override
    public Observable<String> downloadFile(Map<String, String> params) {
        return api.downloadFile(params);
    }

    /**
     * likeItem and unlikeItem emit LikeBean; answers use likeAnswer and unlikeAnswer instead.
     */
    @Override
    public Observable<LikeBean> likeItem(Map<String, String> params) {
        return api.likeItem(params);
    }

    @Override
    public Observable<LikeBean> unlikeItem(Map<String, String> params) {
        return api.unlikeItem(params);
    }

    /**
     * Calls watchTagOrPlace, and unwatchItem calls unwatchTagOrPlace; both emit WatchEntity.
     */
    @Override
    public Observable<WatchEntity> watchItem(Map<String, String> params) {
        return api.watchTagOrPlace(params);
    }

    @Override
    public Observable<WatchEntity> unwatchItem(Map<String, String> params) {
        return api.unwatchTagOrPlace(params);
    }

    @Override
    public Observable<UserProfileEntity> fetchUserProfile(Map<String, String> params) {
        return api.getUserProfile(params);
    }

    @Override
    public Observable<AppVersionBean> fetchAppVersion(Map<String, String> params) {
        return api.getAppVersion(params);
    }

    @Override
    public Observable<Haowan> fetchHaowan(Map<String, String> params) {
        return api.getHaowan(params);
    }

    @Override
    public Observable<PagingListResult<HaowanComment>> listHaowanComments(Map<String, String> params) {
        return api.getHaowanComments(params);
    }

    /**
     * Emits HaowanCommentPostResult, a different type from the CommentId that postComment emits.
     */
    @Override
    public Observable<HaowanCommentPostResult> postHaowanComment(Map<String, String> params) {
        return api.postHaowanComment(params);
    }

    @Override
    public Observable<ResponseResult> deleteHaowanComment(Map<String, String> params) {
        return api.deleteHaowanComment(params);
    }

    /**
     * deleteHaowan and deleteHaowanComment both emit the generic ResponseResult.
     */
    @Override
    public Observable<ResponseResult> deleteHaowan(Map<String, String> params) {
        return api.deleteHaowan(params);
    }

    /**
     * Calls getUserRecommendations; listRecommendedUsers reaches the same result type through
     * getRecommendUsers.
     */
    @Override
    public Observable<PagingListResult<UserRecommendEntity>> listFollowSuggestions(Map<String, String> params) {
        return api.getUserRecommendations(params);
    }

    @Override
    public Observable<StickerResult> fetchStickers() {
        return api.getStickers();
    }

    /**
     * listFollowers calls getUserFollowers and listFollowing calls getUserFollows. The api names
     * differ by one word, so check which one a caller needs.
     */
    @Override
    public Observable<PagingListResult<User>> listFollowers(Map<String, String> params) {
        return api.getUserFollowers(params);
    }

    @Override
    public Observable<PagingListResult<User>> listFollowing(Map<String, String> params) {
        return api.getUserFollows(params);
    }

    @Override
    public Observable<PagingListResult<User>> searchUsers(Map<String, String> params) {
        return api.searchUsers(params);
    }

    /**
     * Calls getVoters and emits User pages.
     */
    @Override
    public Observable<PagingListResult<User>> listLikers(Map<String, String> params) {
        return api.getVoters(params);
    }

    @Override
    public Observable<ResponseResult> deleteTalk(Map<String, String> params) {
        return api.deleteTalk(params);
    }

    @Override
    public Observable<TalkPostResult> postTalk(Map<String, String> params) {
        return api.postTalk(params);
    }

    /**
     * Calls getTalks and emits a TalkList, not a PagingListResult.
     */
    @Override
    public Observable<TalkList> fetchTalkList(Map<String, String> params) {
        return api.getTalks(params);
    }

    /**
     * A plain List, with no paging wrapper.
     */
    @Override
    public Observable<List<RecommendAppEntity>> listRecommendedApps(Map<String, String> params) {
        return api.getRecommendApps(params);
    }

    /**
     * Emits BatchFollowResultEntity, not the FollowEntity of followUser.
     */
    @Override
    public Observable<BatchFollowResultEntity> batchFollow(Map<String, String> params) {
        return api.batchFollow(params);
    }

    @Override
    public Observable<PagingListResult<ExploreTagEntity>> listExploreTags(Map<String, String> params) {
        return api.getExploreTags(params);
    }

    /**
     * Calls cancelVoteTag, the counterpart of voteTag.
     */
    @Override
    public Observable<VoteTagResult> unvoteTag(Map<String, String> params) {
        return api.cancelVoteTag(params);
    }

    @Override
    public Observable<VoteTagResult> voteTag(Map<String, String> params) {
        return api.voteTag(params);
    }

    /**
     * Calls getUserBeenCities and emits a CityNameCollection. listUserBeen gets Haowan pages
     * through getUserBeenHaowans, and listBeenUsers gets User pages through getBeenUsers.
     */
    @Override
    public Observable<CityNameCollection> listBeenCities(Map<String, String> params) {
        return api.getUserBeenCities(params);
    }

    /**
     * The to-go counterparts of those three been methods call getUserToGoCities,
     * getUserToGoHaowans and getToGoUsers.
     */
    @Override
    public Observable<CityNameCollection> listTogoCities(Map<String, String> params) {
        return api.getUserToGoCities(params);
    }

    @Override
    public Observable<PagingListResult<Haowan>> listUserBeen(Map<String, String> params) {
        return api.getUserBeenHaowans(params);
    }

    @Override
    public Observable<PagingListResult<Haowan>> listUserToGo(Map<String, String> params) {
        return api.getUserToGoHaowans(params);
    }

    @Override
    public Observable<PagingListResult<User>> listBeenUsers(Map<String, String> params) {
        return api.getBeenUsers(params);
    }

    @Override
    public Observable<PagingListResult<User>> listTogoUsers(Map<String, String> params) {
        return api.getToGoUsers(params);
    }

    /**
     * Questions come through the recommend api methods: listQuestions calls getRecommendations and
     * fetchQuestion calls getRecommendDetail, both built on RecommendEntity.
     */
    @Override
    public Observable<PagingListResult<RecommendEntity>> listQuestions(Map<String, String> params) {
        return api.getRecommendations(params);
    }

    @Override
    public Observable<RecommendEntity> fetchQuestion(Map<String, String> params) {
        return api.getRecommendDetail(params);
    }

    @Override
    public Observable<PagingListResult<AnswerEntity>> listAnswers(Map<String, String> params) {
        return api.getAnswerList(params);
    }

    /**
     * unwatchQuestion and watchQuestion emit QuestionWatchResult.
     */
    @Override
    public Observable<QuestionWatchResult> unwatchQuestion(Map<String, String> params) {
        return api.unwatchQuestion(params);
    }

    @Override
    public Observable<QuestionWatchResult> watchQuestion(Map<String, String> params) {
        return api.watchQuestion(params);
    }

    @Override
    public Observable<AnswerEntity> fetchAnswer(Map<String, String> params) {
        return api.getAnswer(params);
    }

    @Override
    public Observable<PagingListResult<AnswerCommentEntity>> listAnswerComments(Map<String, String> params) {
        return api.getAnswerComments(params);
    }

    /**
     * The answer votes map like to agreeAnswer, dislike to disagreeAnswer, unlike to unagreeAnswer
     * and cancelAnswerVote to undisagreeAnswer. cancelAnswerVote therefore pairs with
     * dislikeAnswer, not with likeAnswer.
     */
    @Override
    public Observable<QuestionAndAnswerOperResult> likeAnswer(Map<String, String> params) {
        return api.agreeAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> dislikeAnswer(Map<String, String> params) {
        return api.disagreeAnswer(params);
    }

    /**
     * bookmarkAnswer and unbookmarkAnswer keep their names; all six answer operations emit
     * QuestionAndAnswerOperResult.
     */
    @Override
    public Observable<QuestionAndAnswerOperResult> bookmarkAnswer(Map<String, String> params) {
        return api.bookmarkAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> unlikeAnswer(Map<String, String> params) {
        return api.unagreeAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> cancelAnswerVote(Map<String, String> params) {
        return api.undisagreeAnswer(params);
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> unbookmarkAnswer(Map<String, String> params) {
        return api.unbookmarkAnswer(params);
    }

    /**
     * Calls commentAnswer and emits CommentAnswerResult; deleteAnswerComment emits
     * DeleteAnswerCommentResult.
     */
    @Override
    public Observable<CommentAnswerResult> commentOnAnswer(Map<String, String> params) {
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

    /**
     * Calls getUserList and emits UserEntity pages, a different element type from the User pages
     * of searchUsers.
     */
    @Override
    public Observable<PagingListResult<UserEntity>> listUsers(Map<String, String> params) {
        return api.getUserList(params);
    }

    @Override
    public Observable<InviteResult> inviteUser(Map<String, String> params) {
        return api.inviteUser(params);
    }

    /**
     * checkQuestion and checkCoterie each have their own result type.
     */
    @Override
    public Observable<QuestionCheckedResult> checkQuestion(Map<String, String> params) {
        return api.checkQuestion(params);
    }

    @Override
    public Observable<PoiEntity> fetchPoi(Map<String, String> params) {
        return api.getPoi(params);
    }

    /**
     * Calls getNearbyPlaces; searchHaowanLocations emits the same type through
     * getNearbyPlacesByCity.
     */
    @Override
    public Observable<PagingListResult<NearByEntity>> listNearby(Map<String, String> params) {
        return api.getNearbyPlaces(params);
    }

    /**
     * Coterie pages and single coteries come from getCoteries and getCoterie.
     */
    @Override
    public Observable<PagingListResult<CoterieEntity>> listCoteries(Map<String, String> params) {
        return api.getCoteries(params);
    }

    @Override
    public Observable<CoterieEntity> fetchCoterie(Map<String, String> params) {
        return api.getCoterie(params);
    }

    @Override
    public Observable<PagingListResult<TipEntity>> listTips(Map<String, String> params) {
        return api.getTips(params);
    }

    @Override
    public Observable<CoterieCheckResult> checkCoterie(Map<String, String> params) {
        return api.checkCoterie(params);
    }

    /**
     * unwatchCoterie and watchCoterie emit CoterieWatchResult.
     */
    @Override
    public Observable<CoterieWatchResult> unwatchCoterie(Map<String, String> params) {
        return api.unwatchCoterie(params);
    }

    @Override
    public Observable<CoterieWatchResult> watchCoterie(Map<String, String> params) {
        return api.watchCoterie(params);
    }

    @Override
    public Observable<DataCollectionEntity> fetchDataCollection(Map<String, String> params) {
        return api.getDataCollection(params);
    }

    /**
     * Despite its name, this calls getNearbyPlacesByCity, not a search method, and emits
     * NearByEntity pages.
     */
    @Override
    public Observable<PagingListResult<NearByEntity>> searchHaowanLocations(Map<String, String> params) {
        return api.getNearbyPlacesByCity(params);
    }
}
