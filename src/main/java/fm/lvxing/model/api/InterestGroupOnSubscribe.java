/*
 * For each subscription it checks connectivity, passes params to ServerApi.getCollectionDetail and
 * parses the string with the repository's Gson as ResponseResult<InterestGroupBean>, typed through
 * InterestGroupType. When getRet() is 0 it emits getData() and completes. Offline and empty bodies
 * give a NetworkException with no message, and a non-zero code gives a ServerException holding
 * getMsg() unchanged. Any thrown exception becomes a NetworkException with it as the cause.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class InterestGroupOnSubscribe implements Observable.OnSubscribe<InterestGroupBean> {
    final RemoteApiImpl repository;
    /**
     * The constructor keeps this map by reference and every subscription passes it to ServerApi,
     * so changes the caller makes to the map affect later subscriptions.
     */
    final Map params;

    InterestGroupOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super InterestGroupBean> subscriber) {
        fetchInterestGroup(subscriber);
    }

    public void fetchInterestGroup(Subscriber<? super InterestGroupBean> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.getCollectionDetail(this.repository.context, this.params);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException());
                    return;
                }
                ResponseResult<InterestGroupBean> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new InterestGroupType(this).getType());
                // Only 0 counts as success; any other code, negative codes included, goes to
                // ServerException.
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException(responseResult.getMsg()));
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
