/*
 * Fetches the full sticker list from HttpApi.listAllStickers, which takes only the context, and
 * emits it as a StickerResult through RxJava. fetchSticker checks connectivity with the
 * RemoteApiImpl context and requests on the subscribing thread. It decodes the reply with the
 * client's Gson and StickerTypeToken, then emits data plus onCompleted when ret is 0.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.StickerResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class StickerOnSubscribe implements Observable.OnSubscribe {
    /**
     * No params map is held because the sticker request takes none.
     */
    final RemoteApiImpl client;

    StickerOnSubscribe(RemoteApiImpl paramRemoteApiImpl) {
        this.client = paramRemoteApiImpl;
    }

    @Override
    public void call(Object paramObject) {
        fetchSticker((Subscriber) paramObject);
    }

    public void fetchSticker(Subscriber<? super StickerResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.listAllStickers(this.client.context);
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new StickerTypeToken(this).getType());
                // Any other ret gives ServerException("data error:" + msg).
                if (localResponseResult.getRet() == 0) {
                    ((Subscriber) subscriber).onNext(localResponseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException("data error:" + localResponseResult.getMsg()));
                return;
            } catch (Exception localException) {
                subscriber.onError(new NetworkException(localException));
                return;
            }
        }
        // Offline is reported as a ServerException with a fixed message and code 2. An empty body
        // or a thrown exception uses NetworkException instead.
        subscriber.onError(new ServerException("data error:\u65ad\u7f51", 2));
    }
}
