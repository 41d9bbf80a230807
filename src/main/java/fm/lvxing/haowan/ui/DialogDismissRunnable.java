/*
 * Closes the comment popup and makes both the comment background and the comment button clickable
 * again.
 */
package fm.lvxing.haowan.ui;

class DialogDismissRunnable implements Runnable {
    final EntryDetailActivity activity;

    DialogDismissRunnable(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.commentPopup.dismiss();
        activity.commentBg.setClickable(true);
        activity.commentButton.setClickable(true);
    }
}
