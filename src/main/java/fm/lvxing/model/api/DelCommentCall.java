/*
 * Deletes a comment once per subscription: it checks connectivity, calls ApiRequests.deleteComment
 * with params, decodes the reply via client.gson as ResponseResult<DelCommentBean>, and emits the
 * bean and completion, or a single error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.DelCommentBean;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DelCommentCall implements Observable.OnSubscribe<DelCommentBean> {
    final RemoteApiImpl client;
    final Map params;

    DelCommentCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super DelCommentBean> subscriber) {
        loadDelComment(subscriber);
    }

    public void loadDelComment(Subscriber<? super DelCommentBean> subscriber) {
        // No request goes out when the check fails; a no-argument NetworkException is sent
        // instead.
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.deleteComment(client.context, params);
                // Both null and empty text mean there is no usable reply, and both are reported as
                // a NetworkException.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<DelCommentBean> response = client.gson.fromJson(json, new DelCommentType(this).getType());
                    // ret 0 is the only success value; anything else, for example -1, yields
                    // ServerException(msg).
                    if (response.getRet() == 0) {
                        // The item comes first, then onCompleted; reversing them would deliver the
                        // item after the terminal event.
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(response.getMsg()));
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
