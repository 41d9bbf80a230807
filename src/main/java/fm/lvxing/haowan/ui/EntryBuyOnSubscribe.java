/*
 * When a subscriber attaches, fetches the user's added rush buys for one entry over HTTP. It emits
 * the raw response string once and then completes.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import rx.Observable;
import rx.Subscriber;

class EntryBuyOnSubscribe implements Observable.OnSubscribe {

	final EntryDetailActivity.RushBuyFetcher task;
	final String entryId;

    EntryBuyOnSubscribe(EntryDetailActivity.RushBuyFetcher task, String entryId) {
		this.task = task;
		this.entryId = entryId;
	}

	@Override
	public void call(Object o) {
		// The raw OnSubscribe type passes an Object, which is cast here to the Subscriber it is.
		fetch((Subscriber) o);
	}

	public void fetch(Subscriber<? super String> s) {
		if (NetworkUtils.isNetworkAvailable(task.activity)) {
			try {
				Map<String, String> params = new HashMap<>();
				params.put("entry_id", entryId);
				String ret = HttpUtils.get(
						task.activity,
						ApiConfig.userRushBuyAdded,
						params
				);
				s.onNext(ret);
				s.onCompleted();
				// Returning here stops a successful request from also reaching the onError below.
				return;
			} catch (Exception ignored) {
			}
		}
		// Both no network and any request exception end here, as an Exception with no message or
		// cause.
		s.onError(new Exception());
	}
}
