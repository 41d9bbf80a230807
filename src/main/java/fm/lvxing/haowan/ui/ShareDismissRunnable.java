/*
 * Dismisses the share popup and makes the share item focusable again, undoing what
 * ShareBackKeyListener turned off before the animation.
 */
package fm.lvxing.haowan.ui;

class ShareDismissRunnable implements Runnable {
    final ShareBackKeyListener outer;

    ShareDismissRunnable(ShareBackKeyListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.sharePopup.dismiss();
        outer.activity.shareItem.setFocusable(true);
        outer.activity.shareItem.setFocusableInTouchMode(true);
    }
}
