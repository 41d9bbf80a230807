/*
 * Fetches a single tip through ApiRequests.requestTip and delivers it to an RxJava subscriber.
 * Subscribing checks connectivity, sends params, and parses the reply with the RemoteApiImpl's
 * Gson into ResponseResult<TipEntity>. It emits one TipEntity and completes when ret is 0.
 * Otherwise it ends with one error: a ServerException holding msg, or a NetworkException for no
 * connection, an empty reply or a thrown exception.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.model.api.http.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class TipOnSubscribe implements Observable.OnSubscribe<TipEntity> {

    /**
     * Supplies the context for the check and request and the gson for parsing.
     */
    final RemoteApiImpl context;
    final Map params;

    TipOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super TipEntity> subscriber) {
        fetchTip(subscriber);
    }

    public void fetchTip(Subscriber<? super TipEntity> subscriber) {

        // Fails immediately when offline, without sending anything and without a cause.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.requestTip(context.context, params);

            // TextUtils.isEmpty treats null and "" alike, and both become network errors.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                ResponseResult<TipEntity> queryResponse =
                        context.gson.fromJson(response, new TipTypeToken().getType());
                // ret 0 is the only success value; data is emitted before onCompleted.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Parse failures land here too.
            subscriber.onError(new NetworkException(e));
        }
    }
}
