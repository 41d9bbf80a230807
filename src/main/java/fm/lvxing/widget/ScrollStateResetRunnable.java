/*
 * Posted task that sets the pager's scroll state to 0, then repopulates its pages.
 */
package fm.lvxing.widget;

class ScrollStateResetRunnable implements Runnable {
    final CoverViewPager pager;

    ScrollStateResetRunnable(CoverViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        this.pager.setScrollState(0);
        pager.populate();
    }
}
