/*
 * Sends a request through HttpApi.voteTag and delivers the parsed VoteTagResult. Each call()
 * checks connectivity, parses the reply with VoteTagSecondType, and when ret is 0 emits the data
 * and completes. Any other ret becomes a ServerException with msg. No network, an empty body or a
 * thrown exception becomes a NetworkException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.VoteTagResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class VoteTagSecondSubscribe implements Observable.OnSubscribe<VoteTagResult> {
    final RemoteApiImpl client;
    /**
     * Passed to HttpApi.voteTag as given.
     */
    final Map           params;

    VoteTagSecondSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super VoteTagResult> subscriber) {
        fetchVoteTagSecond(subscriber);
    }

    public void fetchVoteTagSecond(Subscriber<? super VoteTagResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.voteTag(client.context, params);
                // A null body also counts as empty, since TextUtils.isEmpty tests for null.
                if (!TextUtils.isEmpty(response)) {
                    ResponseResult result = client.gson.fromJson(response, new VoteTagSecondType().getType());
                    if (result.getRet() == 0) {
                        subscriber.onNext((VoteTagResult) result.getData());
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
            // Reached when NetworkUtils reports no network, so no request is sent.
            subscriber.onError(new NetworkException());
        }
    }
}
