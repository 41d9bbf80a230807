/*
 * Lists group topics one page at a time through an RxJava source. Each subscription checks
 * connectivity, calls ApiRequests.listGroupTopics with params, and parses the reply into
 * ResponseResult<PagingListResult<TipEntity>> with the RemoteApiImpl's Gson. The subscriber
 * receives that page and onCompleted, or one error. A ServerException means a non-zero ret; a
 * NetworkException means offline, an empty reply or any thrown exception. The params decide which
 * page is requested and are sent unchanged.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.model.api.http.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class TipPagingOnSubscribe implements Observable.OnSubscribe<PagingListResult<TipEntity>> {

    /**
     * Holder of the context for the network check and request and the gson used to parse.
     */
    final RemoteApiImpl context;
    final Map params;

    TipPagingOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<TipEntity>> subscriber) {
        fetchTipPaging(subscriber);
    }

    public void fetchTipPaging(Subscriber<? super PagingListResult<TipEntity>> subscriber) {

        // No request is made while offline; the subscriber gets a NetworkException with no cause.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.listGroupTopics(context.context, params);

            // A null or empty reply is reported as a network failure instead of being parsed.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                // The nested token keeps the generic arguments so list items parse as TipEntity
                // objects.
                ResponseResult<PagingListResult<TipEntity>> queryResponse =
                        context.gson.fromJson(response, new TipPagingTypeToken().getType());
                // The page is emitted only for ret 0; for example, ret 1 yields a ServerException
                // with the reply's msg.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Gson parse errors also end here.
            subscriber.onError(new NetworkException(e));
        }
    }
}
