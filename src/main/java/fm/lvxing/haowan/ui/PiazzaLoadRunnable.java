/*
 * Runnable that runs the recommend presenter when the fragment's followFlag is set, and the topic
 * presenter when it is not.
 */
package fm.lvxing.haowan.ui;

class PiazzaLoadRunnable implements Runnable {
    private final PiazzaFragment fragment;

    PiazzaLoadRunnable(PiazzaFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.followFlag) {
            fragment.recommendPresenter.execute();
        } else {
            fragment.topicPresenter.execute();
        }
    }
}
