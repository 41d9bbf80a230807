/*
 * Requests nearby locations through NahaowanApi.listNearbyLocationsV3 and emits the result as a
 * PagingListResult of NearAddrEntity. The stored params map is forwarded unchanged, and the reply
 * is parsed with RemoteApiImpl's Gson using NearAddrTypeToken. Each subscription repeats the whole
 * check-request-parse sequence and ends with onCompleted after one value, or with onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class NearAddrSubscribe
        implements Observable.OnSubscribe<PagingListResult<NearAddrEntity>> {
    final RemoteApiImpl api;
    final Map params;

    NearAddrSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<NearAddrEntity>> sub) {
        fetchNearAddr(sub);
    }

    public void fetchNearAddr(Subscriber<? super PagingListResult<NearAddrEntity>> sub) {
        // When isNetworkAvailable is false, no request is made and a cause-less NetworkException
        // is sent.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.listNearbyLocationsV3(api.context, params);
                // A null or empty string from the API is treated as a transport failure.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PagingListResult<NearAddrEntity>> r =
                        api.gson.fromJson(json, (new NearAddrTypeToken(this)).getType());
                    // ret 0 is success: the page goes to onNext, then onCompleted. Any other ret,
                    // for example -1, gives a ServerException with the reply's msg.
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Exceptions from the request or from Gson are wrapped in a NetworkException
                // rather than passed through.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
