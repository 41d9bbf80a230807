/*
 * Maps RemoteApi.agreeTopic onto RequestBase: the base receives the executor and
 * SchedulerProvider, and this class keeps the params map and api in final fields for
 * createObservable.
 */
package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import rx.Observable;

/**
 * Runs api.agreeTopic with the params map it was built with.
 */
public class AgreeTopicRequest extends RequestBase {
    private final Map<String, String> params;
    private final RemoteApi api;

    public AgreeTopicRequest(Map<String, String> params, RemoteApi api, ThreadExecutor executor,
            SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.params = params;
        this.api = api;
    }

    @Override
    protected Observable createObservable() {
        // Returns whatever Observable the api gives for the stored map, unchanged.
        return api.agreeTopic(params);
    }
}
