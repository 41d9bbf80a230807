/*
 * Uploads through HttpApi.uploadFile and exposes the outcome as an RxJava source. call forwards to
 * fetch, which checks connectivity, sends params and decodes the reply into
 * ResponseResult<AudioUploadEntity> with the client's Gson. It emits the payload and completes
 * only when ret is 0.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AudioUploadEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AudioUploadRequest implements Observable.OnSubscribe<AudioUploadEntity> {
  final RemoteApiImpl client;
  final Map params;

  AudioUploadRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super AudioUploadEntity> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super AudioUploadEntity> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The upload runs synchronously on whichever thread calls call or fetch.
        String result = HttpApi.uploadFile(client.context, params);
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          // If the body is non-empty but Gson still yields null, for example whitespace only,
          // getRet throws and the catch reports a NetworkException.
          ResponseResult<AudioUploadEntity> data = client.gson
              .fromJson(result, new AudioUploadRequestType().getType());
          if (data.getRet() == 0) {
            subscriber.onNext(data.getData());
            subscriber.onCompleted();
          } else {
            subscriber.onError(new ServerException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        // Any exception, including a malformed body, is wrapped with its cause, so the original
        // error stays reachable.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
