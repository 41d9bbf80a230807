/*
 * When subscribed, sends an add request carrying the id of the adder's rush buy. It emits the
 * server's reply, or an error when offline or when the request throws.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import rx.Observable;
import rx.Subscriber;

class EntryRushOnSubscribe implements Observable.OnSubscribe {

    final EntryDetailActivity.RushBuyAdder task;

    EntryRushOnSubscribe(EntryDetailActivity.RushBuyAdder task) {
		this.task = task;
	}

	@Override
	public void call(Object o) {
		fetch((Subscriber) o);
	}

	public void fetch(Subscriber<? super String> s){
		if(NetworkUtils.isNetworkAvailable(task.activity)){
			try {
				Map<String, String> params = new HashMap<String, String>();
				// The int id is sent as text, so a rushBuyId of 15 becomes rush_id "15".
				params.put("rush_id", Integer.toString(task.rushBuyId));
				String ret = HttpUtils.get(task.activity, ApiConfig.userRushBuyAdd, params);
				s.onNext(ret);
				s.onCompleted();
				return;
			} catch (Exception ignored) {
			}
		}
		s.onError(new Exception());
	}

}
