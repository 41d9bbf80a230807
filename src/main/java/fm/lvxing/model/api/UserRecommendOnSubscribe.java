/*
 * Fetches one page of UserRecommendEntity items from HttpApi.listRecommendedUsers and emits it
 * through RxJava. fetchUserRecommendations checks connectivity with the RemoteApiImpl context and
 * makes the request on the subscribing thread. It parses the reply with the client's Gson and
 * UserRecommendTypeToken2. It emits the PagingListResult then onCompleted when ret is 0, and
 * otherwise sends onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UserRecommendOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    UserRecommendOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchUserRecommendations((Subscriber<? super PagingListResult<UserRecommendEntity>>) paramObject);
    }

    public void fetchUserRecommendations(Subscriber<? super PagingListResult<UserRecommendEntity>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.listRecommendedUsers(this.client.context, this.params);
                // An empty or null body ends the stream with a message-less NetworkException
                // before Gson is involved.
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException());
                } else {
                    ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new UserRecommendTypeToken2(this).getType());
                    // Only ret 0 succeeds; for ret 7 with msg "busy", the subscriber gets
                    // ServerException("busy").
                    if (localResponseResult.getRet() == 0) {
                        ((Subscriber) subscriber).onNext(localResponseResult.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(localResponseResult.getMsg()));
                    }
                }
            } catch (Exception localException) {
                // Parse failures and a null envelope are wrapped as NetworkException with the
                // cause.
                subscriber.onError(new NetworkException(localException));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
