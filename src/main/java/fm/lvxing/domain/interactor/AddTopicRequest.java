/*
 * RequestBase subclass for RemoteApi.addTopic where, unlike in the sibling requests, the api and
 * params fields are not final, though only the constructor assigns them.
 */
package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

/**
 * Runs api.addTopic; each execute() issues the call again with the same, uncopied params map.
 */
public class AddTopicRequest extends RequestBase {
    private RemoteApi api;
    private Map<String, String> params;

    public AddTopicRequest(Map<String, String> params,
               RemoteApi api,
               ThreadExecutor executor,
               SchedulerProvider postExecutionThread) {
        // The executor and SchedulerProvider go to the base class, and api and params are stored
        // as given with no null checks.
        super(executor, postExecutionThread);
        this.api = api;
        this.params = params;
    }

    @Override
    protected Observable createObservable() {
        return api.addTopic(params);
    }
}
