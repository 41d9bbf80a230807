/*
 * Turns the no-argument RemoteApi.fetchPiazza into a RequestBase task that returns its Observable.
 */
package fm.lvxing.domain.interactor;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import rx.Observable;

/**
 * Runs api.fetchPiazza, which takes no parameters.
 */
public class FetchPiazzaRequest extends RequestBase {
    private final RemoteApi api;

    /**
     * The executor and scheduler go only to RequestBase; this class keeps just the api.
     */
    public FetchPiazzaRequest(RemoteApi api, ThreadExecutor executor, SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable createObservable() {
        // The api's Observable comes back unchanged, as a raw type.
        return api.fetchPiazza();
    }
}
