/*
 * Sends message 1, which makes NearByMapHandler recompute the search area and reload from offset
 * 0.
 */
package fm.lvxing.haowan.ui;

class NearByRefreshRunnable implements Runnable {
    final NearByFragment fragment;

    NearByRefreshRunnable(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(1);
    }
}
