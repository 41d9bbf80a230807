/*
 * Posts collected location data through ApiRequests.collectLocationData and turns the reply into a
 * single-item RxJava stream. On each subscription it checks connectivity, then calls the request
 * and parses the reply with the RemoteApiImpl's Gson into ResponseResult<DataCollectionEntity>.
 * The subscriber is ended by exactly one terminal event. Success is onNext(data) then onCompleted;
 * a ServerException means a non-zero ret; a NetworkException means offline, an empty reply or any
 * thrown exception.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.DataCollectionEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DataCollectionOnSubscribe implements Observable.OnSubscribe<DataCollectionEntity> {

    /**
     * Gives the Android context used for the availability check and request, plus the gson used to
     * parse.
     */
    final RemoteApiImpl context;
    final Map params;

    DataCollectionOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super DataCollectionEntity> subscriber) {
        fetchDataCollection(subscriber);
    }

    public void fetchDataCollection(Subscriber<? super DataCollectionEntity> subscriber) {

        // Early exit: offline fails immediately with a cause-less NetworkException.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.collectLocationData(context.context, params);

            // Both null and "" are caught here, before Gson sees the reply.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                ResponseResult<DataCollectionEntity> queryResponse =
                        context.gson.fromJson(response, new DataCollectionTypeToken().getType());
                // Success is signalled only by ret 0. For example, a ret of 2 produces a
                // ServerException with the reply's msg.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Also catches Gson parse errors.
            subscriber.onError(new NetworkException(e));
        }
    }
}
