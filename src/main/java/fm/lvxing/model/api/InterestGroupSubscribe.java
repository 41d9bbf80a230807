/*
 * Loads a page of InterestGroupBean entries through NahaowanApi.listInterestGroups and delivers it
 * to an RxJava subscriber. Each subscription checks connectivity, runs the request on the calling
 * thread and parses the body through InterestGroupTypeToken. The error type tells callers where a
 * failure came from: NetworkException for no connection, an empty body or a thrown exception, and
 * ServerException for a nonzero ret.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class InterestGroupSubscribe implements
        Observable.OnSubscribe<PagingListResult<InterestGroupBean>> {
    final RemoteApiImpl api;
    final Map params;

    InterestGroupSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<InterestGroupBean>> sub) {
        fetchInterestGroups(sub);
    }

    public void fetchInterestGroups(Subscriber
                                        <? super PagingListResult<InterestGroupBean>>
                                        sub) {
        // The connectivity check runs before any request, so an offline device fails fast with a
        // NetworkException.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.listInterestGroups(api.context, params);
                // A null or "" response is reported as a network error, because there is nothing
                // to parse.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PagingListResult<InterestGroupBean>> r =
                        api.gson.fromJson(json, (new InterestGroupTypeToken(this)).getType());
                    // For example, a body with ret 0 emits getData() and then completes, while ret
                    // 1 emits nothing and sends ServerException(getMsg()).
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // Malformed JSON, request failures and a null parse result all end here as a
                // NetworkException wrapping the cause.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
