/*
 * Turns RemoteApi.listBeenUsers into a RequestBase task whose createObservable hands back the
 * Observable that call produces.
 */
package fm.lvxing.domain.interactor;

import java.util.Map;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.domain.api.RemoteApi;
import rx.Observable;

/**
 * Runs api.listBeenUsers; each execute() issues the call again with the same, uncopied params map.
 */
public class ListBeenUsersRequest extends RequestBase {
    /**
     * Not final, but within this class it is set only in the constructor; the caller's map is held
     * by reference.
     */
    private Map<String,String> params;
    private RemoteApi api;

    /**
     * The executor and scheduler go only to RequestBase; params and api are the only state kept
     * here.
     */
    public ListBeenUsersRequest(Map<String, String> params,
               RemoteApi api,
               ThreadExecutor executor,
               SchedulerProvider postExecutionThread) {
        super(executor, postExecutionThread);
        this.params = params;
        this.api = api;
    }

    @Override
    protected Observable createObservable() {
        // The api's Observable comes back unchanged, as a raw type.
        return api.listBeenUsers(params);
    }
}
