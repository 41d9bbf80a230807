package fm.lvxing.haowan.ui;

/**
 * Posted by NearByScrollListener after a delay. Message 2 makes the handler call
 * fitMapToOverlays(true).
 */
class NearByScrollLoadRunnable implements Runnable {
    final NearByScrollListener scrollListener;

    NearByScrollLoadRunnable(NearByScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.fragment.handler.sendEmptyMessage(2);
    }
}
