/*
 * Fetches a PagingListResult of UserFollowEntity per subscription by passing params to
 * ServerApi.listUserWatches after a connectivity check. The repository's Gson parses the string as
 * ResponseResult<PagingListResult<UserFollowEntity>>, typed by UserFollowListType. When getRet()
 * is 0 it emits getData() and then completes. Every failure raises an exception with no message: a
 * NetworkException when offline, for an empty body or for anything thrown, and a ServerException
 * for a non-zero code.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserFollowEntity;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UserFollowListOnSubscribe implements Observable.OnSubscribe<PagingListResult<UserFollowEntity>> {
    final RemoteApiImpl repository;
    final Map params;

    UserFollowListOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super PagingListResult<UserFollowEntity>> subscriber) {
        fetchFollowList(subscriber);
    }

    public void fetchFollowList(Subscriber<? super PagingListResult<UserFollowEntity>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.listUserWatches(this.repository.context, this.params);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException());
                    return;
                }
                ResponseResult<PagingListResult<UserFollowEntity>> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new UserFollowListType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                // getMsg() is not passed on, so for a non-zero code subscribers see only the
                // exception type.
                subscriber.onError(new ServerException());
            } catch (Exception e) {
                // The caught exception is not attached here, so its type and stack trace go no
                // further.
                subscriber.onError(new NetworkException());
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
