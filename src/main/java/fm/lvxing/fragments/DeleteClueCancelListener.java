/*
 * Cancel handler for the delete-clue dialog. When the dialog is dismissed by cancelling, for
 * example with the back key, it restores the row's background to the stored color without deleting
 * anything.
 */
package fm.lvxing.fragments;

import android.content.DialogInterface;
import android.view.View;

class DeleteClueCancelListener implements DialogInterface.OnCancelListener {
    final UserClueListFragment.ClueOnLongClickListener listener;
    final View itemRootView;
    final int oldBgColor;

    DeleteClueCancelListener(UserClueListFragment.ClueOnLongClickListener listener, View itemRootView, int oldBgColor) {
        this.listener = listener;
        this.itemRootView = itemRootView;
        this.oldBgColor = oldBgColor;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.itemRootView.setBackgroundColor(this.oldBgColor);
    }
}
