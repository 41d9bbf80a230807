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
     * Kept for the whole life of the factory. A factory that outlives its activity keeps that
     * activity reachable.
     */
    private Activity activity;
    /**
     * Null when the one-argument constructor was used.
     */
    private Map<String, String> params;

    /**
     * Leaves params null. Every use case built from a params-taking createTask method then
     * receives null. Only createTask15, createTask29, createTask39, createTask54 and createTask55
     * ignore params, so only those behave the same under either constructor.
     */
    public ActivityTaskFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * The map is stored as passed, not copied. Changes the caller makes to it later are seen by
     * every task created afterwards, and all tasks from this factory share that one map object.
     */
    public ActivityTaskFactory(Activity activity, Map<String, String> params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Package-private, so only classes in this package reach the activity through the factory.
     */
    Activity getActivity() {
        return activity;
    }

    /**
     * Each createTask method builds a new use case on every call; the factory caches none. Two
     * calls give two separate objects that still share the factory's params map. The remote API,
     * executor and scheduler come from the caller, so one factory can feed different use cases
     * with different infrastructure.
     */
    public RequestBase createTask1(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListInterestGroupsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask2(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListTitleValuesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask3(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new SubmitWatchRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask4(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchNotificationSettingsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask5(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new SubmitUnwatchRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask6(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListCommentsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask7(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new PostCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask8(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask9(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new SaveTopicRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask10(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new BookmarkTipRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask11(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnbookmarkTipRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask12(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListCoteriesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask13(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CreateEntityIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask14(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UpdateEntityIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask15(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Receives no params. A null or empty map has no effect on this task, and it works the
        // same with the one-argument constructor.
        return new FetchGroupIconRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createTask16(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListDailiesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask17(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListHaowansRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask18(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new PostTalkRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask19(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListExploreTagsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask20(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CreateHwIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask21(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchInterestGroupRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask22(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new BindHwIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask23(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchTipRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask24(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteHwIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask25(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchRecommendStatisticsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask26(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new RenewHwIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask27(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListHaowanCommentsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask28(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchTalkListRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask29(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Receives no params, so this task does not depend on which constructor built the factory.
        return new FetchPoseListRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createTask30(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new PostHaowanCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask31(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchAreaRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask32(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ReportHaowanRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask33(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchAppVersionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask34(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new BlockUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask35(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListVoteTagsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask36(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnvoteTagRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask37(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchRawStringRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask38(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new SubmitVoteTagRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask39(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Receives no params, so this task does not depend on which constructor built the factory.
        return new FetchConfigStringRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createTask40(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchHaowanRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask41(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new VoteTagRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask42(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListRecommendedUsersRequest(params, remoteApi, executor, scheduler);
    }

    // This use case takes its arguments in a different order.
    public RequestBase createTask43(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // The arguments are passed in the order FetchUserProfileRequest's constructor expects, not the
        // params-first order used everywhere else. This method's own parameter list matches its
        // siblings, so callers treat it like any other task.
        return new FetchUserProfileRequest(executor, scheduler, remoteApi, params);
    }

    public RequestBase createTask45(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Builds the same use case type, from the same arguments, as createTask91.
        return new FollowUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask46(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListUserFollowsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask47(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchSessionTokenRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask48(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new SendTalkRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask49(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListRecommendedAppsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask50(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new BatchFollowRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask51(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new SubmitActionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask52(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListHaowansByTopicRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask53(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListHaowansByUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask54(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Receives no params, so this task does not depend on which constructor built the factory.
        return new FetchStickersRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createTask55(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Receives no params, so this task does not depend on which constructor built the factory.
        return new ListCitiesRequest(remoteApi, executor, scheduler);
    }

    public RequestBase createTask56(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new LikeAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask57(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListAnswersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask58(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnwatchQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask59(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CheckQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask60(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchSessionKeyRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask61(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchNonceRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask62(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ThankAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask63(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CancelThankAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask64(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnlikeAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask65(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DislikeAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask66(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListAnswerCommentsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask67(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchLocationRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask68(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchRecommendationRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask69(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CommentOnAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask70(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask71(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchEntityIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask72(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteAnswerCommentRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask73(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new WatchItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask74(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchCityNamesRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask75(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchCityNameListRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask76(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new LikeItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask77(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchPoiRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask78(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchDataCollectionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask79(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchAdsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask80(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListUsersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask81(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask82(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new InviteUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask83(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListFriendsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask84(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListTipsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask85(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnwatchItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask86(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListRecommendationsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask87(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new WatchCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask88(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnwatchCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask89(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CheckCoterieRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask90(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnfollowUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask91(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Builds the same use case type, from the same arguments, as createTask45.
        return new FollowUserRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask92(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListLikersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask93(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new DeleteEntityIdRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask94(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new WatchQuestionRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask95(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListBlockedUsersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask96(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchAnswerRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask97(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new CancelAnswerVoteRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask98(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListVisitorsRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask99(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new UnlikeItemRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask100(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListFollowersRequest(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask101(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ListFollowingRequest(params, remoteApi, executor, scheduler);
    }
}
