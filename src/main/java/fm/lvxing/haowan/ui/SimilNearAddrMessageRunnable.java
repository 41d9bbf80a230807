/*
 * Runnable that sends empty message 111 to the fragment's handler, so SimilNearAddrHandler
 * performs the follow load on the handler's thread.
 */
package fm.lvxing.haowan.ui;

class SimilNearAddrMessageRunnable implements Runnable {
    final SimilNearAddrFragment fragment;

    SimilNearAddrMessageRunnable(SimilNearAddrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(111);
    }
}
