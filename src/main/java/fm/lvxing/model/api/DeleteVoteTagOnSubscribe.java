/*
 * Turns one deleteVoteTag request into an Rx emission. doSubscribe checks connectivity, then calls
 * HttpApi on the subscribing thread. It parses the body through DeleteVoteTagTypeToken with the
 * RemoteApiImpl's gson and maps ret to a value or a ServerException. Each subscription sends its
 * own request.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.VoteTagResult;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one VoteTagResult from the HttpApi response, then completes; failures go to onError.
 */
class DeleteVoteTagOnSubscribe implements Observable.OnSubscribe<VoteTagResult> {
    final RemoteApiImpl api;
    final Map params;

    DeleteVoteTagOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super VoteTagResult> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super VoteTagResult> subscriber) {
        // When not connected, no request goes out and the else branch reports a NetworkException
        // with no cause.
        if (NetworkUtils.isConnected(api.context)) {
            try {
                String response = HttpApi.deleteVoteTag(api.context, params);
                // TextUtils.isEmpty is also true for null, so a null body ends as a
                // NetworkException without being parsed.
                if (!TextUtils.isEmpty(response)) {
                    // The token fixes data as VoteTagResult; the cast in onNext depends on that
                    // match.
                    Type type = new DeleteVoteTagTypeToken(this).getType();
                    ResponseResult result = api.gson.fromJson(response, type);
                    int ret = result.getRet();
                    // Only ret 0 emits. For example, ret 1 yields a ServerException carrying the
                    // server's msg, and onNext is never called.
                    if (ret == 0) {
                        subscriber.onNext((VoteTagResult) result.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Any exception, parse errors included, becomes a NetworkException wrapping it.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
