/*
 * A main-thread task posted by ViewLayoutListener. It calls the stored callback's onReady.
 */
package fm.lvxing.haowan;

class ViewLayoutRunnable implements Runnable {
    final ViewLayoutListener layoutListener;

    ViewLayoutRunnable(ViewLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void run() {
        layoutListener.callback.onReady();
    }
}
