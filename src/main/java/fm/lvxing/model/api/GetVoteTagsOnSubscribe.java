/*
 * Fetches vote tags as a PagingListResult through an RxJava source. Subscribing checks
 * connectivity, calls HttpApi.listVoteTags with the given params and parses the reply with
 * RemoteApiImpl's Gson into a ResponseResult. It then emits that data once before completing, or
 * emits a single error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class GetVoteTagsOnSubscribe implements Observable.OnSubscribe<PagingListResult<VoteTagBean>> {
    final RemoteApiImpl api;
    final Map params;

    GetVoteTagsOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<VoteTagBean>> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super PagingListResult<VoteTagBean>> subscriber) {
        // Nothing is requested while the device is offline; the subscriber receives a
        // NetworkException with no cause.
        if (NetworkUtils.isConnected(api.context)) {
            try {
                String response = HttpApi.listVoteTags(api.context, params);
                // An empty or null reply is reported as a NetworkException rather than parsed.
                if (!TextUtils.isEmpty(response)) {
                    // The generic Type comes from a WatchedVoteTagsTypeToken bound to this
                    // instance and tells Gson what to build as the result's data.
                    Type type = new WatchedVoteTagsTypeToken(this).getType();
                    ResponseResult result = api.gson.fromJson(response, type);
                    int ret = result.getRet();
                    // A ret of 0 is success; any other code turns the server's msg into a
                    // ServerException.
                    if (ret == 0) {
                        // The data is cast unchecked to the paging type, and onCompleted follows
                        // this single onNext.
                        subscriber.onNext((PagingListResult<VoteTagBean>) result.getData());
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
