/*
 * Timer task that checks authDone when it fires and, if authorization has not finished, hands the
 * timeout handling to the UI thread.
 */
package fm.lvxing.haowan.ui;

import java.util.TimerTask;

class WeixinAuthTimeoutTask extends TimerTask {
    final WeixinAuthActivity activity;

    WeixinAuthTimeoutTask(WeixinAuthActivity weixinAuthActivity) {
        this.activity = weixinAuthActivity;
    }

    @Override
    public void run() {
        if (!this.activity.authDone) {
            // A TimerTask runs on the timer's own thread, so the toast and dialog work is posted
            // through runOnUiThread.
            this.activity.runOnUiThread(new WeixinAuthTimeoutRunnable(this));
        }
    }
}
