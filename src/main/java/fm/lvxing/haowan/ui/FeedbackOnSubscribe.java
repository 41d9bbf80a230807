/*
 * When subscribed, sends the feedback text and the app version over HTTP if the network is
 * available. It emits the server's reply once and then completes. With no network it reports a
 * plain Exception with no message.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import rx.Observable;
import rx.Subscriber;

class FeedbackOnSubscribe implements Observable.OnSubscribe{

    final FeedbackActivity.FeedbackSender task;

    FeedbackOnSubscribe(FeedbackActivity.FeedbackSender task) {
        this.task = task;
    }

    @Override
    public void call(Object o) {
        fetch((Subscriber) o);
    }

    public void fetch(Subscriber<? super String> s) {
        if (NetworkUtils.isNetworkAvailable(task.activity)) {
            // Exceptions from the request are passed on to the subscriber.
            try {
                Map<String, String> params = new HashMap<String, String>();
                params.put("content", task.content);
                params.put("versionName", task.appVersion);
                String ret = HttpUtils.get(
                        task.activity,
                        ApiConfig.feedback,
                        params
                );
                s.onNext(ret);
                s.onCompleted();
                return;
            } catch (Exception e) {
                s.onError(e);
                // Returning after onError keeps the code from falling through to the second
                // onError below.
                return;
            }
        }
        s.onError(new Exception());
    }

}
