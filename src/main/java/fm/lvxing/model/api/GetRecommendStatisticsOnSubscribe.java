/*
 * Fetches recommendation statistics as an RxJava source. On subscribe it checks connectivity,
 * calls HttpApi with the caller's params and parses the JSON with RemoteApiImpl's shared Gson into
 * a ResponseResult. It then emits the data once and completes, or signals one error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.RecommendStatisticsEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class GetRecommendStatisticsOnSubscribe implements Observable.OnSubscribe<RecommendStatisticsEntity> {
    final RemoteApiImpl api;
    final Map params;

    GetRecommendStatisticsOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super RecommendStatisticsEntity> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super RecommendStatisticsEntity> subscriber) {
        // While offline no request is made, and the subscriber gets a NetworkException with no
        // cause.
        if (NetworkUtils.isConnected(api.context)) {
            try {
                String response = HttpApi.getRecommendStatistics(api.context, params);
                // A null or empty body counts as a network failure, not a server error.
                if (!TextUtils.isEmpty(response)) {
                    // The token subclass keeps the generic argument, so Gson builds a
                    // RecommendStatisticsEntity as the result's data.
                    Type type = new GetRecommendStatisticsTypeToken(this).getType();
                    ResponseResult result = api.gson.fromJson(response, type);
                    int ret = result.getRet();
                    // Only ret 0 means success; any other value passes the server's message on
                    // through a ServerException.
                    if (ret == 0) {
                        subscriber.onNext((RecommendStatisticsEntity) result.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
