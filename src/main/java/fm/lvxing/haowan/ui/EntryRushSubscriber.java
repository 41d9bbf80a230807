/*
 * Parses the add-rush-buy reply and passes the result to onAddedRushBuy. On error an empty string
 * is parsed, so the adder is told either way.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class EntryRushSubscriber extends Subscriber {

    final EntryDetailActivity.RushBuyAdder task;

    EntryRushSubscriber(EntryDetailActivity.RushBuyAdder task) {
        super();
        this.task = task;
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
        task.onAddedRushBuy(task.parseSyncResponse(""));
    }

    public void deliver(String value) {
        task.onAddedRushBuy(task.parseSyncResponse(value));
    }
}
