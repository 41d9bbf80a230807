/*
 * Implements ApiService by turning each call into a lazy RxJava Observable. Every method only
 * constructs a handler object and wraps it with Observable.create. The handler gets this instance
 * and, for most endpoints, the caller's parameter map. Nothing is requested until subscription,
 * when the handler's call runs. AddBeenSubscriber and RemoveBeenSubscriber read the
 * package-private context and gson fields directly: they check connectivity, post through HttpApi
 * and parse with the shared Gson. Many endpoints share a result type, yet each method constructs a
 * different handler class, so the class named in a method decides what request is made.
 */
package fm.lvxing.model.api;

import android.content.Context;

import com.google.gson.Gson;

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
 * Its only state is the two fields the constructor sets. Every call builds a fresh handler, so two
 * calls to the same method give independent observables.
 */
public class RemoteApiImpl implements ApiService {

    /**
     * Package-private so handlers in this package can read it as owner.context. AddBeenSubscriber
     * and RemoveBeenSubscriber hand it to NetworkUtils.isNetworkAvailable and to HttpApi. The
     * Context is held for as long as this object lives.
     */
    Context context;
    /**
     * A single Gson built here and reached by handlers as owner.gson. Gson instances can be used
     * from several threads, so concurrent subscriptions may parse with it at the same time.
     */
    Gson gson;

    /**
     * Stores the context as given and builds the shared Gson. No network work happens here, or in
     * any method below, until an observable is subscribed.
     */
    public RemoteApiImpl(Context context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * Returns at once. NotificationSetRequest runs each time the Observable is subscribed, on the
     * subscribing thread unless the caller applies a scheduler.
     */
    @Override
    public Observable<NotificationSetBean> getNotificationSettings(final Map<String, String> params) {
        // The final modifier on params only stops reassignment inside this method; the map itself
        // can still be changed by the caller.
        return Observable.create(new NotificationSetRequest(this, params));
    }

    /**
     * Emits a plain List<TitleValueBean>, not a PagingListResult, so there is no paging wrapper
     * around the titles.
     */
    @Override
    public Observable<List<TitleValueBean>> getLocationTitles(final Map<String, String> params) {
        return Observable.create(new LocationTitlesOnSubscribe(this, params));
    }

    /**
     * watchCollection and unwatchCollection both emit WatchResponse, through WatchRequest and
     * UnwatchRequest. The emitted type alone does not tell a subscriber which action produced it.
     */
    @Override
    public Observable<WatchResponse> watchCollection(final Map<String, String> params) {
        return Observable.create(new WatchRequest(this, params));
    }

    @Override
    public Observable<WatchResponse> unwatchCollection(final Map<String, String> params) {
        return Observable.create(new UnwatchRequest(this, params));
    }

    /**
     * Pages of InterestGroupBean come from InterestGroupSubscribe. getInterestGroup below emits a
     * single bean from InterestGroupOnSubscribe; the two class names differ only by "On".
     */
    @Override
    public Observable<PagingListResult<InterestGroupBean>> getInterestGroups(final Map<String, String> params) {
        return Observable.create(new InterestGroupSubscribe(this, params));
    }

    @Override
    public Observable<InterestGroupBean> getInterestGroup(final Map<String, String> params) {
        return Observable.create(new InterestGroupOnSubscribe(this, params));
    }

    /**
     * bookmarkTip uses TipBookmarkOnSubscribe and unbookmarkTip uses TipBookmarkSubscribe. The
     * names are close, so confirm which action a class serves before editing it.
     */
    @Override
    public Observable<TipBookmarkResult> bookmarkTip(final Map<String, String> params) {
        return Observable.create(new TipBookmarkOnSubscribe(this, params));
    }

    @Override
    public Observable<TipBookmarkResult> unbookmarkTip(final Map<String, String> params) {
        return Observable.create(new TipBookmarkSubscribe(this, params));
    }

    /**
     * deleteComment goes through DelCommentCall and emits DelCommentBean. The similarly named
     * DeleteCommentSubscriber belongs to deleteAnswerComment further down.
     */
    @Override
    public Observable<DelCommentBean> deleteComment(final Map<String, String> params) {
        return Observable.create(new DelCommentCall(this, params));
    }

    @Override
    public Observable<CommentId> postComment(final Map<String, String> params) {
        return Observable.create(new CommentIdOnSubscribe(this, params));
    }

    /**
     * Same emitted type as getHaowanComments, but built by CommentListOnSubscribe rather than
     * HaowanCommentPageOnSubscribe.
     */
    @Override
    public Observable<PagingListResult<HaowanComment>> getComments(final Map<String, String> params) {
        return Observable.create(new CommentListOnSubscribe(this, params));
    }

    /**
     * Emits one TipEntity. getTips near the end emits pages of them through TipPagingOnSubscribe.
     */
    @Override
    public Observable<TipEntity> getTip(final Map<String, String> params) {
        return Observable.create(new TipOnSubscribe(this, params));
    }

    /**
     * addTopic, editTopic and deleteTopic all emit EditTopicBean, the delete included, each from
     * its own group-topic handler.
     */
    @Override
    public Observable<EditTopicBean> addTopic(final Map<String, String> params) {
        return Observable.create(new AddGroupTopicOnSubscribe(this, params));
    }

    @Override
    public Observable<EditTopicBean> editTopic(final Map<String, String> params) {
        return Observable.create(new EditGroupTopicOnSubscribe(this, params));
    }

    @Override
    public Observable<EditTopicBean> deleteTopic(final Map<String, String> params) {
        return Observable.create(new DeleteGroupTopicOnSubscribe(this, params));
    }

    /**
     * addGroup and editGroup both emit an Id. Which request is made depends only on the
     * handler class constructed here, not on the method name.
     */
    @Override
    public Observable<Id> addGroup(final Map<String, String> params) {
        return Observable.create(new AddGroupOnSubscribe(this, params));
    }

    @Override
    public Observable<Id> editGroup(final Map<String, String> params) {
        return Observable.create(new EditGroupOnSubscribe(this, params));
    }

    /**
     * Takes no parameters, so GroupIconOnSubscribe is built with only this instance.
     * getCommentToken, getPiazza, getPoses, getCities and getStickers follow the same pattern.
     */
    @Override
    public Observable<GroupIconResult> getGroupIcon() {
        return Observable.create(new GroupIconOnSubscribe(this));
    }

    /**
     * createAnswer and editAnswer emit AnswerId, while addQuestion and editQuestion emit the plain
     * Id type.
     */
    @Override
    public Observable<AnswerId> createAnswer(final Map<String, String> params) {
        return Observable.create(new CreateAnswerOnSubscribe(this, params));
    }

    @Override
    public Observable<Id> addQuestion(final Map<String, String> params) {
        return Observable.create(new AddQuestionOnSubscribe(this, params));
    }

    @Override
    public Observable<RecommendStatisticsEntity> getRecommendStatistics(final Map<String, String> params) {
        return Observable.create(new GetRecommendStatisticsOnSubscribe(this, params));
    }

    @Override
    public Observable<AnswerId> editAnswer(final Map<String, String> params) {
        return Observable.create(new EditAnswerOnSubscribe(this, params));
    }

    @Override
    public Observable<Id> editQuestion(final Map<String, String> params) {
        return Observable.create(new EditQuestionOnSubscribe(this, params));
    }

    /**
     * Emits the raw ResponseResult type with no type argument, so its data is untyped for
     * subscribers. updateUserGeo, updateUserProfile, reportLoczoneChange, deleteHaowan,
     * deleteHaowanComment and deleteTalk also emit the raw type, each from a different handler.
     */
    @Override
    public Observable<ResponseResult> deleteEntryComment(final Map<String, String> params) {
        return Observable.create(new DeleteEntryCommentOnSubscribe(this, params));
    }

    /**
     * deleteVoteTag, cancelVoteTag and voteTag all emit VoteTagResult, each from its own handler
     * class. A change to one endpoint's handling does not carry over to the others.
     */
    @Override
    public Observable<VoteTagResult> deleteVoteTag(final Map<String, String> params) {
        return Observable.create(new DeleteVoteTagOnSubscribe(this, params));
    }

    /**
     * WatchedVoteTagsTypeToken takes a GetVoteTagsOnSubscribe as its owner and describes
     * ResponseResult<PagingListResult<VoteTagBean>>. Its inner type matches what this method
     * emits.
     */
    @Override
    public Observable<PagingListResult<VoteTagBean>> getVoteTags(final Map<String, String> params) {
        return Observable.create(new GetVoteTagsOnSubscribe(this, params));
    }

    /**
     * Handled by RemoveBeenSubscriber, which posts through HttpApi.removeBeen. It emits exactly one
     * HwId and then completes when the server's ret is 0. Otherwise it fails with a
     * ServerException carrying the server message, or with a NetworkException when offline, on an
     * empty body, or on any thrown exception.
     */
    @Override
    public Observable<HwId> removeBeen(final Map<String, String> params) {
        // The map goes to RemoveBeenSubscriber unchanged and is read only at subscription, when
        // HttpApi.removeBeen receives it.
        return Observable.create(new RemoveBeenSubscriber(this, params));
    }

    /**
     * Same contract as removeBeen, but AddBeenSubscriber posts through HttpApi.addBeen. The map
     * is stored by reference, so edits made to it after this call and before subscription change
     * what is sent.
     */
    @Override
    public Observable<HwId> addBeen(final Map<String, String> params) {
        // Subscribing twice repeats the connectivity check, the post and the parse, because
        // AddBeenSubscriber keeps no result between calls.
        return Observable.create(new AddBeenSubscriber(this, params));
    }

    /**
     * removeToGo and addToGo also emit HwId, but through HwIdRequest and AddToGoRequest. The
     * contract written for removeBeen and addBeen covers only the two subscriber classes it names.
     */
    @Override
    public Observable<HwId> removeToGo(final Map<String, String> params) {
        return Observable.create(new HwIdRequest(this, params));
    }

    @Override
    public Observable<HwId> addToGo(final Map<String, String> params) {
        return Observable.create(new AddToGoRequest(this, params));
    }

    /**
     * getEntryDetail, getCommentToken, addEntryComment, digEntry and downloadFile all emit a String, each from
     * its own handler class. Edit the class behind the endpoint being changed.
     */
    @Override
    public Observable<String> getEntryDetail(final Map<String, String> params) {
        return Observable.create(new RawStringRequest(this, params));
    }

    @Override
    public Observable<String> getCommentToken() {
        return Observable.create(new RawStringRequestNoParams(this));
    }

    @Override
    public Observable<String> addEntryComment(final Map<String, String> params) {
        return Observable.create(new RawStringQuery(this, params));
    }

    @Override
    public Observable<String> digEntry(final Map<String, String> params) {
        return Observable.create(new RawStringFetch(this, params));
    }

    /**
     * updateUserGeo is built by ResultRequest and updateUserProfile by ResultFetch. The two names
     * are alike but the classes are separate.
     */
    @Override
    public Observable<ResponseResult> updateUserGeo(final Map<String, String> params) {
        return Observable.create(new ResultRequest(this, params));
    }

    @Override
    public Observable<ResponseResult> updateUserProfile(final Map<String, String> params) {
        return Observable.create(new ResultFetch(this, params));
    }

    /**
     * Emits a LoczoneEntity. Changes are reported through reportLoczoneChange, which goes through
     * ResultSubmit and emits only a raw ResponseResult.
     */
    @Override
    public Observable<LoczoneEntity> getLoczone(final Map<String, String> params) {
        return Observable.create(new LoczoneRequest(this, params));
    }

    @Override
    public Observable<ResponseResult> reportLoczoneChange(final Map<String, String> params) {
        return Observable.create(new ResultSubmit(this, params));
    }

    /**
     * publishTopic, uploadAudio, uploadPhoto and getUploadToken take the same Map<String, String>
     * as every other method. No signature here has a separate file or byte argument.
     */
    @Override
    public Observable<PublishEntity> publishTopic(final Map<String, String> params) {
        return Observable.create(new PublishRequest(this, params));
    }

    @Override
    public Observable<AudioUploadEntity> uploadAudio(final Map<String, String> params) {
        return Observable.create(new AudioUploadRequest(this, params));
    }

    @Override
    public Observable<PhotoUploadEntity> uploadPhoto(final Map<String, String> params) {
        return Observable.create(new PhotoUploadSubscribe(this, params));
    }

    @Override
    public Observable<TokenUploadEntity> getUploadToken(final Map<String, String> params) {
        return Observable.create(new TokenUploadSubscribe(this, params));
    }

    @Override
    public Observable<PiazzaEntity> getPiazza() {
        return Observable.create(new PiazzaSubscribe(this));
    }

    /**
     * Same emitted type as getUserRecommendations below, but handled by UserRecommendSubscribe
     * rather than UserRecommendOnSubscribe.
     */
    @Override
    public Observable<PagingListResult<UserRecommendEntity>> getRecommendUsers(final Map<String, String> params) {
        return Observable.create(new UserRecommendSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<DailyEntity>> getDailyList(final Map<String, String> params) {
        return Observable.create(new DailySubscribe(this, params));
    }

    /**
     * followUser and unfollowUser both emit FollowEntity, from FollowUserSubscribe and
     * FollowActionSubscribe. batchFollow emits a separate BatchFollowResultEntity.
     */
    @Override
    public Observable<FollowEntity> followUser(final Map<String, String> params) {
        return Observable.create(new FollowUserSubscribe(this, params));
    }

    @Override
    public Observable<FollowEntity> unfollowUser(final Map<String, String> params) {
        return Observable.create(new FollowActionSubscribe(this, params));
    }

    @Override
    public Observable<PoseListEntity> getPoses() {
        return Observable.create(new PoseListSubscribe(this));
    }

    /**
     * getNearAddresses and getNearUsers return pages of different entities and are built by
     * separate handlers, even though their names pair up.
     */
    @Override
    public Observable<PagingListResult<NearAddrEntity>> getNearAddresses(final Map<String, String> params) {
        return Observable.create(new NearAddrSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<NearUserEntity>> getNearUsers(final Map<String, String> params) {
        return Observable.create(new NearUserSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<Haowan>> getHaowanList(final Map<String, String> params) {
        return Observable.create(new HaowanSubscribe(this, params));
    }

    /**
     * Emits pages of UserFollowEntity. This differs from getUserFollowers and getUserFollows,
     * which emit pages of User.
     */
    @Override
    public Observable<PagingListResult<UserFollowEntity>> getFollowList(final Map<String, String> params) {
        return Observable.create(new UserFollowListOnSubscribe(this, params));
    }

    /**
     * No caller map is passed, so no page argument can be given even though a PagingListResult
     * comes back.
     */
    @Override
    public Observable<PagingListResult<CityEntity>> getCities() {
        return Observable.create(new CityListOnSubscribe(this));
    }

    @Override
    public Observable<AreaEntity> getArea(final Map<String, String> params) {
        return Observable.create(new AreaOnSubscribe(this, params));
    }

    /**
     * Emits a plain List<Ad>, like getLocationTitles and getRecommendApps, rather than a paged
     * result.
     */
    @Override
    public Observable<List<Ad>> getAds(final Map<String, String> params) {
        return Observable.create(new AdListOnSubscribe(this, params));
    }

    @Override
    public Observable<LocationResult> getLocation(final Map<String, String> params) {
        return Observable.create(new LocationOnSubscribe(this, params));
    }

    /**
     * The result type is String; nothing in this signature exposes a stream or bytes.
     */
    @Override
    public Observable<String> downloadFile(final Map<String, String> params) {
        return Observable.create(new RawStringOnSubscribe(this, params));
    }

    /**
     * likeItem and unlikeItem both emit LikeBean, from LikeOnSubscribe and LikeActionOnSubscribe.
     */
    @Override
    public Observable<LikeBean> likeItem(final Map<String, String> params) {
        return Observable.create(new LikeOnSubscribe(this, params));
    }

    @Override
    public Observable<LikeBean> unlikeItem(final Map<String, String> params) {
        return Observable.create(new LikeActionOnSubscribe(this, params));
    }

    /**
     * watchTagOrPlace and unwatchTagOrPlace emit WatchEntity, a different type from the
     * WatchResponse that watchCollection emits.
     */
    @Override
    public Observable<WatchEntity> watchTagOrPlace(final Map<String, String> params) {
        return Observable.create(new WatchOnSubscribe(this, params));
    }

    @Override
    public Observable<WatchEntity> unwatchTagOrPlace(final Map<String, String> params) {
        return Observable.create(new WatchActionOnSubscribe(this, params));
    }

    @Override
    public Observable<UserProfileEntity> getUserProfile(final Map<String, String> params) {
        return Observable.create(new UserProfileOnSubscribe(this, params));
    }

    @Override
    public Observable<AppVersionBean> getAppVersion(final Map<String, String> params) {
        return Observable.create(new AppVersionOnSubscribe(this, params));
    }

    /**
     * Emits one Haowan. postHaowanComment emits its own HaowanCommentPostResult, not a comment
     * entity.
     */
    @Override
    public Observable<Haowan> getHaowan(final Map<String, String> params) {
        return Observable.create(new HaowanOnSubscribe(this, params));
    }

    @Override
    public Observable<HaowanCommentPostResult> postHaowanComment(final Map<String, String> params) {
        return Observable.create(new HaowanCommentPostOnSubscribe(this, params));
    }

    /**
     * deleteHaowan uses ResultOnSubscribe and deleteHaowanComment uses RawResultOnSubscribe; both
     * emit the raw ResponseResult.
     */
    @Override
    public Observable<ResponseResult> deleteHaowan(final Map<String, String> params) {
        return Observable.create(new ResultOnSubscribe(this, params));
    }

    @Override
    public Observable<ResponseResult> deleteHaowanComment(final Map<String, String> params) {
        return Observable.create(new RawResultOnSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<HaowanComment>> getHaowanComments(final Map<String, String> params) {
        return Observable.create(new HaowanCommentPageOnSubscribe(this, params));
    }

    /**
     * No parameters. StickerOnSubscribe receives only this instance.
     */
    @Override
    public Observable<StickerResult> getStickers() {
        return Observable.create(new StickerOnSubscribe(this));
    }

    @Override
    public Observable<PagingListResult<UserRecommendEntity>> getUserRecommendations(final Map<String, String> params) {
        return Observable.create(new UserRecommendOnSubscribe(this, params));
    }

    /**
     * getUserFollowers, getUserFollows, searchUsers, getVoters, getBeenUsers and getToGoUsers
     * all emit pages of User, each from a separate handler class.
     */
    @Override
    public Observable<PagingListResult<User>> getUserFollowers(final Map<String, String> params) {
        return Observable.create(new UserPageOnSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<User>> getUserFollows(final Map<String, String> params) {
        return Observable.create(new UserListOnSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<User>> searchUsers(final Map<String, String> params) {
        return Observable.create(new SearchUsersOnSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<User>> getVoters(final Map<String, String> params) {
        return Observable.create(new VoterListOnSubscribe(this, params));
    }

    /**
     * postTalk emits a TalkPostResult, deleteTalk emits a raw ResponseResult, and getTalks emits a
     * TalkList instead of a PagingListResult.
     */
    @Override
    public Observable<TalkPostResult> postTalk(final Map<String, String> params) {
        return Observable.create(new TalkPostSubscribe(this, params));
    }

    @Override
    public Observable<ResponseResult> deleteTalk(final Map<String, String> params) {
        return Observable.create(new SimpleResultSubscribe(this, params));
    }

    @Override
    public Observable<TalkList> getTalks(final Map<String, String> params) {
        return Observable.create(new TalkListSubscribe(this, params));
    }

    @Override
    public Observable<List<RecommendAppEntity>> getRecommendApps(final Map<String, String> params) {
        return Observable.create(new RecommendAppSubscribe(this, params));
    }

    @Override
    public Observable<BatchFollowResultEntity> batchFollow(final Map<String, String> params) {
        return Observable.create(new BatchFollowSubscribe(this, params));
    }

    /**
     * Emits pages of ExploreTagEntity through ExploreTagSubscribe; no other method here returns
     * that type.
     */
    @Override
    public Observable<PagingListResult<ExploreTagEntity>> getExploreTags(final Map<String, String> params) {
        return Observable.create(new ExploreTagSubscribe(this, params));
    }

    @Override
    public Observable<VoteTagResult> cancelVoteTag(final Map<String, String> params) {
        return Observable.create(new UnvoteTagSubscribe(this, params));
    }

    @Override
    public Observable<VoteTagResult> voteTag(final Map<String, String> params) {
        return Observable.create(new VoteTagSecondSubscribe(this, params));
    }

    /**
     * getUserBeenCities and getUserToGoCities both emit CityNameCollection, from CityNameSubscribe
     * and CityNameAltSubscribe.
     */
    @Override
    public Observable<CityNameCollection> getUserBeenCities(final Map<String, String> params) {
        return Observable.create(new CityNameSubscribe(this, params));
    }

    @Override
    public Observable<CityNameCollection> getUserToGoCities(final Map<String, String> params) {
        return Observable.create(new CityNameAltSubscribe(this, params));
    }

    /**
     * getHaowanList, getUserBeenHaowans and getUserToGoHaowans share PagingListResult<Haowan> but not
     * handlers. The request made depends on the class chosen here.
     */
    @Override
    public Observable<PagingListResult<Haowan>> getUserBeenHaowans(final Map<String, String> params) {
        return Observable.create(new HaowanSubscribe2(this, params));
    }

    @Override
    public Observable<PagingListResult<Haowan>> getUserToGoHaowans(final Map<String, String> params) {
        return Observable.create(new HaowanPageCall(this, params));
    }

    @Override
    public Observable<PagingListResult<User>> getBeenUsers(final Map<String, String> params) {
        return Observable.create(new UserPageCall(this, params));
    }

    @Override
    public Observable<PagingListResult<User>> getToGoUsers(final Map<String, String> params) {
        return Observable.create(new UserListPageCall(this, params));
    }

    /**
     * getRecommendations emits pages of RecommendEntity, and getRecommendDetail emits a single one
     * from a separate RecommendCall.
     */
    @Override
    public Observable<PagingListResult<RecommendEntity>> getRecommendations(final Map<String, String> params) {
        return Observable.create(new RecommendPageCall(this, params));
    }

    @Override
    public Observable<RecommendEntity> getRecommendDetail(final Map<String, String> params) {
        return Observable.create(new RecommendCall(this, params));
    }

    @Override
    public Observable<PagingListResult<AnswerEntity>> getAnswerList(final Map<String, String> params) {
        return Observable.create(new AnswerPageCall(this, params));
    }

    /**
     * unwatchQuestion and watchQuestion both emit QuestionWatchResult, from UnwatchQuestionCall
     * and WatchQuestionCall.
     */
    @Override
    public Observable<QuestionWatchResult> unwatchQuestion(final Map<String, String> params) {
        return Observable.create(new UnwatchQuestionCall(this, params));
    }

    @Override
    public Observable<QuestionWatchResult> watchQuestion(final Map<String, String> params) {
        return Observable.create(new WatchQuestionCall(this, params));
    }

    /**
     * getAnswer emits one AnswerEntity. getAnswerList above and getAnswerComments below emit pages
     * from their own handlers.
     */
    @Override
    public Observable<AnswerEntity> getAnswer(final Map<String, String> params) {
        return Observable.create(new AnswerCall(this, params));
    }

    @Override
    public Observable<PagingListResult<AnswerCommentEntity>> getAnswerComments(final Map<String, String> params) {
        return Observable.create(new AnswerCommentPageCall(this, params));
    }

    /**
     * The six answer operations (agree, disagree, bookmark and their undos) all emit
     * QuestionAndAnswerOperResult, each through its own handler class.
     */
    @Override
    public Observable<QuestionAndAnswerOperResult> agreeAnswer(final Map<String, String> params) {
        return Observable.create(new AgreeAnswerCall(this, params));
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> disagreeAnswer(final Map<String, String> params) {
        return Observable.create(new DisagreeAnswerSubscriber(this, params));
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> bookmarkAnswer(final Map<String, String> params) {
        return Observable.create(new BookmarkAnswerSubscriber(this, params));
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> unagreeAnswer(final Map<String, String> params) {
        return Observable.create(new UnagreeAnswerCall(this, params));
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> undisagreeAnswer(final Map<String, String> params) {
        return Observable.create(new UndisagreeAnswerSubscriber(this, params));
    }

    @Override
    public Observable<QuestionAndAnswerOperResult> unbookmarkAnswer(final Map<String, String> params) {
        return Observable.create(new UnbookmarkAnswerSubscriber(this, params));
    }

    /**
     * commentAnswer, deleteAnswerComment and deleteAnswer each emit a result type of their own:
     * CommentAnswerResult, DeleteAnswerCommentResult and DeleteAnswerResult.
     */
    @Override
    public Observable<CommentAnswerResult> commentAnswer(final Map<String, String> params) {
        return Observable.create(new CommentAnswerSubscriber(this, params));
    }

    @Override
    public Observable<DeleteAnswerCommentResult> deleteAnswerComment(final Map<String, String> params) {
        return Observable.create(new DeleteCommentSubscriber(this, params));
    }

    @Override
    public Observable<DeleteAnswerResult> deleteAnswer(final Map<String, String> params) {
        return Observable.create(new DeleteAnswerSubscriber(this, params));
    }

    /**
     * Emits pages of UserEntity, not the User type that the other user-list methods emit.
     */
    @Override
    public Observable<PagingListResult<UserEntity>> getUserList(final Map<String, String> params) {
        return Observable.create(new UserPagingSubscriber(this, params));
    }

    @Override
    public Observable<InviteResult> inviteUser(final Map<String, String> params) {
        return Observable.create(new InviteSubscriber(this, params));
    }

    /**
     * checkQuestion emits QuestionCheckedResult, and checkCoterie further down emits
     * CoterieCheckResult, each from its own handler.
     */
    @Override
    public Observable<QuestionCheckedResult> checkQuestion(final Map<String, String> params) {
        return Observable.create(new QuestionCheckedSubscriber(this, params));
    }

    @Override
    public Observable<PoiEntity> getPoi(final Map<String, String> params) {
        return Observable.create(new PoiSubscriber(this, params));
    }

    /**
     * Same emitted type as getNearbyPlacesByCity at the end, but built by NearByListOnSubscribe
     * rather than NearByOnSubscribe.
     */
    @Override
    public Observable<PagingListResult<NearByEntity>> getNearbyPlaces(final Map<String, String> params) {
        return Observable.create(new NearByListOnSubscribe(this, params));
    }

    /**
     * getCoteries emits pages of CoterieEntity and getCoterie emits a single one, from different
     * handler classes.
     */
    @Override
    public Observable<PagingListResult<CoterieEntity>> getCoteries(final Map<String, String> params) {
        return Observable.create(new CoterieListOnSubscribe(this, params));
    }

    @Override
    public Observable<CoterieEntity> getCoterie(final Map<String, String> params) {
        return Observable.create(new CoterieDetailOnSubscribe(this, params));
    }

    @Override
    public Observable<PagingListResult<TipEntity>> getTips(final Map<String, String> params) {
        return Observable.create(new TipPagingOnSubscribe(this, params));
    }

    @Override
    public Observable<CoterieCheckResult> checkCoterie(final Map<String, String> params) {
        return Observable.create(new CoterieCheckOnSubscribe(this, params));
    }

    /**
     * unwatchCoterie and watchCoterie both emit CoterieWatchResult, through
     * UnwatchCoterieOnSubscribe and WatchCoterieOnSubscribe.
     */
    @Override
    public Observable<CoterieWatchResult> unwatchCoterie(final Map<String, String> params) {
        return Observable.create(new UnwatchCoterieOnSubscribe(this, params));
    }

    @Override
    public Observable<CoterieWatchResult> watchCoterie(final Map<String, String> params) {
        return Observable.create(new WatchCoterieOnSubscribe(this, params));
    }

    /**
     * Emits a DataCollectionEntity through DataCollectionOnSubscribe; no other method here returns
     * that type.
     */
    @Override
    public Observable<DataCollectionEntity> getDataCollection(final Map<String, String> params) {
        return Observable.create(new DataCollectionOnSubscribe(this, params));
    }

    /**
     * Built by NearByOnSubscribe. The emitted type is shared with getNearbyPlaces, so only the
     * handler class separates the two requests.
     */
    @Override
    public Observable<PagingListResult<NearByEntity>> getNearbyPlacesByCity(final Map<String, String> params) {
        return Observable.create(new NearByOnSubscribe(this, params));
    }

}
