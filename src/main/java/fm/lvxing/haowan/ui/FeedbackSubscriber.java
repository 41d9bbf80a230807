/*
 * Checks the feedback reply with isResponseOk and reports the flag through onSendResult. On error
 * the throwable is ignored and an empty string is checked instead.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class FeedbackSubscriber extends Subscriber {

    final FeedbackActivity.FeedbackSender task;

    FeedbackSubscriber(FeedbackActivity.FeedbackSender task) {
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
        task.onSendResult(task.isResponseOk(""));
    }

    public void deliver(String value) {
        task.onSendResult(task.isResponseOk(value));
    }
}
