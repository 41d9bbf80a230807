/*
 * Dismisses the comment popup and re-enables clicks on its background once
 * InputOpenClickListener's fade delay has passed.
 */
package fm.lvxing.haowan.ui;

class InputDismissRunnable implements Runnable {
    final InputOpenClickListener outer;

    InputDismissRunnable(InputOpenClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.commentPopup.dismiss();
        outer.activity.commentBg.setClickable(true);
    }
}
