package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

/**
 * Runs api.markToGo on the executor; the same params map instance, not a copy, goes to every
 * execute().
 */
public class MarkToGoRequest extends RequestBase {
    private RemoteApi api;
    private Map<String, String> params;

    public MarkToGoRequest(Map<String, String> params,
                           RemoteApi api,
                           ThreadExecutor executor,
                           SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.api = api;
        this.params = params;
    }

    @Override
    protected Observable createObservable() {
        return api.markToGo(params);
    }
}
