/*
 * Loads a UserProfileEntity per subscription. After a connectivity check it passes params to
 * ServerApi.fetchUserProfile and parses the string with the repository's Gson as
 * ResponseResult<UserProfileEntity>, typed by UserProfileType. When getRet() is 0 it emits
 * getData() and completes. Being offline gives NetworkException "network exception.", an empty
 * body gives "Response is empty.", a non-zero code gives a ServerException prefixed "data error:",
 * and thrown exceptions give a NetworkException with them as the cause.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserProfileEntity;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UserProfileOnSubscribe implements Observable.OnSubscribe<UserProfileEntity> {
    final RemoteApiImpl repository;
    /**
     * Request arguments handed to ServerApi as they are; the constructor keeps the caller's map by
     * reference.
     */
    final Map params;

    UserProfileOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super UserProfileEntity> subscriber) {
        fetchUserProfile(subscriber);
    }

    public void fetchUserProfile(Subscriber<? super UserProfileEntity> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.fetchUserProfile(this.repository.context, this.params);
                // Checked before parsing, so a null or "" body is reported with its own message
                // instead of reaching Gson.
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult<UserProfileEntity> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new UserProfileType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException("data error:" + responseResult.getMsg()));
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException("network exception."));
        }
    }
}
