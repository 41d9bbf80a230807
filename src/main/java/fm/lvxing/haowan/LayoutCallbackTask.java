/*
 * Calls the layout-ready callback of the LayoutListener that posted this task.
 */
package fm.lvxing.haowan;

class LayoutCallbackTask implements Runnable {
    final LayoutListener outer;
    LayoutCallbackTask(LayoutListener outer) {
        this.outer=outer;
    }

    @Override
    public void run() {
        outer.callback.onLayoutReady();
    }
}
