package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

/**
 * Runs api.listUserWatches on the executor; the same params map instance, not a copy, goes to
 * every execute().
 */
public class ListUserWatchesRequest extends RequestBase {
    private Map<String, String> params;
    private RemoteApi api;

    public ListUserWatchesRequest(Map<String, String> params,
                   RemoteApi api,
                   ThreadExecutor executor,
                   SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.params = params;
        this.api = api;
    }

    @Override
    protected Observable createObservable() {
        return api.listUserWatches(params);
    }
}
