/*
 * Posts through HttpApi.addTalk and returns the parsed TalkPostResult to the subscriber, with one
 * request per call(). When the reply's ret is 0 the outcome is onNext followed by onCompleted. Any
 * other ret gives a ServerException carrying msg. No network, a null or empty body, or any step
 * that throws gives a NetworkException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TalkPostResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class TalkPostSubscribe implements Observable.OnSubscribe<TalkPostResult> {
    final RemoteApiImpl client;
    /**
     * Request values, forwarded to HttpApi.addTalk as given.
     */
    final Map           params;

    TalkPostSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super TalkPostResult> subscriber) {
        fetchTalkPost(subscriber);
    }

    public void fetchTalkPost(Subscriber<? super TalkPostResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.addTalk(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    ResponseResult result = client.gson.fromJson(response, new TalkPostType().getType());
                    if(result.getRet()==0){
                        subscriber.onNext((TalkPostResult) result.getData());
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // The cause is kept, so a Gson syntax error can be told apart from the causeless
                // NetworkException of the no-network and empty-body branches.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
