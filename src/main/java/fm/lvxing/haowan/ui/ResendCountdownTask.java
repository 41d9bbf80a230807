package fm.lvxing.haowan.ui;

import java.util.TimerTask;

/**
 * Sends message 1 to the countdown handler of the login screen.
 */
class ResendCountdownTask extends TimerTask {
    final LoginActivity.VerifyCodeRequester requester;
    final LoginActivity activity;

    /**
     * Create a count down task.
     *
     * @param requester
     *          request for verify code
     * @param activity
     *          current UI activity
     */
    ResendCountdownTask(LoginActivity.VerifyCodeRequester requester, LoginActivity activity) {
        this.requester = requester;
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs on the Timer's thread. The handler receives message 1 and handles it on its
        // own thread.
        requester.loginActivity.countdownHandler.sendEmptyMessage(1);
    }
}
