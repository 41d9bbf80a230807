/*
 * Passes the entry rush-buy response to the refresher, which parses it and replaces its rush buys.
 * On error an empty string is parsed, so the same replace path runs.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class EntryDetailSubscriber extends Subscriber {

    final EntryDetailActivity.RushBuyRefresher callback;

    EntryDetailSubscriber(EntryDetailActivity.RushBuyRefresher callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onNext(Object value) {
        deliver((String) value);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable throwable) {
        unsubscribe();
        callback.replaceRushBuys(callback.parseBuys(""));
    }

    public void deliver(String value) {
        callback.replaceRushBuys(callback.parseBuys(value));
    }
}
