/*
 * Timer task that posts message 1 to the fragment's banner handler, so the page change runs on the
 * handler's thread.
 */
package fm.lvxing.haowan.ui;

import java.util.TimerTask;

class PiazzaBannerTimerTask extends TimerTask {
    private final PiazzaBannerTimerStarter starter;

    PiazzaBannerTimerTask(PiazzaBannerTimerStarter starter) {
        this.starter = starter;
    }

    public void run() {
        starter.fragment.bannerHandler.sendEmptyMessage(1);
    }


}
