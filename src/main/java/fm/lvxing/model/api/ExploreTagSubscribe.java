/*
 * Loads one page of explore tags through HttpApi.listExploreTags and hands it to a subscriber as a
 * PagingListResult<ExploreTagEntity>. Each call() checks connectivity, sends params and parses the
 * reply with ExploreTagType. It ends in onNext plus onCompleted when ret is 0, or in onError
 * otherwise.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class ExploreTagSubscribe implements Observable.OnSubscribe<PagingListResult<ExploreTagEntity>> {
    final RemoteApiImpl client;
    /**
     * Query values for the request, passed to HttpApi as given.
     */
    final Map           params;

    ExploreTagSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<ExploreTagEntity>> subscriber) {
        fetchExploreTags(subscriber);
    }

    public void fetchExploreTags(Subscriber<? super PagingListResult<ExploreTagEntity>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.listExploreTags(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    // ExploreTagType carries the nested generic type, so list elements are built
                    // as ExploreTagEntity at parse time.
                    ResponseResult result = client.gson.fromJson(response, new ExploreTagType().getType());
                    if (result.getRet() == 0) {
                        // At runtime the cast checks only PagingListResult; the element types rest
                        // on the parse above.
                        subscriber.onNext((PagingListResult<ExploreTagEntity>) result.getData());
                        subscriber.onCompleted();
                    } else {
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
