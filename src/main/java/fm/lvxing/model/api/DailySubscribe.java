/*
 * Turns one NahaowanApi.listSquareCollections request into an RxJava source for a page of
 * DailyEntity items. Each subscription checks connectivity, fetches the JSON body on the
 * subscribing thread and parses it with RemoteApiImpl's Gson through DailyTypeToken. Success emits
 * the page and then completes; every failure path ends in onError instead.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DailySubscribe
        implements Observable.OnSubscribe<PagingListResult<DailyEntity>> {
    /**
     * Supplies the Android context for the connectivity check and the request, and the Gson
     * instance used to parse the body.
     */
    final RemoteApiImpl api;
    /**
     * The constructor stores the reference it is given, so later changes to the map are seen by
     * later subscriptions.
     */
    final Map params;

    DailySubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<DailyEntity>> sub) {
        fetchDaily(sub);
    }

    public void fetchDaily(Subscriber<? super PagingListResult<DailyEntity>> sub) {
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.listSquareCollections(api.context, params);
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PagingListResult<DailyEntity>> r =
                        api.gson.fromJson(json, (new DailyTypeToken(this)).getType());
                    // A ret of 0 is the only success code; any other value, such as 1, reports a
                    // ServerException carrying the server's msg, and no value is emitted.
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
