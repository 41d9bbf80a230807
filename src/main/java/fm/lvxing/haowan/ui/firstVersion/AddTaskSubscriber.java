/*
 * Rx subscriber that turns each string a RushBuyAddTask receives into a success flag via isSuccess
 * and passes it to handleAddResult. An error still reports a result, judged on an empty string,
 * after unsubscribing.
 */
package fm.lvxing.haowan.ui.firstVersion;

import rx.Subscriber;

class AddTaskSubscriber extends Subscriber {
    final RushBuyListFragment.RushBuyAddTask owner;

    AddTaskSubscriber(RushBuyListFragment.RushBuyAddTask task) {
        owner = task;
    }

    @Override
    public void onNext(Object o) {
        String data = (String) o;
        deliver(data);
    }

    @Override
    public void onCompleted() {
        this.unsubscribe();
    }

    @Override
    public void onError(Throwable throwable) {
        this.unsubscribe();
        owner.handleAddResult(owner.isSuccess(""));
    }

    public void deliver(String data) {
        owner.handleAddResult(owner.isSuccess(data));
    }
}
