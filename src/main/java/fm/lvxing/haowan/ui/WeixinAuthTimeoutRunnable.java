/*
 * Runs on the UI thread when authorization times out: it shows a short toast through the
 * application context and closes the auth dialog.
 */
package fm.lvxing.haowan.ui;

import android.widget.Toast;

class WeixinAuthTimeoutRunnable implements Runnable {
    final WeixinAuthTimeoutTask owner;

    WeixinAuthTimeoutRunnable(WeixinAuthTimeoutTask weixinAuthTimeoutTask) {
        this.owner = weixinAuthTimeoutTask;
    }

    @Override
    public void run() {
        // 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.activity.getApplicationContext(), "授权超时！", 0).show();
        this.owner.activity.closeAuthDialog();
    }
}
