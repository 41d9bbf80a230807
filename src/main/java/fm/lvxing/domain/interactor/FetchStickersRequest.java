/*
 * Adapts the parameterless api.fetchStickers to RequestBase; the api reference is the only request
 * state held.
 */
package fm.lvxing.domain.interactor;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

public class FetchStickersRequest extends RequestBase {
    private RemoteApi api;

    public FetchStickersRequest(RemoteApi api,
                  ThreadExecutor executor,
                  SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable createObservable() {
        // Each execute() calls this again, so every run subscribes to what the api returns at that
        // moment.
        return api.fetchStickers();
    }
}
