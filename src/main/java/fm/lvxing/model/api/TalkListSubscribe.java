/*
 * Loads a TalkList through HttpApi.listTalks each time call() runs. It checks connectivity through
 * the client's context, parses the body with TalkListType, and when ret is 0 emits the TalkList
 * and completes. A nonzero ret yields a ServerException with the server's msg. No network, an
 * empty body or any exception yields a NetworkException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TalkList;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class TalkListSubscribe implements Observable.OnSubscribe<TalkList> {
    final RemoteApiImpl client;
    /**
     * Request values handed to HttpApi.listTalks as given.
     */
    final Map           params;

    TalkListSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super TalkList> subscriber) {
        fetchTalkList(subscriber);
    }

    public void fetchTalkList(Subscriber<? super TalkList> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.listTalks(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    ResponseResult result = client.gson.fromJson(response, new TalkListType().getType());
                    if(result.getRet()==0){
                        // The raw-typed result leaves this cast unchecked at compile time; a
                        // mismatch throws ClassCastException into the catch.
                        subscriber.onNext((TalkList) result.getData());
                        subscriber.onCompleted();
                    }else {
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
