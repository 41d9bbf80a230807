/*
 * Loads a page of recommended users through NahaowanApi.listSquareUsers and emits it as a
 * PagingListResult of UserRecommendEntity. The request runs on the subscribing thread after a
 * connectivity check, and the body is parsed through UserRecommendTypeToken with the shared Gson.
 * Only a ret of 0 emits the page and completes; a failed check, an empty body or an exception
 * gives a NetworkException, and a nonzero ret gives a ServerException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UserRecommendSubscribe
        implements Observable.OnSubscribe<PagingListResult<UserRecommendEntity>> {
    final RemoteApiImpl api;
    /**
     * Passed as given to listSquareUsers on each subscription; this class never reads or changes
     * it.
     */
    final Map params;

    UserRecommendSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<UserRecommendEntity>> sub) {
        fetchUserRecommend(sub);
    }

    public void fetchUserRecommend(Subscriber<? super PagingListResult<UserRecommendEntity>> sub) {
        // The connectivity check comes first, so no request is made when it fails.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.listSquareUsers(api.context, params);
                // Covers null and "" alike; both end as a NetworkException.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PagingListResult<UserRecommendEntity>> r =
                        api.gson.fromJson(json, (new UserRecommendTypeToken(this)).getType());
                    // For example, ret 0 emits the page and calls onCompleted, while ret -1 sends
                    // ServerException(getMsg()) and never calls onNext.
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Wraps request failures, Gson parse errors and a null parse result as the cause
                // of a NetworkException.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
