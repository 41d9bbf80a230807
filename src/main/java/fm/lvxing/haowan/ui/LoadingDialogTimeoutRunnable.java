/*
 * Posted with a delay by the fragment. When it runs, it hands control to LoadingDialogHandler with
 * message code 0.
 */
package fm.lvxing.haowan.ui;

/**
 * Send Message (empty) to Message queue.
 */
class LoadingDialogTimeoutRunnable implements Runnable {

    final LoadingDialogFragment dialog;

    LoadingDialogTimeoutRunnable(LoadingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.handler.sendEmptyMessage(0);
    }
}
