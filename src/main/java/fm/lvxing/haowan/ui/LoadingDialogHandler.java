/*
 * Runs on the fragment's Handler thread when the timeout message arrives. Only a visible dialog
 * has its text switched. Any exception while switching is ignored, leaving the first message
 * shown.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handle messages.
 */
class LoadingDialogHandler extends Handler {

    final LoadingDialogFragment dialog;

    LoadingDialogHandler(LoadingDialogFragment dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (dialog.isVisible()) {
            try {
                // Stop the pending timeout and show the slow-loading message.
                dialog.handler.removeCallbacks(dialog.timeoutRunnable);
                dialog.messageView.setText(dialog.messages[1]);
            } catch (Exception e) {
                // pass
            }
        }
    }
}
