/*
 * Wraps one add-group-topic request as an RxJava source. Each subscription checks connectivity,
 * sends params through ApiRequests.addGroupTopic, and parses the reply with the Gson held by the
 * RemoteApiImpl. It then ends with either one EditTopicBean followed by completion, or a single
 * error. ApiRequests returns the reply string directly, so the request runs on whatever thread
 * subscribes, which the caller sets with subscribeOn.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs addGroupTopic on the subscribing thread and emits one bean, or an error.
 */
class AddGroupTopicOnSubscribe implements Observable.OnSubscribe<EditTopicBean> {

    /**
     * Shared holder: its context field feeds both the connectivity check and the request, and its
     * gson field does the parsing.
     */
    final RemoteApiImpl context;
    /**
     * Raw map passed unchanged to ApiRequests, so every resubscribe repeats the same request.
     */
    final Map params;

    AddGroupTopicOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super EditTopicBean> subscriber) {
        fetchAddGroupTopic(subscriber);
    }

    public void fetchAddGroupTopic(Subscriber<? super EditTopicBean> subscriber) {

        // Returns right after onError so no request is attempted while offline; this error carries
        // no cause.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.addGroupTopic(context.context, params);

            // TextUtils.isEmpty is true for both null and a zero-length string, and either is
            // reported as a network failure.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                ResponseResult<EditTopicBean> queryResponse =
                        context.gson.fromJson(response, new AddGroupTopicTypeToken().getType());
                // A ret of 0 means success, so data is emitted and then the stream completes. Any
                // other code, for example 1, becomes a ServerException holding the server's msg.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Gson parse errors are caught as well.
            subscriber.onError(new NetworkException(e));
        }
    }
}
