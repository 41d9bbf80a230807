/*
 * Edits a group topic and delivers the server's EditTopicBean to one RxJava subscriber.
 * Subscribing checks connectivity, calls ApiRequests.editGroupTopic with params, and parses the
 * reply with the RemoteApiImpl's Gson. It emits the bean and completes when ret is 0, and
 * otherwise ends with one error. Unlike the other request wrappers shown, it builds its type token
 * by passing itself to EditGroupTopicTypeToken. Every subscription repeats the request with the
 * same params.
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
 * Runs editGroupTopic on the subscribing thread, emitting one bean or an error.
 */
class EditGroupTopicOnSubscribe implements Observable.OnSubscribe<EditTopicBean> {

    /**
     * Source of both the context passed to NetworkUtils and ApiRequests and the gson used for
     * parsing.
     */
    final RemoteApiImpl context;
    /**
     * Raw map given as-is to ApiRequests.editGroupTopic on each subscription.
     */
    final Map params;

    EditGroupTopicOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super EditTopicBean> subscriber) {
        fetchEditGroupTopic(subscriber);
    }

    public void fetchEditGroupTopic(Subscriber<? super EditTopicBean> subscriber) {

        // Offline fails at once; the resulting NetworkException has no cause.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            // Runs on the subscribing thread, since the reply comes back as a return value.
            String response = ApiRequests.editGroupTopic(context.context, params);

            // A null or zero-length reply is reported as a NetworkException without parsing.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                // EditGroupTopicTypeToken must describe ResponseResult<EditTopicBean>; this assignment
                // is unchecked at runtime.
                ResponseResult<EditTopicBean> queryResponse =
                        context.gson.fromJson(response, new EditGroupTopicTypeToken(this).getType());
                // For ret 0 the data is emitted and the stream completes; any other ret becomes a
                // ServerException carrying the server's msg.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Also catches parse errors.
            subscriber.onError(new NetworkException(e));
        }
    }
}
