package fm.lvxing.haowan.ui;

/**
 * Sends message 2, which NearByMapHandler routes to fitMapToOverlays(true).
 */
class NearByLoadRunnable implements Runnable {
    final NearByFragment fragment;

    NearByLoadRunnable(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(2);
    }
}
