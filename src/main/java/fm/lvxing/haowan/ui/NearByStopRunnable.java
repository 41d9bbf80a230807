package fm.lvxing.haowan.ui;

/**
 * Sends message 3, which NearByMapHandler routes to fitMapToOverlays(false).
 */
class NearByStopRunnable implements Runnable {
    final NearByFragment fragment;

    NearByStopRunnable(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(3);
    }
}
