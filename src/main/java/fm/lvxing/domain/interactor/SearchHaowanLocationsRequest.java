package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

/**
 * Runs api.searchHaowanLocations on the executor; the params map is kept as given, not copied, and
 * reused on every execute().
 */
public class SearchHaowanLocationsRequest extends RequestBase {
    private Map<String, String> params;
    private RemoteApi api;

    public SearchHaowanLocationsRequest(Map<String, String> params,
                                   RemoteApi api,
                                   ThreadExecutor executor,
                                   SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.params = params;
        this.api = api;
    }

    @Override
    protected Observable createObservable() {
        return api.searchHaowanLocations(params);
    }
}
