/*
 * Rx source for a page of nearby entries. On subscribe it checks connectivity, calls
 * HttpApi.listNearby with the stored params on the calling thread, and parses the body into
 * ResponseResult<PagingListResult<NearByEntity>> with RemoteApiImpl's Gson. It then emits that
 * page and completion, or a single error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class NearByListOnSubscribe implements Observable.OnSubscribe {

    final RemoteApiImpl request;
    final Map<String,String> params;

    NearByListOnSubscribe(final RemoteApiImpl request, final Map<String,String>params){
        this.request = request;
        this.params = params;
    }

    @Override
    public void call(Object o) {
        // Raw cast of the untyped argument; anything that is not a Subscriber throws
        // ClassCastException.
        Subscriber subscriber = (Subscriber)o;
        fetch(subscriber);
    }

    public void fetch(Subscriber<? super PagingListResult<NearByEntity>> subscriber){
        // 如果没有网络连接，则报错
        if (!NetworkUtils.isNetworkAvailable(request.context)){
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = HttpApi.listNearby(request.context,params);
            // A null or empty response becomes a NetworkException with no cause.
            if (TextUtils.isEmpty(response)){
                subscriber.onError(new NetworkException());
                return;
            }

            ResponseResult<PagingListResult<NearByEntity>> responseResult =
                request.gson.fromJson(response,(new NearByListResponseType(NearByListOnSubscribe.this)).getType());
            if (responseResult.getRet() == 0){
                subscriber.onNext(responseResult.getData());
                subscriber.onCompleted();
            } else{
                // For a non-zero ret, the server's msg is passed on as a ServerException.
                subscriber.onError(new ServerException(responseResult.getMsg()));
                return;
            }
        } catch (Exception e){
            subscriber.onError(new NetworkException(e));
        }
    }

}
