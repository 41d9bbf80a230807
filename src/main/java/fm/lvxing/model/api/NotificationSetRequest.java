/*
 * Sends notification settings through HttpApi.updateNotificationSetting and reports the result
 * reactively. call passes the subscriber to fetch, which checks connectivity, sends params and
 * decodes the envelope into ResponseResult<NotificationSetBean>. It emits the payload and
 * completes when ret is 0. Empty replies, being offline and thrown exceptions become
 * NetworkException, while a non-zero ret becomes a ServerException with the server's msg.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.NotificationSetBean;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class NotificationSetRequest implements Observable.OnSubscribe<NotificationSetBean> {

    /**
     * The client gives the context for both the connectivity check and the HTTP call, and the Gson
     * used to decode the reply.
     */
    final RemoteApiImpl client;
    final Map params;

    NotificationSetRequest(RemoteApiImpl client, Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super NotificationSetBean> subscriber) {
        fetch(subscriber);
    }

    /**
     * call only delegates here, so calling fetch directly sends the same request on the calling
     * thread.
     */
    public void fetch(Subscriber<? super NotificationSetBean> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String result = HttpApi.updateNotificationSetting(client.context, params);
                if (TextUtils.isEmpty(result)) {
                    // An empty or null body is reported like a lost connection, with no cause
                    // attached.
                    subscriber.onError(new NetworkException());
                } else {
                    ResponseResult<NotificationSetBean> data = client.gson
                            .fromJson(result, new NotificationSetTypeToken(this).getType());
                    if (data.getRet() == 0) {
                        subscriber.onNext(data.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(data.getMsg()));
                    }
                }

            } catch (Exception e) {
                // Parse errors and subscriber exceptions are reported as
                // network errors too.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
