/*
 * Sends a file upload through NahaowanApi.uploadFile with the stored params and reports the
 * outcome as a PhotoUploadEntity. Connectivity is checked before each upload, and the reply is
 * parsed through PhotoUploadTypeToken with RemoteApiImpl's Gson. Success emits one entity and
 * completes; an offline device, an empty reply or a nonzero ret produces onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class PhotoUploadSubscribe implements Observable.OnSubscribe<PhotoUploadEntity> {
    final RemoteApiImpl api;
    /**
     * Forwarded unchanged to uploadFile on every subscription, so subscribing twice uploads twice
     * with the same map.
     */
    final Map params;

    PhotoUploadSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PhotoUploadEntity> sub) {
        fetchPhotoUpload(sub);
    }

    public void fetchPhotoUpload(Subscriber<? super PhotoUploadEntity> sub) {
        // Offline means no upload is attempted and the subscriber gets a NetworkException.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.uploadFile(api.context, params);
                // A null or "" reply is treated as a failed transfer, not as a server rejection.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PhotoUploadEntity> r =
                        api.gson.fromJson(json, (new PhotoUploadTypeToken(this)).getType());
                    // Only ret 0 emits the PhotoUploadEntity; any other code, such as 1, ends with
                    // ServerException(getMsg()).
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Parse and request failures land here.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
