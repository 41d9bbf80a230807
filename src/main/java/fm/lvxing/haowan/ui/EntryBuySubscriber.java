/*
 * Parses the fetch result into rush buys and hands them to the fetcher's onFetched. On error it
 * parses an empty string instead, so failures take the same onFetched path as a reply.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class EntryBuySubscriber extends Subscriber {

    final EntryDetailActivity.RushBuyFetcher task;

    EntryBuySubscriber(EntryDetailActivity.RushBuyFetcher task) {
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
        task.onFetched(task.parseRushBuys(""));
    }

    public void deliver(String value) {
        task.onFetched(task.parseRushBuys(value));
    }
}
