/*
 * Loads the square data through NahaowanApi.listSquare, which takes only the context, and emits a
 * single PiazzaEntity. Each subscription checks connectivity, runs the request synchronously and
 * parses it through PiazzaTypeToken. A ret of 0 emits the data and completes, and every other
 * outcome ends in onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PiazzaEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class PiazzaSubscribe implements Observable.OnSubscribe<PiazzaEntity> {
    final RemoteApiImpl api;

    /**
     * Unlike the other subscribe classes, there is no params map, because listSquare needs only
     * api.context.
     */
    PiazzaSubscribe(RemoteApiImpl api) {
        this.api = api;
    }

    @Override
    public void call(Subscriber<? super PiazzaEntity> sub) {
        fetchPiazza(sub);
    }

    public void fetchPiazza(Subscriber<? super PiazzaEntity> sub) {
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.listSquare(api.context);
                // A null or empty body becomes a NetworkException, with nothing to parse.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PiazzaEntity> r = api.gson.fromJson(json,
                        (new PiazzaTypeToken(this)).getType());
                    // For example, ret 0 emits the PiazzaEntity, while ret 1 sends a
                    // ServerException with getMsg().
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Request errors, malformed JSON and a null parse result are all wrapped in a
                // NetworkException.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
