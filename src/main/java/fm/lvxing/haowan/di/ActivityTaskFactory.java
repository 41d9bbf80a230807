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
        return new ParamsQuery41(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery29(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask4(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchUseCase01(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery45(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask10(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery16(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery17(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask13(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery18(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask14(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery46(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask15(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Receives no params. A null or empty map has no effect on this task, and it works the
        // same with the one-argument constructor.
        return new NoParamsQuery01(remoteApi, executor, scheduler);
    }

    public RequestBase createTask16(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery47(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask17(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new PageQuery(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery10(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask20(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery49(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask21(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase01(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery13(params, remoteApi, executor, scheduler);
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
        return new FetchUseCase04(remoteApi, executor, scheduler);
    }

    public RequestBase createTask30(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery50(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask31(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchUseCase05(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask32(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery51(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask33(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchUseCase06(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask34(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery52(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask35(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery23(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask36(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery38(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask37(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase04(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask38(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery31(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask39(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Receives no params, so this task does not depend on which constructor built the factory.
        return new FetchUseCase07(remoteApi, executor, scheduler);
    }

    public RequestBase createTask40(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchUseCase08(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery25(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery54(params, remoteApi, executor, scheduler);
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
        return new FetchUseCase09(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask48(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery56(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery58(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery60(params, remoteApi, executor, scheduler);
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
        return new NoParamsQuery02(remoteApi, executor, scheduler);
    }

    public RequestBase createTask56(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery40(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask57(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery62(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery06(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask60(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase03(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask61(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase05(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask62(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery12(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery64(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask66(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery01(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask67(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase06(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask68(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase07(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask69(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery11(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask70(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery37(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery02(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask73(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery65(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask74(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase09(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery30(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask77(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase11(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask78(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase12(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask79(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase13(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask80(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery21(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask81(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new FetchUseCase(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask82(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery19(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask83(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery66(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery68(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery70(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask90(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase16(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask91(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        // Builds the same use case type, from the same arguments, as createTask45.
        return new ParamsQuery54(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask92(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery71(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask93(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase17(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask94(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsFetchUseCase18(params, remoteApi, executor, scheduler);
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
        return new ParamsFetchUseCase19(params, remoteApi, executor, scheduler);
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
        return new ParamsQuery72(params, remoteApi, executor, scheduler);
    }

    public RequestBase createTask101(
            RemoteApi remoteApi,
            ThreadExecutor executor,
            SchedulerProvider scheduler
    ) {
        return new ParamsQuery09(params, remoteApi, executor, scheduler);
    }
}
