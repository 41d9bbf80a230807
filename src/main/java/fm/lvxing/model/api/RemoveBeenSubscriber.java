/*
 * Runs one remove-been request on each subscription. Offline, it fails at once without calling
 * HttpApi. Online, it sends params through HttpApi.removeBeen and parses the reply with the
 * owner's Gson into ResponseResult<HwId>. A ret of 0 leads to onNext and then onCompleted;
 * anything else ends in one onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class RemoveBeenSubscriber implements Observable.OnSubscribe {
    final RemoteApiImpl owner;
    final Map params;

    RemoveBeenSubscriber(RemoteApiImpl owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe signature takes Object, so the cast depends on RxJava supplying a
        // Subscriber.
        Subscriber subscriber = (Subscriber) o;
        fetchRemoveBeen(subscriber);
    }

    public void fetchRemoveBeen(Subscriber<? super HwId> subscriber) {
        if (NetworkUtils.isNetworkAvailable(owner.context)) {
            try {
                String result = HttpApi.removeBeen(owner.context, params);
                // A null or empty body is reported as a NetworkException, the same as being
                // offline.
                if (TextUtils.isEmpty(result)) {
                    subscriber.onError(new NetworkException());
                } else {
                    // RemoveBeenTypeToken keeps the nested generic type, so Gson builds data as
                    // HwId.
                    ResponseResult<HwId> responseResult = owner.gson.fromJson(result, new RemoveBeenTypeToken(this).getType());
                    // A nonzero ret, for example 2, skips onNext and passes msg into a
                    // ServerException.
                    if (responseResult.getRet() == 0) {
                        subscriber.onNext(responseResult.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(responseResult.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Parse failures and a null parse result from a JSON null also end here.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
