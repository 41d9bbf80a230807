/*
 * Each call() runs fetchUnvoteTag, which checks connectivity with the client's context, sends
 * params through HttpApi.unvoteTag, and parses the reply with the client's Gson and UnvoteTagType.
 * A nonzero ret becomes a ServerException with the reply's msg. No network, a null or empty body,
 * or any exception in the try becomes a NetworkException, and only the exception case carries a
 * cause. VoteTagSecondSubscribe follows the same path through HttpApi.voteTag.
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

/**
 * Issues a tag unvote request. The outcome is one VoteTagResult and completion, or one error.
 */
class UnvoteTagSubscribe implements Observable.OnSubscribe<VoteTagResult> {
    /**
     * Only context and gson are read from it.
     */
    final RemoteApiImpl client;
    final Map           params;

    UnvoteTagSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super VoteTagResult> subscriber) {
        // The request runs synchronously inside call() and blocks whichever thread subscribes.
        fetchUnvoteTag(subscriber);
    }

    public void fetchUnvoteTag(Subscriber<? super VoteTagResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.unvoteTag(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    ResponseResult result = client.gson.fromJson(response, new UnvoteTagType().getType());
                    // ret 0 alone means success. data is a VoteTagResult as bound by UnvoteTagType.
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
                // This includes a ClassCastException from the cast above and Gson parse errors.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
