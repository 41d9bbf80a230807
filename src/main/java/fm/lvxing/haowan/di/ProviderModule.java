/*
 * Builds the domain request objects, with one method per request type. Each method creates a new
 * instance from the given RemoteApi, ThreadExecutor and SchedulerProvider. Most methods also pass
 * the String map held in values. The map is fixed by whichever constructor was used, so every
 * request built from one module gets the same map reference.
 */
package fm.lvxing.haowan.di;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.FetchAdsRequest;
import fm.lvxing.domain.interactor.ListNearbyUsersRequest;
import fm.lvxing.domain.interactor.ListNearbyAddressesRequest;
import fm.lvxing.domain.interactor.FetchPiazzaRequest;
import fm.lvxing.domain.interactor.ListHaowansRequest;
import fm.lvxing.domain.interactor.ListNearbyRequest;
import fm.lvxing.domain.interactor.ListFollowSuggestionsRequest;
import fm.lvxing.domain.interactor.SearchHaowanLocationsRequest;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;

import java.util.Map;

public class ProviderModule {
    /**
     * This map is assigned only by the one-argument constructor and is never replaced or changed
     * in this class.
     */
    private Map<String, String> values;

    /**
     * Leaves values null, and that null is passed on to every query built below except
     * FetchPiazzaRequest.
     */
    public ProviderModule() {

    }

    /**
     * The caller's map is kept as given, not copied, so later changes the caller makes to it are
     * visible to requests built afterwards.
     */
    public ProviderModule(Map<String, String> values) {
        this.values = values;
    }

    /**
     * values is not used here: this request is built from the three collaborators alone.
     */
    public RequestBase newFetchPiazzaRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new FetchPiazzaRequest(remoteApi, executor, schedulerProvider);
    }

    public RequestBase newListFollowSuggestionsRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        // Like the methods below, this reads the field at call time and passes the map first, then
        // the three collaborators.
        return new ListFollowSuggestionsRequest(values, remoteApi, executor, schedulerProvider);
    }

    public RequestBase newFetchAdsRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new FetchAdsRequest(values, remoteApi, executor, schedulerProvider);
    }

    public RequestBase newListNearbyUsersRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new ListNearbyUsersRequest(values, remoteApi, executor, schedulerProvider);
    }

    public RequestBase newSearchHaowanLocationsRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new SearchHaowanLocationsRequest(values, remoteApi, executor, schedulerProvider);
    }

    public RequestBase newListNearbyRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new ListNearbyRequest(values, remoteApi, executor, schedulerProvider);
    }

    public RequestBase newListNearbyAddressesRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new ListNearbyAddressesRequest(values, remoteApi, executor, schedulerProvider);
    }

    public RequestBase newListHaowansRequest(final RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        // Each call returns a new ListHaowansRequest. Nothing is cached, so two calls never share
        // an instance.
        return new ListHaowansRequest(values, remoteApi, executor, schedulerProvider);
    }
}
