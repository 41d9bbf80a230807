/*
 * Dismisses the share popup and makes its background clickable again.
 */
package fm.lvxing.haowan.ui;

class ShareDialogDismissRunnable implements Runnable {
    final EntryDetailActivity activity;

    ShareDialogDismissRunnable(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sharePopup.dismiss();
        activity.shareBg.setClickable(true);
    }
}
