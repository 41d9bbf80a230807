/*
 * Timeout task that clears the view's pending flag and sends its current elapsedTime as the
 * message code to the view's handler.
 */
package fm.lvxing.widget;

class LoadingRunnable implements Runnable {
    final LoadingView loadingView;

    LoadingRunnable(LoadingView view) {
        this.loadingView = view;
    }

    @Override
    public void run() {
        loadingView.timeoutPending = false;
        loadingView.handler.sendEmptyMessage(loadingView.elapsedTime);
    }
}
