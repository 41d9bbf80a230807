package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

/**
 * Runs api.editQuestion on the executor; the same params map instance, not a copy, goes to every
 * execute().
 */
public class EditQuestionRequest extends RequestBase {
    private RemoteApi api;
    private Map<String, String> params;

    public EditQuestionRequest(Map<String, String> params,
                   RemoteApi api,
                   ThreadExecutor executor,
                   SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.api = api;
        this.params = params;
    }

    @Override
    protected Observable createObservable() {
        return api.editQuestion(params);
    }
}
