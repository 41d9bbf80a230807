/*
 * Runnable that schedules a banner task on the fragment's timer, first after 3000 ms and then
 * every 3000 ms.
 */
package fm.lvxing.haowan.ui;

class PiazzaBannerTimerStarter implements Runnable {
    final PiazzaFragment fragment;

    PiazzaBannerTimerStarter(PiazzaFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.bannerTimer.scheduleAtFixedRate(new PiazzaBannerTimerTask(this), 3000, 3000);
    }
}
