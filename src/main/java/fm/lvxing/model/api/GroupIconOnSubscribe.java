/*
 * Fetches the group icon data on subscription. Unlike the requests that take params, it sends no
 * fields and calls HttpApi.getGroupIcon with only the shared api context. The api's Gson decodes
 * the JSON reply through GroupIconResultTypeToken. A ret of 0 emits the GroupIconResult and
 * completes. A nonzero ret, no network or an empty reply ends in onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.GroupIconResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class GroupIconOnSubscribe implements Observable.OnSubscribe<GroupIconResult> {

    /**
     * Supplies the Context used for the network check and the request, and the Gson used to parse
     * the reply.
     */
    final RemoteApiImpl api;

    GroupIconOnSubscribe(RemoteApiImpl api) {
        this.api = api;
    }
    @Override
    public void call(Subscriber<? super GroupIconResult> subscriber) {
        fetchGroupIcon(subscriber);
    }

    public void fetchGroupIcon(Subscriber<? super GroupIconResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = HttpApi.getGroupIcon(api.context);
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<GroupIconResult> result = api.gson.fromJson(json, new GroupIconResultTypeToken(this).getType());
                    // A nonzero ret keeps its msg in the ServerException.
                    if (result.getRet() == 0) {
                        GroupIconResult data = result.getData();
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                }else {
                    // Both null and "" count as an empty reply here.
                    subscriber.onError(new NetworkException());
                }

            } catch (Exception e) {
                // Wraps the caught exception, which covers failures from parsing as well
                // as from onNext.
                subscriber.onError(new NetworkException(e));
            }

        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
