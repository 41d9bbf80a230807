/*
 * Fetches the pose list through NahaowanApi.listPoses, which takes only the context, and emits one
 * PoseListEntity. Each subscription checks connectivity, makes the blocking request on the
 * subscribing thread and parses the reply through PoseListTypeToken with the shared Gson. Success
 * emits the data and completes; the failure paths use NetworkException or ServerException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class PoseListSubscribe implements Observable.OnSubscribe<PoseListEntity> {
    final RemoteApiImpl api;

    PoseListSubscribe(RemoteApiImpl api) {
        this.api = api;
    }

    @Override
    public void call(Subscriber<? super PoseListEntity> sub) {
        fetchPoseList(sub);
    }

    public void fetchPoseList(Subscriber<? super PoseListEntity> sub) {
        // No connection means no request and an immediate NetworkException.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.listPoses(api.context);
                // TextUtils.isEmpty catches both null and "", and either one counts as a network
                // failure.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PoseListEntity> r = api.gson.fromJson(json,
                        (new PoseListTypeToken(this)).getType());
                    // ret 0 emits getData() and completes; any other code, for example 4, gives
                    // ServerException(getMsg()) without onNext.
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Gson and request failures become a NetworkException that wraps them.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
