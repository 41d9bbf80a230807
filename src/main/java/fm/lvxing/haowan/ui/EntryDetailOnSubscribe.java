/*
 * When subscribed, fetches one entry's rush buys over HTTP if the network is up. It emits the
 * response string and then completes. It works like the other rush-buy OnSubscribe classes, but it
 * serves a RushBuyRefresher and calls the entry rush-buy endpoint.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import rx.Observable;
import rx.Subscriber;

class EntryDetailOnSubscribe implements Observable.OnSubscribe{

    final EntryDetailActivity.RushBuyRefresher task;
    final String entryId;

    EntryDetailOnSubscribe(EntryDetailActivity.RushBuyRefresher task, String entryId) {
        this.task = task;
        this.entryId = entryId;
    }

    @Override
    public void call(Object o) {
        fetch((Subscriber) o);
    }

    public void fetch(Subscriber<? super String> s) {
        if (NetworkUtils.isNetworkAvailable(task.activity)) {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("entry_id", entryId);
                String ret = HttpUtils.get(
                        task.activity,
                        ApiConfig.entryRushBuy,
                        params
                );
                s.onNext(ret);
                s.onCompleted();
                // Returning after onCompleted stops a successful fetch from also signalling
                // onError.
                return;
            } catch (Exception ignored) {
            }
        }
        // Reached with no network or after any request exception. The exception is replaced by a
        // plain Exception with no message.
        s.onError(new Exception());
    }

}
