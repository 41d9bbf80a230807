/*
 * Gives every request one way to run: a subclass supplies an Observable, execute wraps it with
 * threading and subscribes, and unsubscribe cancels the stored subscription.
 */
package fm.lvxing.domain.interactor;

import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Abstract class for a Interactor in this application. This class has the responsibility
 * to render this threading handing on possibly long time request.
 */
abstract public class RequestBase {

    private final ThreadExecutor executor;
    private final SchedulerProvider postExecutionThread;

    /**
     * Starts as an empty subscription, so unsubscribe() before any execute() needs no null check.
     */
    private Subscription subscription = Subscriptions.empty();

    public RequestBase(ThreadExecutor executor, SchedulerProvider postExecutionThread) {
        this.executor = executor;
        this.postExecutionThread = postExecutionThread;
    }

    public void execute(Subscriber r) {
        // Overwrites the stored subscription, so after two execute() calls only the second can be
        // cancelled through unsubscribe().
        this.subscription = this.createObservable()
                .subscribeOn(Schedulers.from(executor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(r);
    }

    public void unsubscribe() {
        if (!this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    protected abstract Observable createObservable();
}
