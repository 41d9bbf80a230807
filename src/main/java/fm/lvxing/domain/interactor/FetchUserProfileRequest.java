/*
 * Adapts api.fetchUserProfile to RequestBase so execute(Subscriber) runs it on the executor and
 * delivers results on the post-execution scheduler.
 */
package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

public class FetchUserProfileRequest extends RequestBase {
    private RemoteApi api;
    private Map<String, String> params;

    /**
     * Takes the executor and scheduler first and params last, the reverse of the argument order in
     * the other request classes here.
     */
    public FetchUserProfileRequest(ThreadExecutor executor,
                                   SchedulerProvider postExecutionThread,
                                   RemoteApi api,
                                   Map<String, String> params) {
        super(executor, postExecutionThread);
        this.api = api;
        this.params = params;
    }

    @Override
    protected Observable createObservable() {
        return api.fetchUserProfile(params);
    }
}
