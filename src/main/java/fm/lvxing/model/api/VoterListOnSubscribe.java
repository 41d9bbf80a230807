/*
 * Loads one page of users from HttpApi.listVotes and emits it as PagingListResult<User> through
 * RxJava. fetchVoterList checks connectivity with the RemoteApiImpl context and sends params on
 * the subscribing thread. It decodes the ResponseResult envelope with the client's Gson and
 * VoterListTypeToken, then emits the page and onCompleted only when ret is 0.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class VoterListOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    VoterListOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchVoterList((Subscriber<? super PagingListResult<User>>) paramObject);
    }

    public void fetchVoterList(Subscriber<? super PagingListResult<User>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.listVotes(this.client.context, this.params);
                // An empty body skips parsing and sends a NetworkException with no message.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new VoterListTypeToken(this).getType());
                    // Any non-zero ret becomes a ServerException with getMsg as its message, so
                    // onNext is called only for a successful envelope.
                    if (localResponseResult.getRet() == 0) {
                        ((Subscriber) subscriber).onNext(localResponseResult.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(localResponseResult.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception localException) {
                // Gson errors, a null envelope and exceptions thrown from the subscriber's
                // callbacks are wrapped as NetworkException.
                subscriber.onError(new NetworkException(localException));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
