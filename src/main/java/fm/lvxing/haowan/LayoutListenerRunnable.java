/*
 * A main-thread task posted by ActivityLayoutListener. It invokes the listener's callback
 * onLayoutReady.
 */
package fm.lvxing.haowan;

class LayoutListenerRunnable implements Runnable {
    final ActivityLayoutListener listener;

    LayoutListenerRunnable(ActivityLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.callback.onLayoutReady();
    }
}
