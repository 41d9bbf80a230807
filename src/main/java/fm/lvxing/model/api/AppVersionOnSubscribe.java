/*
 * Produces an AppVersionBean for each subscription. After a connectivity check it passes params to
 * ServerApi.checkAppUpdate and parses the returned string with the repository's Gson as
 * ResponseResult<AppVersionBean>. When getRet() is 0 it emits getData() and completes. Failures
 * end in onError with a labelled exception: NetworkException "network exception." when offline,
 * NetworkException "Response is empty." for a null or empty body, and a ServerException prefixed
 * "data error:" for a non-zero code.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AppVersionOnSubscribe implements Observable.OnSubscribe<AppVersionBean> {
    final RemoteApiImpl repository;
    final Map params;

    AppVersionOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super AppVersionBean> subscriber) {
        fetchAppVersion(subscriber);
    }

    public void fetchAppVersion(Subscriber<? super AppVersionBean> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.checkAppUpdate(this.repository.context, this.params);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                // AppVersionType carries the generic type, since a plain class literal would lose
                // the AppVersionBean argument and Gson could not type data.
                ResponseResult<AppVersionBean> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new AppVersionType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                // For example, getRet() 2 with getMsg() "busy" gives a ServerException with the
                // message "data error:busy".
                subscriber.onError(new ServerException("data error:" + responseResult.getMsg()));
            } catch (Exception e) {
                // Request and parsing failures pass on the caught exception as the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException("network exception."));
        }
    }
}
