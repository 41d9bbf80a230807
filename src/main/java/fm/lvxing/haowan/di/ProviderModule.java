package fm.lvxing.haowan.di;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.FetchAdsRequest;
import fm.lvxing.domain.interactor.ListNearbyUsersRequest;
import fm.lvxing.domain.interactor.ListNearbyAddressesRequest;
import fm.lvxing.domain.interactor.FetchPiazzaRequest;
import fm.lvxing.domain.interactor.ListHaowansRequest;
import fm.lvxing.domain.interactor.ListNearbyRequest;
import fm.lvxing.domain.interactor.ListFollowSuggestionsRequest;
import fm.lvxing.domain.interactor.ListNearbyPlacesRequest;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;

import java.util.Map;

/**
 * Every builder returns a new object on each call; nothing here caches or reuses a request.
 */
public class ProviderModule {
    private Map<String, String> values;

    /**
     * Leaves values null, and that null is passed on to every query built below except
     * FetchPiazzaRequest.
     */
    public ProviderModule() {

    }

    /**
     * Stores the caller's map itself, not a copy; all builders below share this one reference.
     */
    public ProviderModule(Map<String, String> values) {
        this.values = values;
    }

    /**
     * The only builder that does not receive values.
     */
    public RequestBase newFetchPiazzaRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new FetchPiazzaRequest(domain, request, config);
    }

    public RequestBase newListFollowSuggestionsRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new ListFollowSuggestionsRequest(values, domain, request, config);
    }

    public RequestBase newFetchAdsRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new FetchAdsRequest(values, domain, request, config);
    }

    public RequestBase newListNearbyUsersRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new ListNearbyUsersRequest(values, domain, request, config);
    }

    public RequestBase newListNearbyPlacesRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new ListNearbyPlacesRequest(values, domain, request, config);
    }

    public RequestBase newListNearbyRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new ListNearbyRequest(values, domain, request, config);
    }

    public RequestBase newListNearbyAddressesRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new ListNearbyAddressesRequest(values, domain, request, config);
    }

    public RequestBase newListHaowansRequest(final RemoteApi domain, ThreadExecutor request, SchedulerProvider config) {
        return new ListHaowansRequest(values, domain, request, config);
    }
}
