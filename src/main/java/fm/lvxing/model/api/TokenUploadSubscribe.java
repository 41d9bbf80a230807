/*
 * Asks the server for an upload token through NahaowanApi.requestUploadToken and delivers it as
 * one TokenUploadEntity to an RxJava subscriber. Each subscription checks connectivity, sends the
 * stored params, and parses the reply through TokenUploadTypeToken with RemoteApiImpl's Gson. A
 * fresh request is made for each subscriber, and the result ends with onCompleted after one value,
 * or with onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TokenUploadEntity;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class TokenUploadSubscribe implements Observable.OnSubscribe<TokenUploadEntity> {
    final RemoteApiImpl api;
    final Map params;

    TokenUploadSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super TokenUploadEntity> sub) {
        fetchTokenUpload(sub);
    }

    public void fetchTokenUpload(Subscriber<? super TokenUploadEntity> sub) {
        // Offline devices get a NetworkException at once, and the token request is skipped.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.requestUploadToken(api.context, params);
                // An absent or empty reply is reported as a network failure.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<TokenUploadEntity> r =
                        api.gson.fromJson(json, (new TokenUploadTypeToken(this)).getType());
                    // ret 0 is success; any other code, such as 1, becomes a ServerException with
                    // the server's msg, and no token is emitted.
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while requesting or parsing, including a
                // NullPointerException from a null parse result, is wrapped as a NetworkException.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
