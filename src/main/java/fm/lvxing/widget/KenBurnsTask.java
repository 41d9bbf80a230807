/*
 * Swaps the view's image, then reposts the view's swap runnable after swapInterval minus twice
 * transitionDuration, e.g. 10000 - 2*1000 = 8000 ms.
 */
package fm.lvxing.widget;

class KenBurnsTask implements Runnable {
    final KenBurnsView view;

    KenBurnsTask(KenBurnsView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.swapImage();
        view.handler.postDelayed(view.swapImageRunnable, view.swapInterval - view.transitionDuration * 2);
    }
}
