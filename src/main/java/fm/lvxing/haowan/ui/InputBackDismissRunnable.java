/*
 * Finishes the back-key close of the comment popup: it dismisses the popup and makes the comment
 * item focusable again, undoing InputBackKeyListener.
 */
package fm.lvxing.haowan.ui;

class InputBackDismissRunnable implements Runnable {
    final InputBackKeyListener outer;

    InputBackDismissRunnable(InputBackKeyListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.commentPopup.dismiss();
        outer.activity.commentItem.setFocusable(true);
        outer.activity.commentItem.setFocusableInTouchMode(true);
    }
}
