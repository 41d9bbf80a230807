/*
 * Declares the client's remote calls as one RxJava interface: every method returns an Observable
 * of a typed result, and most take a String-to-String map of request values. The interface fixes
 * no map keys and no transport; both are left to whatever class implements it. Calls fall into
 * families that share result types: paged lists wrapped in PagingListResult, add/remove pairs that
 * return the same type in both directions, and status-only actions that return ResponseResult. One
 * subscriber can therefore handle a whole family.
 */
package fm.lvxing.domain.api;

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
 * Adding a call means adding a method here and in each implementing class. Parameters travel in a
 * plain map, so the compiler cannot catch a misspelt or missing key.
 */
public interface RemoteApi {

	/**
	 * markBeen, markToGo, unmarkToGo and unmarkBeen all return HwId, so one handler can read the
	 * result of any of them.
	 */
	Observable<HwId> markBeen(Map<String, String> map);

	/**
	 * markToGo pairs with unmarkToGo; markBeen's counterpart, unmarkBeen, is declared at the very
	 * end of the interface.
	 */
	Observable<HwId> markToGo(Map<String, String> map);

	Observable<HwId> unmarkToGo(Map<String, String> map);

	/**
	 * The entry detail, comment and dig replies come back as bare strings, with no result wrapper
	 * around them.
	 */
	Observable<String> getEntryDetail(Map<String, String> map);

	Observable<String> addEntryComment(Map<String, String> map);

	Observable<String> digEntry(Map<String, String> map);

	/**
	 * updateUserGeo, updateUserProfile and updateLocZone return the shared ResponseResult rather
	 * than an updated entity; to read a zone back, fetchLocZone returns a LoczoneEntity.
	 */
	Observable<ResponseResult> updateUserGeo(Map<String, String> map);

	Observable<ResponseResult> updateUserProfile(Map<String, String> map);

	Observable<LoczoneEntity> fetchLocZone(Map<String, String> map);

	Observable<ResponseResult> updateLocZone(Map<String, String> map);

	Observable<PublishEntity> publishContent(Map<String, String> map);

	/**
	 * Uploads take the same String-to-String map as every other call, so whatever identifies the
	 * file has to be passed as a string value; the map type leaves no room for raw bytes.
	 */
	Observable<AudioUploadEntity> uploadAudio(Map<String, String> map);

	Observable<PhotoUploadEntity> uploadPhoto(Map<String, String> map);

	Observable<TokenUploadEntity> fetchUploadToken(Map<String, String> map);

	/**
	 * listRecommendedUsers and listFollowSuggestions both page UserRecommendEntity, so code that
	 * renders one page type can render the other.
	 */
	Observable<PagingListResult<UserRecommendEntity>> listRecommendedUsers(Map<String, String> map);

	Observable<PagingListResult<DailyEntity>> listDailies(Map<String, String> map);

	/**
	 * followUser and unfollowUser share FollowEntity, while batchFollow further down returns its
	 * own BatchFollowResultEntity.
	 */
	Observable<FollowEntity> followUser(Map<String, String> map);

	Observable<FollowEntity> unfollowUser(Map<String, String> map);

	Observable<PagingListResult<NearAddrEntity>> listNearbyAddresses(Map<String, String> map);

	/**
	 * listNearby and searchHaowanLocations both page NearByEntity, whereas nearby addresses and
	 * nearby users each use their own entity type.
	 */
	Observable<PagingListResult<NearByEntity>> listNearby(Map<String, String> map);

	Observable<PagingListResult<NearUserEntity>> listNearbyUsers(Map<String, String> map);

	/**
	 * listHaowans, listUserBeen and listUserToGo all page Haowan, and fetchHaowan returns a single
	 * Haowan, so an item from any of these lists has the same type as a fetched one.
	 */
	Observable<PagingListResult<Haowan>> listHaowans(Map<String, String> map);

	Observable<AreaEntity> fetchArea(Map<String, String> map);

	Observable<PagingListResult<UserFollowEntity>> listUserWatches(Map<String, String> map);

	/**
	 * Unlike the list calls that page through PagingListResult, fetchAds, listRecommendedApps and
	 * listTitleValues return a bare List, so code written against PagingListResult cannot be
	 * reused for them.
	 */
	Observable<List<Ad>> fetchAds(Map<String, String> map);

	Observable<LocationResult> fetchLocation(Map<String, String> map);

	/**
	 * The calls that take no map (fetchGroupIcon, fetchCommentToken, fetchPiazza, fetchPoseList,
	 * listCities, fetchStickers) pass no parameters through this interface.
	 */
	Observable<GroupIconResult> fetchGroupIcon();

	Observable<NotificationSetBean> fetchNotificationSettings(Map<String, String> map);

	/**
	 * voteTag, unvoteTag and deleteVoteTag all return VoteTagResult.
	 */
	Observable<VoteTagResult> voteTag(Map<String, String> map);

	/**
	 * listBeenCities and listTogoCities both return CityNameCollection; this mirrors the
	 * been/to-go split of listUserBeen and listUserToGo and of listBeenUsers and listTogoUsers.
	 */
	Observable<CityNameCollection> listBeenCities(Map<String, String> map);

	Observable<CityNameCollection> listTogoCities(Map<String, String> map);

	Observable<PagingListResult<Haowan>> listUserBeen(Map<String, String> map);

	Observable<PagingListResult<Haowan>> listUserToGo(Map<String, String> map);

	/**
	 * Questions are carried as RecommendEntity, both paged (listQuestions) and singly
	 * (fetchQuestion); fetchQuestionDashboard returns a separate RecommendStatisticsEntity.
	 */
	Observable<PagingListResult<RecommendEntity>> listQuestions(Map<String, String> map);

	Observable<RecommendEntity> fetchQuestion(Map<String, String> map);

	/**
	 * listAnswers pages AnswerEntity and fetchAnswer returns one. addAnswer and editAnswer return
	 * only an AnswerId, so getting the full AnswerEntity after a save takes a fetchAnswer call.
	 */
	Observable<PagingListResult<AnswerEntity>> listAnswers(Map<String, String> map);

	/**
	 * watchQuestion and unwatchQuestion share QuestionWatchResult, so one handler covers both
	 * directions.
	 */
	Observable<QuestionWatchResult> watchQuestion(Map<String, String> map);

	Observable<QuestionWatchResult> unwatchQuestion(Map<String, String> map);

	Observable<AnswerEntity> fetchAnswer(Map<String, String> map);

	Observable<PagingListResult<AnswerCommentEntity>> listAnswerComments(Map<String, String> map);

	/**
	 * The four vote calls and the two bookmark calls share QuestionAndAnswerOperResult.
	 */
	Observable<QuestionAndAnswerOperResult> likeAnswer(Map<String, String> map);

	Observable<QuestionAndAnswerOperResult> unlikeAnswer(Map<String, String> map);

	Observable<QuestionAndAnswerOperResult> dislikeAnswer(Map<String, String> map);

	Observable<QuestionAndAnswerOperResult> cancelAnswerVote(Map<String, String> map);

	Observable<QuestionAndAnswerOperResult> bookmarkAnswer(Map<String, String> map);

	Observable<QuestionAndAnswerOperResult> unbookmarkAnswer(Map<String, String> map);

	/**
	 * Posting and deleting an answer comment use different result types, unlike the shared type of
	 * the vote and bookmark calls above.
	 */
	Observable<CommentAnswerResult> commentOnAnswer(Map<String, String> map);

	Observable<DeleteAnswerCommentResult> deleteAnswerComment(Map<String, String> map);

	Observable<DeleteAnswerResult> deleteAnswer(Map<String, String> map);

	/**
	 * listUsers pages UserEntity, whereas listFollowers, listFollowing, searchUsers,
	 * listTogoUsers, listLikers and listBeenUsers page User, which is a distinct type.
	 */
	Observable<PagingListResult<UserEntity>> listUsers(Map<String, String> map);

	Observable<InviteResult> inviteUser(Map<String, String> map);

	Observable<QuestionCheckedResult> checkQuestion(Map<String, String> map);

	Observable<PoiEntity> fetchPoi(Map<String, String> map);

	/**
	 * Coteries follow the list/fetch pattern: listCoteries pages CoterieEntity and fetchCoterie
	 * returns one. Watching goes through watchCoterie and unwatchCoterie, which share
	 * CoterieWatchResult.
	 */
	Observable<PagingListResult<CoterieEntity>> listCoteries(Map<String, String> map);

	/**
	 * Emits the path the file was saved to, not the file's content.
	 */
	Observable<String> downloadFile(Map<String, String> map);

	/**
	 * likeItem and unlikeItem share LikeBean, and watchItem and unwatchItem share WatchEntity.
	 * These are separate from submitWatch and submitUnwatch, which return WatchResponse.
	 */
	Observable<LikeBean> likeItem(Map<String, String> map);

	Observable<LikeBean> unlikeItem(Map<String, String> map);

	Observable<WatchEntity> watchItem(Map<String, String> map);

	Observable<WatchEntity> unwatchItem(Map<String, String> map);

	Observable<UserProfileEntity> fetchUserProfile(Map<String, String> map);

	Observable<AppVersionBean> fetchAppVersion(Map<String, String> map);

	Observable<Haowan> fetchHaowan(Map<String, String> map);

	/**
	 * listHaowanComments and listComments both page HaowanComment, yet posting differs:
	 * postHaowanComment returns HaowanCommentPostResult and postComment only a CommentId.
	 */
	Observable<PagingListResult<HaowanComment>> listHaowanComments(Map<String, String> map);

	Observable<HaowanCommentPostResult> postHaowanComment(Map<String, String> map);

	/**
	 * deleteHaowanComment, deleteHaowan, deleteTalk and deleteEntryComment all return the generic
	 * ResponseResult, whereas deleteComment returns DelCommentBean and deleteTopic returns
	 * EditTopicBean.
	 */
	Observable<ResponseResult> deleteHaowanComment(Map<String, String> map);

	Observable<ResponseResult> deleteHaowan(Map<String, String> map);

	Observable<PagingListResult<UserRecommendEntity>> listFollowSuggestions(Map<String, String> map);

	Observable<PagingListResult<User>> listFollowers(Map<String, String> map);

	Observable<PagingListResult<User>> listFollowing(Map<String, String> map);

	Observable<PagingListResult<User>> searchUsers(Map<String, String> map);

	Observable<PagingListResult<User>> listTogoUsers(Map<String, String> map);

	Observable<PagingListResult<User>> listLikers(Map<String, String> map);

	Observable<PagingListResult<User>> listBeenUsers(Map<String, String> map);

	/**
	 * fetchTalkList returns a TalkList object rather than a PagingListResult; postTalk returns
	 * TalkPostResult.
	 */
	Observable<TalkList> fetchTalkList(Map<String, String> map);

	Observable<ResponseResult> deleteTalk(Map<String, String> map);

	Observable<TalkPostResult> postTalk(Map<String, String> map);

	Observable<List<RecommendAppEntity>> listRecommendedApps(Map<String, String> map);

	Observable<BatchFollowResultEntity> batchFollow(Map<String, String> map);

	Observable<PagingListResult<ExploreTagEntity>> listExploreTags(Map<String, String> map);

	Observable<VoteTagResult> unvoteTag(Map<String, String> map);

	Observable<String> fetchCommentToken();

	Observable<List<TitleValueBean>> listTitleValues(Map<String, String> map);

	Observable<CoterieEntity> fetchCoterie(Map<String, String> map);

	/**
	 * listTips pages TipEntity and fetchTip returns one, while agreeTopic and unagreeTopic share
	 * TipBookmarkResult.
	 */
	Observable<PagingListResult<TipEntity>> listTips(Map<String, String> map);

	Observable<CoterieWatchResult> watchCoterie(Map<String, String> map);

	Observable<CoterieWatchResult> unwatchCoterie(Map<String, String> map);

	Observable<CoterieCheckResult> checkCoterie(Map<String, String> map);

	Observable<DataCollectionEntity> fetchDataCollection(Map<String, String> map);

	Observable<PagingListResult<NearByEntity>> searchHaowanLocations(Map<String, String> map);

	Observable<PiazzaEntity> fetchPiazza();

	/**
	 * submitWatch and submitUnwatch name their argument params instead of map; the name makes no
	 * difference to callers, and both return WatchResponse.
	 */
	Observable<WatchResponse> submitWatch(Map<String, String> params);

	Observable<PoseListEntity> fetchPoseList();

	Observable<WatchResponse> submitUnwatch(Map<String, String> params);

	Observable<PagingListResult<CityEntity>> listCities();

	/**
	 * listInterestGroups pages InterestGroupBean and fetchInterestGroup returns one; addGroup and
	 * editGroup return only an Id.
	 */
	Observable<PagingListResult<InterestGroupBean>> listInterestGroups(Map<String, String> map);

	Observable<StickerResult> fetchStickers();

	Observable<InterestGroupBean> fetchInterestGroup(Map<String, String> params);

	Observable<TipBookmarkResult> agreeTopic(Map<String, String> map);

	Observable<TipBookmarkResult> unagreeTopic(Map<String, String> map);

	Observable<DelCommentBean> deleteComment(Map<String, String> map);

	Observable<CommentId> postComment(Map<String, String> map);

	Observable<PagingListResult<HaowanComment>> listComments(Map<String, String> map);

	Observable<TipEntity> fetchTip(Map<String, String> map);

	/**
	 * addTopic, editTopic and deleteTopic all return EditTopicBean, so one handler can serve
	 * create, update and delete.
	 */
	Observable<EditTopicBean> addTopic(Map<String, String> map);

	Observable<EditTopicBean> editTopic(Map<String, String> map);

	Observable<EditTopicBean> deleteTopic(Map<String, String> map);

	/**
	 * addGroup, editGroup, addQuestion and editQuestion return the plain Id type, while answer
	 * writes return the separate AnswerId.
	 */
	Observable<Id> addGroup(Map<String, String> map);

	Observable<Id> editGroup(Map<String, String> map);

	Observable<AnswerId> addAnswer(Map<String, String> map);

	Observable<Id> addQuestion(Map<String, String> map);

	Observable<RecommendStatisticsEntity> fetchQuestionDashboard(Map<String, String> map);

	Observable<AnswerId> editAnswer(Map<String, String> map);

	Observable<Id> editQuestion(Map<String, String> map);

	Observable<ResponseResult> deleteEntryComment(Map<String, String> map);

	Observable<VoteTagResult> deleteVoteTag(Map<String, String> map);

	/**
	 * listVoteTags pages VoteTagBean, which is a different type from the VoteTagResult returned by
	 * the calls that change tags.
	 */
	Observable<PagingListResult<VoteTagBean>> listVoteTags(Map<String, String> map);

	Observable<HwId> unmarkBeen(Map<String, String> map);
}
