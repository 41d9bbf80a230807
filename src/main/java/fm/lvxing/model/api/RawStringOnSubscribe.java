/*
 * Emits whatever string ServerApi.downloadFile returns for the params, once per subscription,
 * after a connectivity check. Unlike the sibling OnSubscribe classes it neither parses nor checks
 * the body, so a null or empty string is emitted as a value.
 */
package fm.lvxing.model.api;

import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class RawStringOnSubscribe implements Observable.OnSubscribe<String> {
    final RemoteApiImpl repository;
    final Map params;

    RawStringOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super String> subscriber) {
        fetchRawString(subscriber);
    }

    public void fetchRawString(Subscriber<? super String> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String response = ServerApi.downloadFile(this.repository.context, this.params);
                subscriber.onNext(response);
                subscriber.onCompleted();
            } catch (Exception e) {
                // Any exception thrown in the try ends the stream with a NetworkException holding
                // it as the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
