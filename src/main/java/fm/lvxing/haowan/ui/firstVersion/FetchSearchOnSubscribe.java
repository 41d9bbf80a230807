/*
 * Rx source that, on subscribe, runs a blocking HTTP GET for a RushBuyAddTask and emits the
 * response body once before completing. The keyword string is passed unchanged as the request URL.
 * With no network, or when the request throws, the subscriber gets onError with a bare Exception,
 * so the cause is printed here and not passed on.
 */
package fm.lvxing.haowan.ui.firstVersion;

import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class FetchSearchOnSubscribe implements Observable.OnSubscribe {
    final RushBuyListFragment.RushBuyAddTask owner;
    final String keyword;

    FetchSearchOnSubscribe(RushBuyListFragment.RushBuyAddTask task, String keyword) {
        owner = task;
        this.keyword = keyword;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        fetch(subscriber);
    }

    public void fetch(Subscriber<? super String> subscriber) {
        if (NetworkUtils.isNetworkAvailable(owner.fragment.getActivity())) {
            try {
                String url = keyword;
                String body = HttpUtils.get(owner.fragment.getActivity(), url, null);
                subscriber.onNext(body);
                subscriber.onCompleted();
            } catch (Exception exp) {
                exp.printStackTrace();
                subscriber.onError(new Exception());
            }
        } else {
            subscriber.onError(new Exception());
        }
    }
}
