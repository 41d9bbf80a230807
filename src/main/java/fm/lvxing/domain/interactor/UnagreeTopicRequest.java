package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

/**
 * Runs api.unagreeTopic on the executor; the params map is kept as given, not copied, and reused
 * on every execute().
 */
public class UnagreeTopicRequest extends RequestBase {
    private RemoteApi api;
    private Map<String, String> params;

    public UnagreeTopicRequest(Map<String, String> params,
                                RemoteApi api,
                                ThreadExecutor executor,
                                SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.api = api;
        this.params = params;
    }

    @Override
    protected Observable createObservable() {
        return api.unagreeTopic(params);
    }
}
