/*
 * Fetches a page of Haowan items through NahaowanApi.listHaowans for an RxJava subscriber. The
 * call blocks the subscribing thread until the JSON string returns, and the body is then parsed
 * through HaowanTypeToken with the shared Gson. The page is emitted only when ret is 0; otherwise
 * a ServerException or NetworkException ends the stream.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class HaowanSubscribe
        implements Observable.OnSubscribe<PagingListResult<Haowan>> {
    final RemoteApiImpl api;
    /**
     * Passed straight to listHaowans each time the source is subscribed; the map is not read or
     * changed here.
     */
    final Map params;

    HaowanSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<Haowan>> sub) {
        fetchHaowan(sub);
    }

    public void fetchHaowan(Subscriber<? super PagingListResult<Haowan>> sub) {
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                // Synchronous request: the subscriber thread waits here, so the Observable should
                // be subscribed off the main thread.
                String json = NahaowanApi.listHaowans(api.context, params);
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PagingListResult<Haowan>> r =
                        api.gson.fromJson(json, (new HaowanTypeToken(this)).getType());
                    // ret 0 emits the parsed page and completes, and any other code becomes a
                    // ServerException with the reply's msg.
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
