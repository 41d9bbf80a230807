/*
 * Deletes a topic on subscription by calling HttpApi.deleteTopic with params and the shared api
 * context, then decodes the JSON reply into ResponseResult<EditTopicBean> with the api's Gson. A
 * ret of 0 emits the returned EditTopicBean and completes. A nonzero ret becomes a ServerException
 * with the server's msg. No network, an empty reply or any thrown exception becomes a
 * NetworkException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DeleteGroupTopicOnSubscribe implements Observable.OnSubscribe<EditTopicBean> {

    final RemoteApiImpl api;
    /**
     * Request fields, reused unchanged by every subscription.
     */
    final Map params;

    DeleteGroupTopicOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }
    @Override
    public void call(Subscriber<? super EditTopicBean> subscriber) {
        fetchDeleteGroupTopic(subscriber);
    }

    public void fetchDeleteGroupTopic(Subscriber<? super EditTopicBean> subscriber) {
        // The connectivity check comes first, so an offline device never reaches HttpApi.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = HttpApi.deleteTopic(api.context, params);
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<EditTopicBean> result = api.gson.fromJson(json, new DeleteGroupTopicResultTypeToken(this).getType());
                    if (result.getRet() == 0) {
                        EditTopicBean data = result.getData();
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                }else {
                    // Reached for a null or empty body; no cause is attached.
                    subscriber.onError(new NetworkException());
                }

            } catch (Exception e) {
                // Parse errors, HTTP errors and exceptions thrown by onNext or onCompleted all
                // land here.
                subscriber.onError(new NetworkException(e));
            }

        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
