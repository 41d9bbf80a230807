/*
 * Rx source for a page of coteries, the list counterpart of the detail fetcher. It checks
 * connectivity, calls HttpApi.listGroups with the stored params on the subscribing thread, and
 * parses the body as ResponseResult<PagingListResult<CoterieEntity>>. It then emits that page
 * followed by completion, or a single error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CoterieListOnSubscribe implements Observable.OnSubscribe{
    final RemoteApiImpl request;
    final Map<String,String> params;
    CoterieListOnSubscribe(final RemoteApiImpl request, final Map<String,String> params){
        this.request = request;
        this.params = params;
    }


    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        fetch(subscriber);
    }

    public void fetch(Subscriber<? super PagingListResult<CoterieEntity>> subscriber){

        // With no connectivity it fails at once with a NetworkException and never attempts the
        // request.
        if (!NetworkUtils.isNetworkAvailable(request.context)){
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = HttpApi.listGroups(request.context, params);
            // A null or empty body is treated the same as having no network.
            if (TextUtils.isEmpty(response)){
                subscriber.onError(new NetworkException());
                return;
            }

            ResponseResult<PagingListResult<CoterieEntity>> responseResult = request.gson
                .fromJson(response, (new CoterieListResponseType(CoterieListOnSubscribe.this)).getType());
            // ret 0 is the only success code; for example, ret 1 with msg "x" ends in
            // ServerException("x").
            if (responseResult.getRet() == 0){
                subscriber.onNext(responseResult.getData());
                subscriber.onCompleted();
            } else{
                subscriber.onError(new ServerException(responseResult.getMsg()));
                return;
            }
        } catch (Exception e){
            // HTTP exceptions and parse failures alike surface as a NetworkException with the
            // original cause attached.
            subscriber.onError(new NetworkException(e));
        }
    }
}
