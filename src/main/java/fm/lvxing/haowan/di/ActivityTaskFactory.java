/*
 * Builds domain use cases for one Android activity and returns each as a RequestBase, so callers
 * can handle them alike. A factory keeps an activity and an optional map of request parameters. A
 * constructor sets both once, and nothing reassigns them. Each create method pairs that map with
 * the remote API, thread executor and scheduler the caller supplies, then constructs a fresh use
 * case from the fm.lvxing.domain.interactor package. Because the fields never change after
 * construction, the create methods can be called in any order and any number of times. The
 * activity goes to no use case and comes back only through a package-private getter.
 */
package fm.lvxing.haowan.di;

import android.app.Activity;

import java.util.Map;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.*;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;

/**
 * Creates the use cases of an activity; most of them receive the optional request parameters.
 */
public class ActivityTaskFactory {
    /**
     * Kept only for getActivity. No create method forwards it, so no use case built here gets the
     * activity from this factory.
     */
    private Activity activity;
    /**
     * Null under the one-argument constructor, otherwise the caller's own map object. Every
     * params-taking create method forwards this one reference, so all such use cases from one
     * factory share a single map.
     */
    private Map<String, String> params;

    /**
     * Leaves params null. Every use case built from a params-taking create method then
     * receives null. Only createFetchGroupIconRequest, createFetchPoseListRequest,
     * createFetchCommentTokenRequest, createFetchStickersRequest and createListCitiesRequest
     * ignore params, so only those behave the same under either constructor.
     */
    public ActivityTaskFactory(Activity activity) {
        // The activity is stored without a null check, and nothing in this class dereferences it,
        // so a null activity only shows up as a null return from getActivity.
        this.activity = activity;
    }

    /**
     * Use this constructor when the use cases need request parameters. The map given here is the
     * one every params-taking create method forwards for the factory's whole life.
     */
    public ActivityTaskFactory(Activity activity, Map<String, String> params) {
        this.activity = activity;
        // Stored by reference, not copied. Entries the caller adds or removes later are seen
        // through this field, and so by any create call made afterwards.
        this.params = params;
    }

    /**
     * Package-private, so only classes in fm.lvxing.haowan.di can read the activity back. It
     * returns exactly what the constructor stored, null included.
     */
    Activity getActivity() {
        return activity;
    }

    /**
     * Each create method builds a new use case on every call; the factory caches none. Two
     * calls give two separate objects that still share the factory's params map. The remote API,
     * executor and scheduler come from the caller, so one factory can feed different use cases
     * with different infrastructure.
     */
    public RequestBase createListInterestGroupsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // The declared return type is RequestBase, so a caller that needs members specific to
        // ListInterestGroupsRequest has to cast the result.
        return new ListInterestGroupsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListTitleValuesRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Example: after new ActivityTaskFactory(a, m), calling this with (api, ex, s) builds new
        // ListTitleValuesRequest(m, api, ex, s). After new ActivityTaskFactory(a), the same call
        // builds new ListTitleValuesRequest(null, api, ex, s).
        return new ListTitleValuesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createSubmitWatchRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Gets exactly the same four arguments as createSubmitUnwatchRequest. From one factory,
        // the class constructed is the only difference between the watch and the unwatch use case.
        return new SubmitWatchRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchNotificationSettingsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // params is forwarded with no check here, so an empty map or null reaches
        // FetchNotificationSettingsRequest unchanged.
        return new FetchNotificationSettingsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createSubmitUnwatchRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Both this and createSubmitWatchRequest see the same map object, so a caller wanting
        // separate parameters for each needs two factories or two maps.
        return new SubmitUnwatchRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListCommentsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Nothing here catches exceptions, so anything the ListCommentsRequest constructor throws
        // passes straight to the caller of this method.
        return new ListCommentsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createPostCommentRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // PostCommentRequest and DeleteCommentRequest built from one factory share one params map,
        // so different parameter sets for the two need separate factories.
        return new PostCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteCommentRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Like every create method here, this returns a new object or throws, since a Java
        // constructor call never yields null, so callers need no null check on the result.
        return new DeleteCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteTopicRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // The remote API, executor and scheduler are passed straight through after params, in the
        // order the DeleteTopicRequest constructor takes them.
        return new DeleteTopicRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createAgreeTopicRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Agree and unagree, the next method, take identical arguments, so the class constructed
        // alone decides which action the use case stands for.
        return new AgreeTopicRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnagreeTopicRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnagreeTopicRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListCoteriesRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListCoteriesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createAddGroupRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // AddGroupRequest and the EditGroupRequest below get the same params reference, so any
        // difference between adding and editing comes from the class, not from this factory.
        return new AddGroupRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createEditGroupRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new EditGroupRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchGroupIconRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // The FetchGroupIconRequest constructor takes no map, so this argument list starts at
        // remoteApi rather than params, and a null params cannot reach this use case.
        return new FetchGroupIconRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createListDailiesRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // A factory from the one-argument constructor hands null to ListDailiesRequest here, so
        // whether that works depends on that class.
        return new ListDailiesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListHaowansRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListHaowansRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createPostTalkRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // PostTalkRequest gets its infrastructure from the caller at each call, so one factory can
        // build it with a different executor or scheduler each time.
        return new PostTalkRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListExploreTagsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListExploreTagsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createMarkBeenRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // MarkBeenRequest and UnmarkBeenRequest from one factory receive identical arguments, so
        // the class chosen alone separates marking from unmarking.
        return new MarkBeenRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchInterestGroupRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchInterestGroupRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createMarkToGoRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // MarkToGoRequest and UnmarkToGoRequest also get the same four arguments, so which one a
        // caller asks for decides the action.
        return new MarkToGoRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchTipRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchTipRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnmarkToGoRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnmarkToGoRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchQuestionDashboardRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchQuestionDashboardRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnmarkBeenRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnmarkBeenRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListHaowanCommentsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Kept apart from createListCommentsRequest: both forward the same params map but build
        // different use case classes.
        return new ListHaowanCommentsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchTalkListRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchTalkListRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchPoseListRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Another constructor without a map. FetchPoseListRequest is built from remoteApi,
        // executor and scheduler alone, so params plays no part, null or not.
        return new FetchPoseListRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createPostHaowanCommentRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // On the same factory, this shares its params map with createListHaowanCommentsRequest and
        // createDeleteHaowanCommentRequest.
        return new PostHaowanCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchAreaRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchAreaRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteHaowanCommentRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteHaowanCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchAppVersionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // FetchAppVersionRequest still receives params, so a factory made with the one-argument
        // constructor passes null here too.
        return new FetchAppVersionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteHaowanRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteHaowanRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListVoteTagsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // ListVoteTagsRequest, UnvoteTagRequest, DeleteVoteTagRequest and VoteTagRequest built
        // from one factory all receive the same map reference.
        return new ListVoteTagsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnvoteTagRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnvoteTagRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDownloadFileRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DownloadFileRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteVoteTagRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteVoteTagRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchCommentTokenRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // FetchCommentTokenRequest takes no map, so this method acts the same whichever
        // constructor made the factory.
        return new FetchCommentTokenRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createFetchHaowanRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchHaowanRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createVoteTagRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new VoteTagRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListRecommendedUsersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListRecommendedUsersRequest(params, remoteApi, executor, scheduler);
    }

    // This use case takes its arguments in a different order.
    public RequestBase createFetchUserProfileRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // The arguments are passed in the order FetchUserProfileRequest's constructor expects, not the
        // params-first order used everywhere else. This method's own parameter list matches its
        // siblings, so callers treat it like any other task.
        return new FetchUserProfileRequest(executor, scheduler, remoteApi, params);
    }

    public RequestBase createFollowUserRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Builds the same use case type, from the same arguments, as createUnusedFollowUserRequest.
        return new FollowUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListUserWatchesRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListUserWatchesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createAddEntryCommentRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // AddEntryCommentRequest and DeleteEntryCommentRequest from one factory share the params
        // map, so adding and deleting an entry comment read the same parameters.
        return new AddEntryCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteTalkRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteTalkRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListRecommendedAppsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListRecommendedAppsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createBatchFollowRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // BatchFollowRequest gets the single params map like every other use case here, and this
        // factory neither splits nor repeats it.
        return new BatchFollowRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteEntryCommentRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteEntryCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListUserBeenRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // ListUserBeenRequest and the ListUserToGoRequest below take identical arguments, so the
        // class alone decides which list is asked for.
        return new ListUserBeenRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListUserToGoRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListUserToGoRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchStickersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // FetchStickersRequest, like the ListCitiesRequest below, is built from the three
        // infrastructure arguments only.
        return new FetchStickersRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createListCitiesRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // No params here either, so of the map-free use cases, this is the last in the class.
        return new ListCitiesRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createLikeAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // LikeAnswerRequest, UnlikeAnswerRequest, DislikeAnswerRequest and CancelAnswerVoteRequest
        // from one factory all get the same map, and the class picked is what sets them apart.
        return new LikeAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListAnswersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListAnswersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnwatchQuestionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // UnwatchQuestionRequest pairs with createWatchQuestionRequest further down, with the same
        // arguments and a different class.
        return new UnwatchQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createCheckQuestionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CheckQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createGetEntryDetailRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new GetEntryDetailRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDigEntryRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DigEntryRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createBookmarkAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Bookmark and unbookmark, the next method, get identical arguments, so calling the wrong
        // one is not caught here.
        return new BookmarkAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnbookmarkAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnbookmarkAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnlikeAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnlikeAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDislikeAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DislikeAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListAnswerCommentsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListAnswerCommentsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchLocationRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // The scheduler reaches FetchLocationRequest exactly as the caller passed it, since this
        // factory has no default to fall back on when it is null.
        return new FetchLocationRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchQuestionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // FetchQuestionRequest, EditQuestionRequest and AddQuestionRequest all read the one params
        // map when built from the same factory.
        return new FetchQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createCommentOnAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CommentOnAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createEditQuestionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new EditQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createDeleteAnswerCommentRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteAnswerCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createWatchItemRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // WatchItemRequest and UnwatchItemRequest are built from the same four arguments, so the
        // class chosen decides the action.
        return new WatchItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListBeenCitiesRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // ListBeenCitiesRequest and the ListTogoCitiesRequest below get the same map, so both see
        // whatever parameters the caller put in it.
        return new ListBeenCitiesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListTogoCitiesRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListTogoCitiesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createLikeItemRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // LikeItemRequest pairs with createUnlikeItemRequest, with the same arguments and a
        // different class.
        return new LikeItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchPoiRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchPoiRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchDataCollectionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchDataCollectionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchAdsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchAdsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListUsersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListUsersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchCoterieRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // FetchCoterieRequest, WatchCoterieRequest, UnwatchCoterieRequest and CheckCoterieRequest
        // from one factory all share its params reference.
        return new FetchCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createInviteUserRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new InviteUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createSearchUsersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // SearchUsersRequest gets the same params map as ListUsersRequest from this factory, so a
        // search and a plain listing built from one factory read one map.
        return new SearchUsersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListTipsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListTipsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnwatchItemRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnwatchItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListQuestionsRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListQuestionsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createWatchCoterieRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new WatchCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnwatchCoterieRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnwatchCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createCheckCoterieRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CheckCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnfollowUserRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Pairs with createFollowUserRequest, with the same arguments and a different class.
        return new UnfollowUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnusedFollowUserRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Builds the same use case type, from the same arguments, as createFollowUserRequest.
        return new FollowUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListLikersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListLikersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createAddQuestionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new AddQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createWatchQuestionRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new WatchQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListTogoUsersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // ListTogoUsersRequest and ListBeenUsersRequest receive identical arguments, and only the
        // class separates them.
        return new ListTogoUsersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createFetchAnswerRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createCancelAnswerVoteRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CancelAnswerVoteRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListBeenUsersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListBeenUsersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createUnlikeItemRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnlikeItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListFollowersRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // ListFollowersRequest and the ListFollowingRequest below get the same arguments, so what
        // each fetches depends only on the class built.
        return new ListFollowersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createListFollowingRequest(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListFollowingRequest(params, remoteApi, executor, scheduler);
    }
}
